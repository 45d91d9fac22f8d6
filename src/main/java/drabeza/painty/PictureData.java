package drabeza.painty;

public class PictureData {

	/**
	 * Fixed ring of 50 entries, with lastCell pointing at the newest one. A 51st store overwrites
	 * the oldest. Starting at 49 makes the first store land in slot 0.
	 */
	private class PaintHistory {
		final int MAX_UNDO_COUNT = 50;

		Cell[] 		history;
		int			lastCell;
		
		PaintHistory()
		{
			history = new Cell[MAX_UNDO_COUNT];
			for (int i = 0; i < MAX_UNDO_COUNT; i++ )
				history[i] = new Cell();
			
			lastCell = MAX_UNDO_COUNT-1;
		}
		
		void clear()
		{
			for (int i = 0; i < MAX_UNDO_COUNT; i++ )
				history[i].reset();
			
			lastCell = MAX_UNDO_COUNT-1;
		}
		
		boolean isEmpty() 
		{			
			// Callers reset every entry they take out, so stepping back past the oldest stored
			// entry reaches a reset slot and the history reads empty.
			return history[lastCell].isEmpty();
		}
		
		/**
		 * A state identical to the newest entry is not stored again, so repeats take no slots.
		 */
		void storeIfDifferent(int col, int row, PictureCell cellShapes)
		{
			Cell lastUndo = history[lastCell];
			if (!lastUndo.identical(col, row, cellShapes)) {
				Cell undo = nextFreeCell();
				undo.set(col, row, cellShapes);
			}
		}
		
		/**
		 * Returns the newest entry and steps back, wrapping 0 to 49, or returns null when the slot
		 * is unused. The entry stays in the ring and must be reset by the caller once used.
		 */
		Cell removeLast()
		{
			Cell lastUndo = history[lastCell];
			if (lastUndo.isEmpty()) {
				lastUndo = null;
			} else {
				lastCell--;
				if (lastCell < 0) lastCell = MAX_UNDO_COUNT-1;
			}
			return lastUndo;
		}
		
		private Cell nextFreeCell()
		{
			lastCell++;
			if (lastCell >= MAX_UNDO_COUNT) lastCell = 0;
			
			return history[lastCell];
		}
		
	};

	/**
	 * One history entry: a location plus its own copy of the shapes. Row 0 marks an unused entry
	 * because real rows start at 1.
	 */
	class Cell {
		public int				column, row;
		public PictureCell 		shapes;
		
		Cell() { shapes = new PictureCell(); };
		
		void clone(Cell src) { set(src.column, src.row, src.shapes); }
		
		void set(int aCol, int aRow, PictureCell aShapes) 
		{ 
			column = aCol; row = aRow; shapes.clone(aShapes); 
		}
		
		void reset() { column = 0; row = 0; shapes.reset(); }
		
		boolean isEmpty() { return row == 0; }				
		
		public boolean identical(int aCol, int aRow, PictureCell aShapes) 
		{
			return  (column == aCol) && (row == aRow) && shapes.identical(aShapes); 
		}
		
		public boolean locationEquals(int aCol, int aRow)
		{
			return  (column == aCol) && (row == aRow);
		}
	};
		
	public PictureCell[][] 	cells;
	public boolean			emptyPicture, pictureModified;
	
	private PaintHistory 	undoList, redoList;
	private PictureCell		previousCellShapes;							// cell shapes before last paint operation
	private int				lastX, lastY;								// last cell modified
	private BrushId			lastShape;									// brush used in last change
	
	
	public PictureData()
	{
		// Sized +1 so cells are indexed 1..19 and 1..30 directly. Index 0 in either dimension
		// stays null.
		cells 				= new PictureCell[Settings.PICTURE_AREA_COLUMNS+1][Settings.PICTURE_AREA_ROWS+1];
		emptyPicture 		= true;
		pictureModified 	= false;
		undoList 			= new PaintHistory();
		redoList			= new PaintHistory();

		previousCellShapes 	= new PictureCell();
		lastX				= 0;
		lastY				= 0;
		lastShape			= new BrushId();

		for ( int col = 1; col <= Settings.PICTURE_AREA_COLUMNS; col++) 
			for ( int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) 
				cells[col][row] = new PictureCell();

		// clear marks the picture modified. This is undone so a fresh empty picture is not treated
		// as a change.
		clear();
		pictureModified 	= false;
	}	
	
	// clear picture
	public void clear()
	{
		for ( int col = 1; col <= Settings.PICTURE_AREA_COLUMNS; col++) 
			for ( int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) 
				cells[col][row].reset();
		
		undoList.clear();
		redoList.clear();
		// the last change no longer stands, so painting the same cell again is not a repetition
		lastX = 0;
		lastY = 0;
		
		// picture is empty
		emptyPicture 		= true;
		pictureModified 	= true;
	}
	
	/**
	 * col and row must be at least 1, since index 0 holds no cell.
	 */
	public void setCellImage(int col, int row, BrushId shapeInfo)
	{		
		// if cell coordinates point to visible cell 
		if ((col <= Settings.PICTURE_AREA_COLUMNS) && (row <= Settings.PICTURE_AREA_ROWS)) {			
			// if cell content will change 
			if (cells[col][row].differentFromLastBrush(shapeInfo)) {
				// and this change is not just a repetition of last modification 
				if ((lastY != row) || (lastX != col) || (!lastShape.identical(shapeInfo))) {

					// add new shape to the cell
					// current shapes get copied to previousCellShapes in the add method
					cells[col][row].add(shapeInfo, previousCellShapes);

					// keep current state in undo list if it is different from previous state
					undoList.storeIfDifferent(col, row, previousCellShapes);

					// picture is no more empty 
					emptyPicture 		= false;
					pictureModified 	= true;

					lastX = col;
					lastY = row;
					lastShape.clone(shapeInfo);
					// A new paint stroke discards everything that could be redone.
					redoList.clear();					
				}
			}
		}
	}

	public void undo()
	{
		Cell lastUndo = undoList.removeLast();
		
		if (lastUndo != null) 											// if at least 1 painted cell remains
		{
			PictureCell currentCell = cells[lastUndo.column][lastUndo.row];
			
			// The cell's current content goes to the redo list before it is overwritten, so redo
			// can bring it back.
			redoList.storeIfDifferent(lastUndo.column, lastUndo.row, currentCell);

			if (!lastUndo.shapes.ids[1].isEmpty()) {					// prepare to undo by saving final brush to "last brush"
				lastShape.clone(lastUndo.shapes.ids[1]);				// so if next update tries to put same shape again 
			} else {													// then update will be ignored (protection for consecutive same updates)
				lastShape.clone(lastUndo.shapes.ids[0]);
			}			
			
			currentCell.clone(lastUndo.shapes);							// then restore cell to previous state						
			// Frees the slot so removeLast stops here after the ring wraps.
			lastUndo.reset();
			
			pictureModified = true;
		}
	}
	
	public void redo()
	{
		Cell lastRedo = redoList.removeLast();
		
		if (lastRedo != null) // if at least 1 painted cell remains
		{
			PictureCell currentCell = cells[lastRedo.column][lastRedo.row];
			
			undoList.storeIfDifferent(lastRedo.column, lastRedo.row, currentCell);

			if (!lastRedo.shapes.ids[1].isEmpty()) {					// prepare to redo by saving final brush to "last brush"
				lastShape.clone(lastRedo.shapes.ids[1]);				// so if next update tries to put same shape again 
			} else {													// then update will be ignored (protection for consecutive same updates)
				lastShape.clone(lastRedo.shapes.ids[0]);
			}			
			
			currentCell.clone(lastRedo.shapes);							// then restore cell to previous state						
			lastRedo.reset();
			
			pictureModified = true;
		}
	}

	public boolean isUndoAvailable()
	{
		return !undoList.isEmpty();
	}

	public boolean isRedoAvailable()
	{
		return !redoList.isEmpty();
	}
	
	/**
	 * The undo and redo history belongs to the previous picture, so it is cleared when the
	 * content is replaced.
	 */
	public void setPicture(PictureCell[][] newPicCells, boolean newIsEmpty)
	{
		if (!newIsEmpty)
		{
			for ( int col = 1; col <= Settings.PICTURE_AREA_COLUMNS; col++)
				for ( int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++)
					cells[col][row].clone(newPicCells[col][row]);
		
			undoList.clear();
			redoList.clear();
			
			emptyPicture = false;
		} else {
			this.clear();
		}	
	}
}
