/*
 * The access point a Screen uses to reach input, files, graphics, audio and gesture settings, and
 * to switch the active Screen.
 */
package drabeza.framework;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
	
	public SimpleGestureDetectorConfiguration getGestureDetectionConfiguration();
}
