package drabeza.painty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import drabeza.framework.implementation.AndroidFileIO;
import drabeza.framework.implementation.DisplayConfiguration;

/**
 * Drives a game activity as a user does: frames run by drawing its view, touches given in world
 * coordinates go to the view at the matching screen position, and the screen is read back there.
 */
public class GameDriver {
	public static final float FRAME = 0.03f;

	public final ActivityController<? extends Activity> controller;
	public final Activity activity;
	final View view;
	final DisplayConfiguration mapping = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Center);
	Bitmap screen;
	long downTime;

	public GameDriver(ActivityController<? extends Activity> controller) {
		this.controller = controller;
		this.activity = controller.get();
		this.view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		mapping.updateBound(false, metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Starts the app at its launcher activity; the media player is told the tracks' length.
	 */
	public static GameDriver start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		return new GameDriver(Robolectric.buildActivity(WelcomeActivity.class).setup());
	}

	/**
	 * Starts the app and taps Start once the welcome screen is ready: the paint screen, running.
	 */
	public static GameDriver paintScreen() throws ClassNotFoundException {
		GameDriver welcome = start();
		welcome.seconds(3.5f);
		welcome.tap(256, 346);
		GameDriver paint = welcome.startedActivity();
		paint.seconds(1.2f);
		return paint;
	}

	public static File appDirectory() {
		return new File(Environment.getExternalStorageDirectory(), "Painty");
	}

	public static String[] savedPictureFiles() {
		return appDirectory().list((dir, name) -> name.startsWith("pic_"));
	}

	/**
	 * A new game state over the app's folder, built as the welcome screen builds it.
	 */
	static GameState newState() throws Exception {
		GameState state = new GameState();
		state.fileIO = new AndroidFileIO(RuntimeEnvironment.getApplication().getAssets());
		state.fileIO.createDir("/Painty");
		state.activeBrush = new BrushId();
		state.activePicture = new PictureData();
		state.savedPictures = new ArrayList<>();
		return state;
	}

	/**
	 * A picture saved in an earlier session, with one black cell, written by the app's own file
	 * service.
	 */
	public static void savedPicture(String name, int column, int row) throws Exception {
		GameState state = newState();
		BrushId black = new BrushId();
		black.set(Settings.BLACK_INDEX);
		state.activePicture.setCellImage(column, row, black);
		state.pictureFileName = name;
		PictureFileService.initialize(state);
		PictureFileService.savePicture();
	}

	/**
	 * The Back key: the activity finishes, and the system takes it through pause to destroy.
	 */
	public void leave() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	/**
	 * Builds the activity that this one started last, as the system would.
	 */
	public GameDriver startedActivity() throws ClassNotFoundException {
		android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		controller.pause().stop();
		return new GameDriver(Robolectric.buildActivity(type, intent).setup());
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (FRAME * 1000)));
			if (screen == null)
				screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(screen));
		}
	}

	public void seconds(float seconds) {
		frames(Math.round(seconds / FRAME));
	}

	private float screenX(int x) {
		return mapping.getBounds().left + (x + 0.5f) * mapping.yScaling();
	}

	private float screenY(int y) {
		return mapping.getBounds().top + (y + 0.5f) * mapping.yScaling();
	}

	public void down(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(int x, int y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, screenX(x), screenY(y), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	/**
	 * Down at the first point, moves in steps to the second, then up, with a frame after each.
	 */
	public void drag(int x1, int y1, int x2, int y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/**
	 * The colour that the screen shows at a world point.
	 */
	public int pixel(int x, int y) {
		return screen.getPixel((int) screenX(x), (int) screenY(y));
	}

	/**
	 * The frame buffer keeps 5 or 6 bits a channel, so colours match within a small margin.
	 */
	public boolean shows(int color, int x, int y) {
		int p = pixel(x, y);
		return Math.abs(Color.red(p) - Color.red(color)) <= 10
				&& Math.abs(Color.green(p) - Color.green(color)) <= 10
				&& Math.abs(Color.blue(p) - Color.blue(color)) <= 10;
	}

	public void assertShows(String what, int color, int x, int y) {
		assertTrue(what + ": expected " + Integer.toHexString(color) + " at " + x + "," + y
				+ " but the screen shows " + Integer.toHexString(pixel(x, y)), shows(color, x, y));
	}
}
