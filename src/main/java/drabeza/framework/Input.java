package drabeza.framework;

import java.util.List;

/**
 * Touch and key events in world coordinates, each list holding what came since the last call.
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	/**
	 * Swipe directions: 1 up, 2 down, 3 left, 4 right.
	 */
	public interface SimpleGestureListener {
		public static final int SWIPE_UP = 1;
		public static final int SWIPE_DOWN = 2;
		public static final int SWIPE_LEFT = 3;
		public static final int SWIPE_RIGHT = 4;

		public void onSwipe(int direction);

		public void onDoubleTap();
	}

	public List<TouchEvent> getTouchEvents();

	public List<KeyEvent> getKeyEvents();
}
