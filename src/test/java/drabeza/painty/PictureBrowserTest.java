/*
 * Each test starts with two saved pictures and reaches them through the paint screen's Browse
 * button at (70, 465). shown() tells the pictures apart by which of two pixel points is black.
 * Swipes are drags across the picture area. Edit sits at (65, 80), and Delete at (218, 80) opens a
 * dialog with no at (200, 80) and yes at (80, 80).
 */
package drabeza.painty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing, editing and deleting saved pictures, from the paint screen's Browse button.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureBrowserTest {
	static final int BLACK = 0xFF000000, BROWSE = 0xFF3949AB, DISABLED = 0xFF9E9E9E;
	/**
	 * Each point is black in only one of the two saved pictures, and shown() relies on that
	 * pairing.
	 */
	static final int[] A = { 22, 22 }, B = { 142, 172 };

	@Before
	public void twoSavedPictures() throws Exception {
		GameDriver.savedPicture("pic_20260101_000001.np", 2, 2);
		GameDriver.savedPicture("pic_20260101_000002.np", 10, 12);
	}

	/**
	 * Which saved picture the screen shows: A, B, or none when neither cell is black.
	 */
	private static int[] shown(GameDriver paint) {
		boolean a = paint.shows(BLACK, A[0], A[1]), b = paint.shows(BLACK, B[0], B[1]);
		// Gives null when both points or neither point is black, so null covers a closed browser
		// as well as any other mix. It hands back the A or B array itself, so assertEquals
		// compares identical references.
		return a && !b ? A : b && !a ? B : null;
	}

	private static GameDriver browsing() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.assertShows("browse enabled", BROWSE, 70, 454);
		paint.tap(70, 465);
		paint.seconds(1f);
		return paint;
	}

	@Test
	public void browseShowsSavedPicturesAndSwipesFlipBetweenThem() throws Exception {
		GameDriver paint = browsing();
		int[] first = shown(paint);
		assertNotEquals(null, first);

		// A swipe from x 40 to 240 in 8 steps shows the other picture, and the reverse swipe
		// brings back the first. The order of the two pictures is not asserted, only that they
		// differ.
		paint.drag(40, 300, 240, 300, 8);
		paint.seconds(1f);
		int[] second = shown(paint);
		assertNotEquals(null, second);
		assertNotEquals(first, second);

		paint.drag(240, 300, 40, 300, 8);
		paint.seconds(1f);
		assertEquals(first, shown(paint));

		paint.tap(70, 465);
		paint.seconds(1f);
		assertEquals("the browser is closed", null, shown(paint));
		paint.assertShows("browse enabled", BROWSE, 70, 454);
	}

	/**
	 * One cell is painted, a second is painted and then undone, which leaves a redo. Edit saves
	 * the current picture as a third file and loads the picture on show. The painted cell is gone
	 * and the redo history is emptied.
	 */
	@Test
	public void editSavesTheCurrentPictureAndTakesTheShownOne() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.tap(200, 300);
		paint.tap(230, 300);
		paint.tap(270, 465);
		paint.tap(70, 465);
		paint.seconds(1f);
		int[] edited = shown(paint);

		paint.tap(65, 80);
		paint.seconds(1f);
		assertEquals(3, GameDriver.savedPictureFiles().length);
		assertEquals(edited, shown(paint));
		paint.assertShows("the painted cell went with the saved picture", 0xFFFFFFFF, 202, 302);
		paint.assertShows("nothing to redo", DISABLED, 230, 454);
	}

	@Test
	public void deleteAsksThenShowsTheNextPictureAndClosesWhenNoneIsLeft() throws Exception {
		GameDriver paint = browsing();
		int[] first = shown(paint);

		// Answering no keeps both files. Each yes deletes the picture on show and moves to the
		// other one. The last yes, given 1.5 seconds, closes the browser and leaves Browse
		// DISABLED.
		paint.tap(218, 80);
		paint.seconds(1f);
		paint.tap(200, 80);
		paint.seconds(1f);
		assertEquals("no keeps it", 2, GameDriver.savedPictureFiles().length);

		paint.tap(218, 80);
		paint.seconds(1f);
		paint.tap(80, 80);
		paint.seconds(1f);
		assertEquals(1, GameDriver.savedPictureFiles().length);
		int[] next = shown(paint);
		assertNotEquals(null, next);
		assertNotEquals(first, next);

		paint.tap(218, 80);
		paint.seconds(1f);
		paint.tap(80, 80);
		paint.seconds(1.5f);
		assertEquals(0, GameDriver.savedPictureFiles().length);
		assertEquals("the browser is closed", null, shown(paint));
		paint.assertShows("nothing to browse", DISABLED, 70, 454);
	}
}
