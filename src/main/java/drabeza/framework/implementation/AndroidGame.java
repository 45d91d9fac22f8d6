package drabeza.framework.implementation;

import android.app.Activity;
import android.content.Intent;

import drabeza.framework.Audio;
import drabeza.framework.FileIO;
import drabeza.framework.Game;
import drabeza.framework.Graphics;
import drabeza.framework.Input;
import drabeza.framework.Screen;
import drabeza.framework.SimpleGestureDetectorConfiguration;

/**
 * An Activity that runs a Game in a world of the display's size, scaled to the screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	protected DisplayConfiguration display;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	SimpleGestureDetectorConfiguration gestureDetector;

	public AndroidGame(DisplayConfiguration display) {
		this.display = display;
	}

	public static void startAnotherActivity(Activity activity, String className) {
		activity.startActivity(new Intent().setClassName(activity, className));
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	/**
	 * The current screen is paused and disposed, the new one resumed and updated once.
	 */
	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public SimpleGestureDetectorConfiguration getGestureDetectionConfiguration() {
		return gestureDetector;
	}
}
