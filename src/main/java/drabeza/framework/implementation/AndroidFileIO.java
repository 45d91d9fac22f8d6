/*
 * Implements FileIO on Android: assets are opened through the AssetManager, and every other name
 * is resolved by prefixing the external storage directory read once at construction.
 */
package drabeza.framework.implementation;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import drabeza.framework.FileIO;

public class AndroidFileIO implements FileIO {
	AssetManager assets;
	String externalStoragePath;

	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
		// The trailing separator lets callers pass relative names directly.
		this.externalStoragePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(externalStoragePath + fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		return new FileOutputStream(externalStoragePath + fileName);
	}

	@Override
	public void deleteFile(String fileName) throws IOException {
		File file = new File(externalStoragePath + fileName);
		// File.delete signals failure by returning false, so that result is turned into an
		// IOException naming the file.
		if (!file.delete())
			throw new IOException("Failed deleting file '" + fileName + "'");
	}

	@Override
	public boolean createDir(String path) throws IOException {
		File f = new File(externalStoragePath + path);
		// mkdirs returns false when the directory already exists, so exists() makes that case
		// count as success.
		return f.mkdirs() || f.exists();
	}

	@Override
	public String[] listFiles(String path, FilenameFilter ff) throws IOException {
		File f = new File(externalStoragePath + path);
		// File.list returns null when the path is not a directory or cannot be read.
		return f.list(ff);
	}
}
