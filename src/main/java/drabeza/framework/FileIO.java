/*
 * Abstracts file access: input streams from bundled assets or from named files, an output stream
 * for writing, plus deleting, directory creation and filtered listing under a path.
 */
package drabeza.framework;

import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readAsset(String name) throws IOException;

	public InputStream readFile(String name) throws IOException;

	public OutputStream writeFile(String name) throws IOException;

	public void deleteFile(String name) throws IOException;
	
	public boolean createDir(String name) throws IOException;

	public String[] listFiles(String path, FilenameFilter ff)
			throws IOException;
}
