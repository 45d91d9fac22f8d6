/*
 * Drives the paint screen through GameDriver, which sends taps, drags and raw down, move and up
 * events, runs frames or seconds, and reads the colour of single screen pixels. Every check is
 * therefore an exact pixel colour at a fixed point, the playing state of the painting music, or
 * the files left in the app directory. Each test builds its own paint screen, and toolbars and
 * dialogs are given a second of frames after the tap that opens them before the next touch. The
 * named colours are the exact values the pixel reads are compared against.
 */
package drabeza.painty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the paint screen does, each driven by touches on the game's view.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintScreenTest {
	/**
	 * Compared for exact equality with pixel reads. DISABLED is the one grey that every disabled
	 * button shows in these tests, whichever button it is.
	 */
	static final int WHITE = 0xFFFFFFFF, BLACK = 0xFF000000, RED = 0xFFE53935, DISABLED = 0xFF9E9E9E;
	static final int GRID_LINE = 0xFFB0B0B0, UNDO = 0xFF00897B, SAVE = 0xFF1E88E5, ERASE = 0xFFE53935;
	static final int DRAWING_LINE = 0xFF212121, BROWSE = 0xFF3949AB;

	/**
	 * A single tap paints a cell but leaves the painting music silent. A held drag starts the
	 * music, and it has stopped two frames after the finger lifts.
	 */
	@Test
	public void touchingAndDraggingPaintsCellsWithMusicWhileDragging() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.tap(100, 200);
		paint.assertShows("touched cell", BLACK, 97, 202);
		assertFalse(Assets.musicPainting.isPlaying());

		paint.down(20, 20);
		paint.frames(1);
		// Moves in 10-pixel steps from x 30 to 80 and runs one frame after each, so every cell
		// along the row gets a move while the finger is down. The music is checked before the up
		// event.
		for (int x = 30; x <= 80; x += 10) {
			paint.move(x, 20);
			paint.frames(1);
		}
		assertTrue(Assets.musicPainting.isPlaying());
		paint.up(80, 20);
		paint.frames(2);
		assertFalse(Assets.musicPainting.isPlaying());
		// Samples x 22, 37, 52, 67 and 82 on the dragged row. The white check at x 97 shows that
		// the stroke stops at the cell where the finger lifted at x 80.
		for (int x = 22; x <= 82; x += 15)
			paint.assertShows("dragged cell", BLACK, x, 22);
		paint.assertShows("cell after the drag", WHITE, 97, 22);
	}

	/**
	 * The tap at (302, 105) on the brush toolbar picks the triangle. Black at the base point and
	 * white beside the tip tell it apart from a cell that is painted whole.
	 */
	@Test
	public void brushToolbarPicksTheShape() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.tap(302, 105);
		paint.tap(100, 200);
		paint.assertShows("triangle's base", BLACK, 97, 208);
		paint.assertShows("beside the triangle's tip", WHITE, 91, 196);
	}

	@Test
	public void colorsToolbarPicksTheColourAndATouchOnThePictureClosesIt() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		// (302, 465) opens the colours toolbar, whose red row sits at y 15. After a colour is
		// picked, the first touch on the picture only closes the toolbar and paints nothing. The
		// brush toolbar then shows the new colour.
		paint.tap(302, 465);
		paint.seconds(1f);
		paint.assertShows("colors toolbar, red row", RED, 300, 15);
		paint.tap(302, 15);
		paint.tap(100, 200);
		paint.seconds(1f);
		paint.assertShows("closing touch paints nothing", WHITE, 97, 202);
		paint.assertShows("brush toolbar follows the colour", RED, 302, 15);

		paint.tap(100, 200);
		paint.assertShows("red cell", RED, 97, 202);

		// A second tap on the same button also closes the toolbar, so the next picture tap paints
		// at once.
		paint.tap(302, 465);
		paint.seconds(1f);
		paint.tap(302, 465);
		paint.seconds(1f);
		paint.tap(130, 200);
		paint.assertShows("the button closes it too", RED, 127, 202);
	}

	/**
	 * The button at (15, 465) toggles the grid, and the line pixel at (15, 100) switches between
	 * GRID_LINE and WHITE.
	 */
	@Test
	public void gridButtonShowsAndHidesTheGrid() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.assertShows("grid line", GRID_LINE, 15, 100);
		paint.tap(15, 465);
		paint.assertShows("no grid", WHITE, 15, 100);
		paint.tap(15, 465);
		paint.assertShows("grid again", GRID_LINE, 15, 100);
	}

	/**
	 * Undo is at x 270 and redo at x 230. When enabled, both buttons show the same UNDO colour.
	 * Each button turns DISABLED as soon as its history runs out.
	 */
	@Test
	public void undoAndRedoAreEnabledOnlyWhenTheyCanAct() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.assertShows("undo disabled", DISABLED, 270, 454);
		paint.assertShows("redo disabled", DISABLED, 230, 454);

		paint.tap(100, 200);
		paint.assertShows("undo enabled", UNDO, 270, 454);
		paint.tap(270, 465);
		paint.assertShows("undone", WHITE, 97, 202);
		paint.assertShows("nothing more to undo", DISABLED, 270, 454);
		paint.assertShows("redo enabled", UNDO, 230, 454);

		paint.tap(230, 465);
		paint.assertShows("redone", BLACK, 97, 202);
		paint.assertShows("nothing more to redo", DISABLED, 230, 454);
	}

	@Test
	public void eraseModeErasesAndEndsOnceThePictureIsEmpty() throws Exception {
		// The saved file keeps Browse available, and the last checks rely on it: Browse shows its
		// enabled colour again once erase mode ends.
		GameDriver.savedPicture("pic_20260101_000001.np", 2, 2);
		GameDriver paint = GameDriver.paintScreen();
		paint.assertShows("nothing to erase", DISABLED, 190, 454);
		paint.tap(100, 200);
		paint.tap(130, 200);
		paint.tap(190, 465);
		paint.seconds(1f);
		paint.tap(100, 200);
		paint.assertShows("erased", WHITE, 97, 202);
		paint.assertShows("still painted", BLACK, 127, 202);

		// Erasing the last painted cell ends erase mode on its own. The erase button goes
		// DISABLED, Browse comes back, and the next tap paints again.
		paint.tap(130, 200);
		paint.seconds(1f);
		paint.assertShows("erase button disabled", DISABLED, 190, 454);
		paint.assertShows("browse enabled again", BROWSE, 70, 454);
		paint.tap(160, 200);
		paint.assertShows("the brush paints again", BLACK, 157, 202);
	}

	/**
	 * The picture is set up with one painted cell and one undone cell, so there is a redo to lose.
	 * Erase mode is then entered before the clear button at (302, 60) is tapped. In the dialog,
	 * (200, 80) answers no and (80, 80) answers yes.
	 */
	@Test
	public void clearAsksThenEmptiesThePictureAndSavesTheState() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.tap(100, 200);
		paint.tap(130, 200);
		paint.tap(270, 465);
		paint.tap(190, 465);
		paint.seconds(1f);
		paint.tap(302, 60);
		paint.seconds(1f);
		paint.tap(200, 80);
		paint.seconds(1f);
		paint.assertShows("no keeps the picture", BLACK, 97, 202);

		paint.tap(302, 60);
		paint.seconds(1f);
		paint.tap(80, 80);
		// Five seconds are given before the checks. A yes clears the cells, ends erase mode,
		// empties the redo history, and writes the state file ".np" in the app directory.
		paint.seconds(5f);
		paint.assertShows("cleared", WHITE, 97, 202);
		paint.assertShows("erase mode over", DISABLED, 190, 454);
		paint.assertShows("nothing to redo", DISABLED, 230, 454);
		assertTrue(new java.io.File(GameDriver.appDirectory(), ".np").isFile());
		paint.tap(100, 200);
		paint.assertShows("the brush paints again", BLACK, 97, 202);
	}

	/**
	 * The drawing toolbar opens and closes at (110, 465). The entry at (302, 105) lays a drawing
	 * over the picture, shown by a line pixel at (142, 117). The entry at (302, 15) removes it.
	 */
	@Test
	public void drawingToolbarLaysADrawingOverThePictureOrNone() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.assertShows("no drawing", WHITE, 142, 117);
		paint.tap(110, 465);
		paint.seconds(1f);
		paint.tap(302, 105);
		paint.tap(110, 465);
		paint.seconds(1f);
		paint.assertShows("drawing", DRAWING_LINE, 142, 117);

		paint.tap(110, 465);
		paint.seconds(1f);
		paint.tap(302, 15);
		paint.tap(110, 465);
		paint.seconds(1f);
		paint.assertShows("none", WHITE, 142, 117);
	}

	/**
	 * Save is disabled while there is nothing new to save. The first save makes one file whose
	 * name is pic_, eight digits, _, six digits, then .np.
	 */
	@Test
	public void saveWritesANewFileThenOverwritesIt() throws Exception {
		GameDriver paint = GameDriver.paintScreen();
		paint.assertShows("nothing to save", DISABLED, 150, 454);
		paint.tap(100, 200);
		paint.assertShows("save enabled", SAVE, 150, 454);
		paint.tap(150, 465);
		String[] files = GameDriver.savedPictureFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].matches("pic_\\d{8}_\\d{6}\\.np"));
		paint.assertShows("saved", DISABLED, 150, 454);

		java.io.File file = new java.io.File(GameDriver.appDirectory(), files[0]);
		byte[] first = java.nio.file.Files.readAllBytes(file.toPath());
		// After another cell is painted, the second save keeps the file count at one and changes
		// the file's bytes, so it overwrote the same file.
		paint.tap(130, 200);
		paint.tap(150, 465);
		assertEquals(1, GameDriver.savedPictureFiles().length);
		assertFalse(java.util.Arrays.equals(first, java.nio.file.Files.readAllBytes(file.toPath())));
	}
}
