/*
 * Hosts a Game as an Activity. onCreate sizes the display bounds from the screen's metrics, builds
 * a frame buffer the size of the world, creates the services around it, and only then asks the
 * subclass for its first screen. Lifecycle calls are passed on to the current screen, key events
 * reach the input before normal dispatch, and setScreen swaps screens in a fixed order.
 */
package drabeza.framework.implementation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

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
	AndroidInput input;
	FileIO fileIO;
	Screen screen;
	SimpleGestureDetector gestureDetector;
	AndroidRenderView renderView;

	public AndroidGame(DisplayConfiguration display) {
		this.display = display;
	}

	/**
	 * The frame buffer has the world's size; the display scales it to the screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bitmap frameBuffer = Bitmap.createBitmap(display.worldWidth, display.worldHeight,
				Bitmap.Config.RGB_565);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The bounds are set before the input, the gesture detector and the view that map or draw
		// through them are created.
		display.updateBound(false, metrics.widthPixels, metrics.heightPixels);

		renderView = new AndroidRenderView(this, frameBuffer);
		fileIO = new AndroidFileIO(getAssets());
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(this);
		input = new AndroidInput(display);
		gestureDetector = new SimpleGestureDetector(this, display);
		// The start screen is made last, so it can already use every service.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		// The screen resumes before the view restarts its frame clock and redraw loop.
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		input.onKey(event);
		// Input sees every key, and the normal dispatch still runs, so Back still finishes the
		// activity.
		return super.dispatchKeyEvent(event);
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
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// The new screen gets one update with zero elapsed time before it becomes current, so its
		// first drawn frame follows an update.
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
