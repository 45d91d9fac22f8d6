/*
 * Buffers input between frames. The view's touch callback and the activity's key dispatch append
 * events, and each getter hands over its whole list and starts a fresh one, so every event is
 * returned exactly once.
 */
package drabeza.framework.implementation;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import drabeza.framework.Input;

/**
 * Turns the game view's touches into TouchEvents in world coordinates, and key presses into
 * KeyEvents. Touches outside the world's bounds on the screen are dropped.
 */
public class AndroidInput implements Input {
	DisplayConfiguration display;
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(DisplayConfiguration display) {
		this.display = display;
	}

	public void onTouch(MotionEvent event) {
		// The check uses the raw screen position, so an up or a drag outside the bounds is dropped
		// too.
		if (!display.contains(event.getX(), event.getY()))
			return;
		TouchEvent touch = new TouchEvent();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touch.type = TouchEvent.TOUCH_DOWN; break;
			case MotionEvent.ACTION_MOVE:
				touch.type = TouchEvent.TOUCH_DRAGGED; break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touch.type = TouchEvent.TOUCH_UP; break;
			// Other actions, such as a second finger going down, are ignored; positions always
			// come from the first pointer.
			default:
				return;
		}
		// The cast truncates, so a point that maps to 159.7 becomes 159.
		touch.x = (int) display.xToWorld(event.getX());
		touch.y = (int) display.yToWorld(event.getY());
		touchEvents.add(touch);
	}

	public void onKey(android.view.KeyEvent event) {
		KeyEvent key = new KeyEvent();
		key.keyCode = event.getKeyCode();
		switch (event.getAction()) {
			case android.view.KeyEvent.ACTION_DOWN:
				key.type = KeyEvent.KEY_DOWN; break;
			case android.view.KeyEvent.ACTION_UP:
				key.type = KeyEvent.KEY_UP; break;
			default:
				return;
		}
		keyEvents.add(key);
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		// The caller owns the returned list; later events land in the new one.
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
