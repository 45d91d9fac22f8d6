/*
 * Feeds the view's touch events to an Android GestureDetector while enabled, and turns its fling
 * and double-tap callbacks into swipe and double-tap calls on the current screen. Both callbacks
 * map the first touch to world coordinates and test it against the region. A fling is then
 * measured in world units against the adjustable distance and velocity limits. The mode is only
 * stored and read back.
 */
package drabeza.framework.implementation;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import drabeza.framework.Input.SimpleGestureListener;
import drabeza.framework.SimpleGestureDetectorConfiguration;

/**
 * Finds swipes and double taps that start inside the detection region, in world coordinates, and
 * hands them to the game's current screen.
 */
public class SimpleGestureDetector extends GestureDetector.SimpleOnGestureListener
		implements SimpleGestureDetectorConfiguration {
	AndroidGame game;
	DisplayConfiguration display;
	GestureDetector detector;
	boolean enabled = true;
	int mode = 0;
	Rect region = new Rect();
	/**
	 * By default a swipe counts only if it is between 100 and 350 world units long and moves at
	 * 100 per second or faster.
	 */
	int swipeMaxDistance = 350;
	int swipeMinDistance = 100;
	int swipeMinVelocity = 100;

	public SimpleGestureDetector(AndroidGame game, DisplayConfiguration display) {
		this.game = game;
		this.display = display;
		// The game activity serves as the detector's Context.
		detector = new GestureDetector(game, this);
		// display must be set before this call, since the full region is read from it.
		resetDetectionRegion();
	}

	public void onTouchEvent(MotionEvent event) {
		if (enabled)
			detector.onTouchEvent(event);
	}

	private boolean inRegion(MotionEvent e) {
		// A null event, which the fling callback can receive, counts as outside.
		return e != null && region.contains((int) display.xToWorld(e.getX()),
				(int) display.yToWorld(e.getY()));
	}

	/**
	 * A swipe goes along its longer axis; its length there must lie between the minimum and
	 * maximum distance, and its speed reach the minimum velocity, in world units.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (!inRegion(e1))
			return false;
		float dx = display.xToWorld(e2.getX()) - display.xToWorld(e1.getX());
		float dy = display.yToWorld(e2.getY()) - display.yToWorld(e1.getY());
		float distance, velocity;
		int direction;
		// Example: dx -150 and dy 40 give a left swipe of length 150, within the default limits;
		// equal dx and dy count as vertical.
		if (Math.abs(dx) > Math.abs(dy)) {
			distance = Math.abs(dx);
			// GestureDetector reports pixels per second; dividing by display.world2ScreenX puts
			// the velocity in the same units as the distance.
			velocity = Math.abs(velocityX) / display.world2ScreenX;
			direction = dx < 0 ? SimpleGestureListener.SWIPE_LEFT : SimpleGestureListener.SWIPE_RIGHT;
		} else {
			distance = Math.abs(dy);
			velocity = Math.abs(velocityY) / display.world2ScreenY;
			direction = dy < 0 ? SimpleGestureListener.SWIPE_UP : SimpleGestureListener.SWIPE_DOWN;
		}
		if (distance < swipeMinDistance || distance > swipeMaxDistance || velocity < swipeMinVelocity)
			return false;
		game.getCurrentScreen().onSwipe(direction);
		// The result only goes back to detector.onTouchEvent, whose result onTouchEvent here
		// ignores.
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (!inRegion(e))
			return false;
		game.getCurrentScreen().onDoubleTap();
		return true;
	}

	@Override
	public void enable() {
		enabled = true;
	}

	@Override
	public void disable() {
		enabled = false;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setDetectionRegion(int l, int t, int w, int h) {
		// Width and height become right and bottom: 10, 20, 100, 50 covers x 10 to 109 and y 20 to
		// 69.
		region.set(l, t, l + w, t + h);
	}

	@Override
	public void resetDetectionRegion() {
		region.set(0, 0, display.worldWidth, display.worldHeight);
	}

	@Override
	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public int getMode() {
		return mode;
	}

	@Override
	public void setSwipeMaxDistance(int dist) {
		swipeMaxDistance = dist;
	}

	@Override
	public int getSwipeMaxDistance() {
		return swipeMaxDistance;
	}

	@Override
	public void setSwipeMinDistance(int dist) {
		swipeMinDistance = dist;
	}

	@Override
	public int getSwipeMinDistance() {
		return swipeMinDistance;
	}

	@Override
	public void setSwipeMinVelocity(int v) {
		swipeMinVelocity = v;
	}

	@Override
	public int getSwipeMinVelocity() {
		return swipeMinVelocity;
	}
}
