/*
 * Checks with Robolectric the rules the framework's parts keep: how DisplayConfiguration fits a
 * world onto a screen under each layout and maps points back, how a texture strip steps through
 * its frames, and how a GameObject turns touch events into touch, drag and click callbacks.
 */
package drabeza.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drabeza.framework.Graphics;
import drabeza.framework.Input;

/**
 * Display scaling and mapping, strip frames, and the down-then-up click rule.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

	@Test
	public void centerLayoutKeepsTheAspectAndMapsScreenToWorld() {
		DisplayConfiguration display = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Center);
		// A 320 by 480 world on a 480 by 800 screen scales by min(1.5, 1.67) = 1.5 to 480 by 720,
		// leaving (800 - 720) / 2 = 40 rows above and below.
		display.updateBound(false, 480, 800);
		assertEquals(new Rect(0, 40, 480, 760), display.getBounds());
		assertEquals(1.5f, display.yScaling(), 0.0001f);
		// Screen x 240 divided by 1.5 is world x 160; screen y 40 is the top edge, world y 0.
		assertEquals(160f, display.xToWorld(240), 0.0001f);
		assertEquals(0f, display.yToWorld(40), 0.0001f);
		assertFalse(display.contains(100, 20));
		assertTrue(display.contains(100, 700));

		// On a wide 960 by 480 screen the scale is 1, and the 320 columns start at (960 - 320) / 2
		// = 320, so screen x 330 is world x 10.
		display.updateBound(false, 960, 480);
		assertEquals(new Rect(320, 0, 640, 480), display.getBounds());
		assertEquals(10f, display.xToWorld(330), 0.0001f);
	}

	@Test
	public void edgeLayoutsPinTheWorldToTheirEdge() {
		DisplayConfiguration left = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Left);
		left.updateBound(false, 960, 480);
		assertEquals(new Rect(0, 0, 320, 480), left.getBounds());
		assertTrue(left.contains(100, 100));
		DisplayConfiguration right = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Right);
		right.updateBound(false, 960, 480);
		assertEquals(new Rect(640, 0, 960, 480), right.getBounds());
		// Pinned right, the world spans 640 to 960, so screen x 650 is world x 10.
		assertEquals(10f, right.xToWorld(650), 0.0001f);
		DisplayConfiguration top = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Top);
		top.updateBound(false, 320, 960);
		assertEquals(new Rect(0, 0, 320, 480), top.getBounds());
		DisplayConfiguration bottom = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.bottom);
		bottom.updateBound(false, 320, 960);
		assertEquals(new Rect(0, 480, 320, 960), bottom.getBounds());
		assertEquals(10f, bottom.yToWorld(490), 0.0001f);
	}

	@Test
	public void stretchAndNearMatchesFillTheScreen() {
		DisplayConfiguration stretch = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Stretch);
		stretch.updateBound(false, 480, 800);
		assertEquals(new Rect(0, 0, 480, 800), stretch.getBounds());
		// Stretch scales each axis on its own: 800 / 480 down, but 480 / 320 = 1.5 across.
		assertEquals(800f / 480f, stretch.yScaling(), 0.0001f);

		DisplayConfiguration center = new DisplayConfiguration(320, 480, DisplayConfiguration.Layout.Center);
		center.updateBound(false, 321, 482);
		// A screen this close to the world's aspect, 1.003 across and 1.004 down, is expected to
		// be filled whole.
		assertEquals(new Rect(0, 0, 321, 482), center.getBounds());

		center.updateBound(true, 480, 320);
		assertEquals("a changed mode swaps the world", new Rect(0, 0, 480, 320), center.getBounds());
	}

	@Test
	public void stripShowsOneFrameAtATimeAndWraps() {
		AndroidPixmap pixmap = new AndroidPixmap(Bitmap.createBitmap(720, 540, Bitmap.Config.RGB_565),
				Graphics.PixmapFormat.RGB565);
		TextureStripAsset strip = new TextureStripAsset(pixmap, 0, 480, 90, 60, 30, 30, 2, 3);
		assertFrame(strip, 0, 480, 30, 30);
		strip.nextFrame();
		strip.nextFrame();
		// Two steps reach column 2: x = 0 + 2 * 30 = 60.
		assertFrame(strip, 60, 480, 30, 30);
		strip.nextFrame();
		// Column 3 passes the last column, so the frame wraps to column 0 of row 1: y = 480 + 30 =
		// 510.
		assertFrame(strip, 0, 510, 30, 30);
		strip.nextFrame();
		strip.nextFrame();
		strip.nextFrame();
		// After the last frame, row (1 + 1) % 2 = 0 brings back the first frame.
		assertFrame(strip, 0, 480, 30, 30);
		strip.showAll();
		assertFrame(strip, 0, 480, 90, 60);
	}

	private static void assertFrame(TextureAsset t, int x, int y, int w, int h) {
		assertEquals(x, t.x);
		assertEquals(y, t.y);
		assertEquals(w, t.width);
		assertEquals(h, t.height);
	}

	/**
	 * Counts each callback so the test can tell which ones an event caused.
	 */
	private static class Clicks implements GameObjectEventsListener {
		int touches, drags, clicks;

		public void handleTouch(GameObject go, int x, int y) { touches++; }

		public void handleDragging(GameObject go, int x, int y) { drags++; }

		public void handleClick(GameObject go, int x, int y) { clicks++; }
	}

	/**
	 * Builds events directly in world coordinates, without going through AndroidInput.
	 */
	private static Input.TouchEvent touch(int type, int x, int y) {
		Input.TouchEvent e = new Input.TouchEvent();
		e.type = type;
		e.x = x;
		e.y = y;
		return e;
	}

	@Test
	public void clickNeedsADownThenAnUpInsideAnEnabledObject() {
		Clicks clicks = new Clicks();
		GameObject button = new GameObject("bt", 10, 10, 30, 30, null, null, null, clicks);

		assertFalse(button.touchTest(touch(Input.TouchEvent.TOUCH_UP, 20, 20)));
		assertEquals("an up alone is no click", 0, clicks.clicks);

		assertTrue(button.touchTest(touch(Input.TouchEvent.TOUCH_DOWN, 20, 20)));
		assertTrue(button.touchTest(touch(Input.TouchEvent.TOUCH_DRAGGED, 25, 25)));
		// The up ends the down that began inside the object, giving one click, and touchTest
		// reports false for it.
		assertFalse(button.touchTest(touch(Input.TouchEvent.TOUCH_UP, 25, 25)));
		assertEquals(1, clicks.touches);
		assertEquals(1, clicks.drags);
		assertEquals(1, clicks.clicks);

		button.touchTest(touch(Input.TouchEvent.TOUCH_DOWN, 20, 20));
		button.touchTest(touch(Input.TouchEvent.TOUCH_UP, 100, 100));
		// After an up outside and notTouched, the down is no longer pending, so the later up
		// inside makes no click.
		button.notTouched();
		button.touchTest(touch(Input.TouchEvent.TOUCH_UP, 20, 20));
		assertEquals(1, clicks.clicks);

		button.disable();
		// Disabled, the object refuses the down, so neither the touch count nor the click count
		// grows.
		assertFalse(button.touchTest(touch(Input.TouchEvent.TOUCH_DOWN, 20, 20)));
		button.touchTest(touch(Input.TouchEvent.TOUCH_UP, 20, 20));
		assertEquals(1, clicks.clicks);
		assertEquals("a disabled object takes no touch", 2, clicks.touches);
	}
}
