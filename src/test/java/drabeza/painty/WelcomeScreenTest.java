/*
 * Drives the welcome screen after 3.5 seconds, by which time its buttons are enabled. The sound
 * button at (64, 346) toggles the welcome music together with its colour. A tap at (160, 240)
 * slides the about panel in, and any touch slides it out. The last test checks that sound and
 * painted cells survive leaving the app.
 */
package drabeza.painty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The welcome screen's sound and about buttons, and the state kept when the app is left.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {
	static final int SOUND_ON = 0xFF2E9E44, SOUND_OFF = 0xFFC62828;
	static final int ABOUT_PANEL = 0xFFFFF8DC, WELCOME_BG = 0xFFBFE3FF, BLACK = 0xFF000000;

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		GameDriver welcome = GameDriver.start();
		welcome.seconds(3.5f);
		assertTrue(Assets.musicWelcome.isPlaying());

		welcome.tap(64, 346);
		assertFalse(Assets.musicWelcome.isPlaying());
		welcome.assertShows("sound off", SOUND_OFF, 64, 318);

		welcome.tap(64, 346);
		assertTrue(Assets.musicWelcome.isPlaying());
		welcome.assertShows("sound on", SOUND_ON, 64, 318);
	}

	@Test
	public void aboutPanelSlidesInAndATouchSlidesItOut() {
		GameDriver welcome = GameDriver.start();
		welcome.seconds(3.5f);

		welcome.tap(160, 240);
		welcome.seconds(1f);
		welcome.assertShows("about panel", ABOUT_PANEL, 150, 100);

		welcome.tap(20, 450);
		welcome.seconds(1f);
		welcome.assertShows("panel gone", WELCOME_BG, 150, 100);
		// The sound button works again after the panel is gone. This first tap turns sound off, so
		// it shows SOUND_OFF.
		welcome.tap(64, 346);
		welcome.assertShows("buttons work again", SOUND_OFF, 64, 318);
	}

	@Test
	public void leavingSavesTheStateThatTheNextStartRestores() throws Exception {
		GameDriver welcome = GameDriver.start();
		welcome.seconds(3.5f);
		welcome.tap(64, 346);
		welcome.tap(256, 346);
		GameDriver paint = welcome.startedActivity();
		paint.seconds(1.2f);
		paint.tap(7, 7);
		paint.leave();
		// The welcome activity is brought back after the paint screen is left, then left itself,
		// so both screens have been exited before the next start reads the saved state.
		welcome.controller.restart().resume();
		welcome.seconds(1.5f);
		welcome.leave();

		GameDriver next = GameDriver.start();
		next.seconds(3.5f);
		assertFalse(Assets.musicWelcome.isPlaying());
		next.assertShows("sound stays off", SOUND_OFF, 64, 318);
		next.tap(256, 346);
		paint = next.startedActivity();
		paint.seconds(1.2f);
		paint.assertShows("the painted cell is back", BLACK, 7, 7);
	}
}
