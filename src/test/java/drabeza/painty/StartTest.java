/*
 * Starts the app through GameDriver.start and follows its first seconds. The app directory exists
 * and the ad view is the second child of the content view. The welcome music plays while the
 * buttons stay DISABLED at 1.5 seconds. By 3.5 seconds the about icon shows whole and the buttons
 * are enabled. Tapping Start opens GameActivity, which startedActivity picks up, and a second of
 * frames shows the picture, the grid button and the background.
 */
package drabeza.painty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tapfortap.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts at the welcome screen, and its Start button opens the paint screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static final int ABOUT = 0xFFF28C28, SOUND_ON = 0xFF2E9E44, START = 0xFF1565C0;
	static final int DISABLED = 0xFF9E9E9E, WELCOME_BG = 0xFFBFE3FF;
	static final int GRID_ON = 0xFF455A64, PICTURE = 0xFFFFFFFF, PAINT_BG = 0xFFD7C4A3;

	@Test
	public void welcomeScreenStartsAndStartOpensThePaintScreen() throws Exception {
		GameDriver welcome = GameDriver.start();
		assertTrue(GameDriver.appDirectory().isDirectory());
		ViewGroup content = welcome.activity.findViewById(android.R.id.content);
		assertTrue("the ad banner sits over the game", content.getChildAt(1) instanceof AdView);

		welcome.seconds(1.5f);
		assertTrue(Assets.musicWelcome.isPlaying());
		welcome.assertShows("buttons wait for the about icon", DISABLED, 64, 318);

		welcome.seconds(2f);
		welcome.assertShows("background", WELCOME_BG, 10, 10);
		for (int[] p : new int[][] { { 134, 214 }, { 186, 214 }, { 134, 266 }, { 186, 266 } })
			welcome.assertShows("about icon, whole", ABOUT, p[0], p[1]);
		welcome.assertShows("sound button, enabled", SOUND_ON, 64, 318);
		welcome.assertShows("start button, enabled", START, 256, 318);

		welcome.tap(256, 346);
		GameDriver paint = welcome.startedActivity();
		assertEquals(GameActivity.class, paint.activity.getClass());
		paint.seconds(1f);
		paint.assertShows("picture", PICTURE, 100, 100);
		paint.assertShows("grid button", GRID_ON, 15, 454);
		paint.assertShows("screen background", PAINT_BG, 40, 470);
	}
}
