/*
 * Plain JVM tests with no Android runner. BrushId packs a colour index and a shape into one int
 * id, and fromId reads either the current layout or the older ones. PictureCell holds the last two
 * shapes painted into a cell. PictureData paints cells and keeps undo and redo histories, with a
 * limit of fifty undo steps.
 */
package drabeza.painty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Brush ids, cell stacking, and painting with undo and redo.
 */
public class PictureRulesTest {

	private static BrushId brush(int color, int shape) {
		BrushId b = new BrushId();
		b.set(color, shape);
		return b;
	}

	@Test
	public void brushIdsRoundTripInTheCurrentLayout() {
		// In the current layout, colour 3 with shape 5 is id 45. Colour 0 gives id 0 whatever the
		// shape, and id 0 reads back as an empty brush.
		assertEquals(45, brush(3, 5).toId());
		assertEquals(0, brush(0, 7).toId());

		BrushId b = new BrushId();
		b.fromId(45, true);
		assertTrue(b.identical(brush(3, 5)));
		b.fromId(brush(15, 15).toId(), true);
		assertTrue(b.identical(brush(15, 15)));
		b.fromId(0, true);
		assertTrue(b.isEmpty());
	}

	@Test
	public void brushIdsReadTheOlderLayouts() {
		BrushId b = new BrushId();
		// In the older layouts, 305 reads as colour 3, shape 5, and 1700 reads as colour 1, shape
		// 1. A bare colour such as 7 gets shape 1, and 50 gives an empty brush.
		b.fromId(305, false);
		assertTrue(b.identical(brush(3, 5)));
		b.fromId(1700, false);
		assertTrue("colour above 15 becomes 1, shape 0 becomes 1", b.identical(brush(1, 1)));
		b.fromId(7, false);
		assertTrue("a bare colour gets shape 1", b.identical(brush(7, 1)));
		b.fromId(50, false);
		assertTrue(b.isEmpty());
	}

	/**
	 * Adding to a cell copies its old content into previous. A third shape pushes out the oldest
	 * of the two, and an empty brush clears the cell. differentFromLastBrush compares only against
	 * the newest shape.
	 */
	@Test
	public void cellKeepsTheLastTwoShapesAndHandsBackItsOldContent() {
		PictureCell cell = new PictureCell();
		PictureCell previous = new PictureCell();
		cell.add(brush(1, 1), previous);
		assertTrue(previous.isEmpty());
		assertFalse(cell.differentFromLastBrush(brush(1, 1)));

		cell.add(brush(2, 2), previous);
		cell.add(brush(3, 3), previous);
		assertTrue(previous.containsShape(brush(1, 1)) && previous.containsShape(brush(2, 2)));
		assertTrue(cell.containsShape(brush(2, 2)) && cell.containsShape(brush(3, 3)));
		assertFalse(cell.containsShape(brush(1, 1)));
		assertTrue(cell.differentFromLastBrush(brush(2, 2)));

		cell.add(new BrushId(), previous);
		assertTrue(cell.isEmpty());
		assertTrue(cell.differentFromLastBrush(brush(3, 3)));
	}

	@Test
	public void paintingUndoAndRedo() {
		PictureData picture = new PictureData();
		assertTrue(picture.emptyPicture);
		assertFalse(picture.pictureModified);
		assertFalse(picture.isUndoAvailable());

		picture.setCellImage(1, 1, brush(1, 1));
		picture.setCellImage(2, 1, brush(1, 1));
		assertFalse(picture.emptyPicture);
		assertTrue(picture.pictureModified);
		assertTrue(picture.isUndoAvailable());

		picture.undo();
		assertTrue(picture.cells[2][1].isEmpty());
		assertFalse(picture.cells[1][1].isEmpty());
		assertTrue(picture.isRedoAvailable());

		picture.redo();
		assertTrue(picture.cells[2][1].containsShape(brush(1, 1)));
		assertFalse(picture.isRedoAvailable());

		// Two undos walk back over both strokes, which shows that each cell change is its own undo
		// step.
		picture.undo();
		picture.undo();
		assertTrue(picture.cells[1][1].isEmpty());
		assertFalse(picture.isUndoAvailable());

		// A new stroke drops the redo history.
		picture.setCellImage(5, 5, brush(2, 2));
		assertFalse("a new stroke drops the redo history", picture.isRedoAvailable());
	}

	/**
	 * The loop makes 60 strokes over columns 1 to 19 and rows 1 to 4. Only the last 50 can be
	 * undone. Strokes i 0 to 9, which cover columns 1 to 10 of row 1, stay painted, so cell 10,1
	 * keeps paint and cell 11,1 is cleared.
	 */
	@Test
	public void undoKeepsTheLastFiftyChanges() {
		PictureData picture = new PictureData();
		for (int i = 0; i < 60; i++)
			picture.setCellImage(i % 19 + 1, i / 19 + 1, brush(1, 1));
		int undone = 0;
		while (picture.isUndoAvailable()) {
			picture.undo();
			undone++;
		}
		assertEquals(50, undone);
		assertFalse(picture.cells[10][1].isEmpty());
		assertTrue(picture.cells[11][1].isEmpty());
	}
}
