/*
 * Factory that creates Music and Sound objects from a filename.
 */
package drabeza.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
