/*
 * Works below the touch layer: GameDriver.newState gives a fresh GameState, and
 * Settings.initialize loads the saved state file into it when there is one. PictureFileService
 * then saves, lists, loads and deletes picture files in the app directory through that state. The
 * state test writes with Settings.dispose and reads back into a second GameState. That test also
 * turns sound off with toggleAudio, so tearDown turns audio back on for the tests that follow.
 */
package drabeza.painty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drabeza.framework.implementation.AudioPlayer;
import drabeza.painty.objects.PictureBrowser;

/**
 * Picture files and the state file, written and read back through AndroidFileIO.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureFilesTest {
	private GameState state;
	private File appDir;

	@Before
	public void setUp() throws Exception {
		state = GameDriver.newState();
		Settings.initialize(state);
		appDir = GameDriver.appDirectory();
	}

	@After
	public void tearDown() {
		AudioPlayer.audioEnabled(true);
	}

	/**
	 * Paints one cell of the active picture directly, with a brush made from a colour index and a
	 * shape, without going through touches.
	 */
	private void paint(int col, int row, int color, int shape) {
		BrushId b = new BrushId();
		b.set(color, shape);
		state.activePicture.setCellImage(col, row, b);
	}

	/**
	 * With no state file present, the active brush starts on the black colour index and the list
	 * of saved pictures is empty.
	 */
	@Test
	public void startWithoutAStateFileGivesTheBlackBrush() {
		assertEquals(Settings.BLACK_INDEX, state.activeBrush.colorIndex);
		assertTrue(state.savedPictures.isEmpty());
	}

	@Test
	public void pictureIsSavedListedLoadedAndDeleted() throws Exception {
		// Saving an empty picture writes no file. The first real save picks the file name and
		// clears pictureModified, and later saves reuse that name.
		PictureFileService.savePicture();
		assertEquals("an empty picture is not written", 0, appDir.list().length);

		paint(3, 4, 2, 5);
		state.activeDrawing = 7;
		PictureFileService.savePicture();
		String name = state.pictureFileName;
		assertTrue(name.matches("pic_\\d{8}_\\d{6}\\.np"));
		assertFalse(state.activePicture.pictureModified);

		paint(3, 5, 6, 1);
		PictureFileService.savePicture();
		assertEquals("later saves overwrite the same file", name, state.pictureFileName);
		assertEquals(1, appDir.list().length);

		PictureFileService.findPictures();
		assertEquals(1, state.savedPictures.size());

		// PictureData is an inner class, so loading needs an enclosing PictureBrowser. isEmpty is
		// preset to true so the check proves that loadPicture overwrote it.
		PictureBrowser browser = new PictureBrowser("b", 0, 0, 285, 450, null, null, null);
		PictureBrowser.PictureData loaded = browser.new PictureData();
		loaded.isEmpty = true;
		PictureFileService.loadPicture(0, loaded);
		assertEquals(7, loaded.drawingId);
		assertEquals(name, loaded.fileName);
		assertFalse(loaded.isEmpty);
		assertTrue(loaded.cells[3][4].identical(state.activePicture.cells[3][4]));
		assertTrue(loaded.cells[3][5].identical(state.activePicture.cells[3][5]));
		assertTrue(loaded.cells[1][1].isEmpty());

		// Deleting drops the file name and marks the picture modified again, so the next save
		// creates a new file rather than reusing the deleted one.
		assertEquals(0, PictureFileService.deletePicture(0));
		assertEquals(0, appDir.list().length);
		assertNull("the next save makes a new file", state.pictureFileName);
		assertTrue(state.activePicture.pictureModified);
	}

	@Test
	public void stateFileRestoresGridPictureDrawingBrushAndSound() throws Exception {
		paint(19, 30, 4, 9);
		state.gridOn = false;
		state.activeDrawing = 3;
		state.activeBrush.set(6, 2);
		state.toggleAudio();
		// The second initialize can restore these values only after dispose, because the restore
		// reads the state that dispose leaves behind.
		Settings.dispose();

		GameState restored = GameDriver.newState();
		Settings.initialize(restored);
		assertFalse(restored.gridOn);
		assertEquals(3, restored.activeDrawing);
		assertTrue(restored.activeBrush.identical(state.activeBrush));
		assertFalse(restored.soundEnabled);
		assertTrue(restored.activePicture.cells[19][30].identical(state.activePicture.cells[19][30]));
		assertFalse(restored.activePicture.emptyPicture);
		assertTrue("a restored picture can be saved as a new file",
				restored.activePicture.pictureModified);
	}
}
