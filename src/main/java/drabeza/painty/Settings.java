/*
 * Holds fixed layout constants and keeps the app state file in step with the game state.
 * initialize wires the file service, restores the last session, lists saved pictures and applies
 * the sound flag. dispose writes the state back. The state file holds the version, the grid flag,
 * the drawing id and all cell ids in the picture layout, then the active brush id and the sound
 * flag. The coordinate helpers map between pixels and 1-based cell indexes on a 14-pixel step.
 */
package drabeza.painty;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import drabeza.framework.implementation.AudioPlayer;

public final class Settings {

	public static GameState gameState = null; 
	
	
	/**
	 * The file service needs gameState before loadLastState uses writePicture's layout and before
	 * findPictures runs. The audio flag is applied only after the state has been loaded.
	 */
	public static void initialize(GameState state) 
	{
		gameState = state;
		PictureFileService.initialize(gameState);
		loadLastState();
		PictureFileService.findPictures();
		AudioPlayer.audioEnabled(gameState.soundEnabled);
	}

	public static void dispose() 
	{
		// Saving must come first, because saveState reads gameState.
		saveState();
		gameState = null;
	}

	public static void saveState() 
	{
		BufferedWriter stateFile = null;
		
		try 
		{
			// The fields are written in exactly the order that loadLastState reads them back, so
			// any change must be made in both places.
			stateFile = new BufferedWriter ( new OutputStreamWriter ( gameState.fileIO.writeFile(PictureFileService.APP_DIRECTORY_PATH+".np") ) );
			stateFile.write(APP_VERSION);
			stateFile.write(gameState.gridOn ? 1 : 0);
			PictureFileService.writePicture(stateFile);
			stateFile.write(gameState.activeBrush.toId());
			stateFile.write( gameState.soundEnabled ? 1 : 0 );
		} 
		catch (IOException e) 
		{
		}
		finally 
		{
			try { if (stateFile != null) stateFile.close(); } 
			catch (IOException e) { }
		}
	}

	private static void loadLastState() 
	{
		BufferedReader stateFile = null;
		int intVal, column, row;
		PictureCell[][] picture = gameState.activePicture.cells;
	
		try 
		{
			// Cells are overwritten in place without being reset first, and a missing file leaves
			// them untouched while the handler sets the black brush.
			stateFile = new BufferedReader ( new InputStreamReader ( gameState.fileIO.readFile(PictureFileService.APP_DIRECTORY_PATH+".np") ) );
			stateFile.read(); 												// skip version
			gameState.gridOn = stateFile.read() > 0;
			intVal = stateFile.read();
			gameState.activeDrawing = intVal;

			for ( column=1; column <= Settings.PICTURE_AREA_COLUMNS; column++) 
				for ( row=1; row <= Settings.PICTURE_AREA_ROWS; row++) 
				{
					PictureCell currentCell = picture[column][row];
					
					intVal = stateFile.read();
					currentCell.ids[0].fromId(intVal, true);
					intVal = stateFile.read();
					currentCell.ids[1].fromId(intVal, true);
										
					// A restored non-empty picture is marked modified, so it can still be saved as
					// a picture file even though writePicture cleared the flag on the last save.
					if (gameState.activePicture.emptyPicture && !currentCell.isEmpty()) {
						// picture is no more empty
						gameState.activePicture.emptyPicture = false;
						// set picture file modified, so it can be saved as a new file
						gameState.activePicture.pictureModified = true;
					}
				}
			intVal = stateFile.read();
			// Reader.read gives -1 at end of stream, so a truncated file falls back to the black
			// brush. A stored brush id of 0 does the same.
			if (intVal > 0) {
				gameState.activeBrush.fromId(intVal, true);
			} else {
				gameState.activeBrush.set(Settings.BLACK_INDEX);
			}
			intVal = stateFile.read();
			// Any value other than 0 enables sound, including the -1 that read returns at end of
			// stream.
			gameState.soundEnabled = intVal != 0;
		}
		catch (IOException e) 
		{
			gameState.activeBrush.set(Settings.BLACK_INDEX);
		}
		catch (Exception t)
		{
			gameState.activeBrush.set(Settings.BLACK_INDEX);
		}
		finally 
		{
			try { if (stateFile != null) stateFile.close(); } 
			catch (IOException e) { }
		}
	}
	
	public static byte xToPaintColumn(int x)
	{
		// The divisor is 1.0*15-1 = 14.0, so cells step by 14 pixels. x=15 gives ceil(14/14)=1,
		// and x=16 gives ceil(15/14)=2. x=1 gives 0, which is raised to column 1.
		byte col = (byte)Math.ceil((x-1)/(1.0*PICTURE_CELL_WIDTH-1));
		if (col == 0) { col = 1; }
		return col;
	}

	public static byte yToPaintRow(int y)
	{
		byte row = (byte)Math.ceil((y-1)/(1.0*PICTURE_CELL_HEIGHT-1));
		if (row == 0) { row = 1; }
		return row;
	}

	public static int columnToCellLeft(int column)
	{
		// This is the inverse on the same 14-pixel step: column*14+1-15, so column 1 starts at 0
		// and column 2 starts at 14.
		return column*(PICTURE_CELL_WIDTH-1)+1-PICTURE_CELL_WIDTH;
	}

	public static int rowToCellTop(int row) 
	{
		return row*(PICTURE_CELL_HEIGHT-1)+1-PICTURE_CELL_HEIGHT;		
	}
	
	public static boolean availableSavedPictures() {
		return gameState.savedPictures.size() > 0;
	}
	
	
	// block constructor 
	protected Settings() {
	}
	
	
	
	

	// FIXED APPLICATION PROPERTIES
	public static final int APP_VERSION = 100;

	
	// FIXED WORLD PROPERTIES
	public static final int WORLD_WIDTH = 320;
	public static final int WORLD_HEIGHT = 480;

	
	// CONSTANTS in objects
	public static final int PICTURE_AREA_WIDTH = 285; 
	public static final int PICTURE_AREA_HEIGHT = 450;

	// ACTION BAR
	public static final int TOOLBAR_BUTTON_WIDTH = 30;
	public static final int TOOLBAR_BUTTON_HEIGHT = 30;
	public static final int WELCOME_BUTTON_WIDTH = 36;
	public static final int WELCOME_BUTTON_HEIGHT = 36;
	public static final int PICTURE_CELL_WIDTH = 15;
	public static final int PICTURE_CELL_HEIGHT = 15;
	/**
	 * 285/15 = 19 columns and 450/15 = 30 rows.
	 */
	public static final int PICTURE_AREA_COLUMNS = Settings.PICTURE_AREA_WIDTH / Settings.PICTURE_CELL_WIDTH;
	public static final int PICTURE_AREA_ROWS = Settings.PICTURE_AREA_HEIGHT / Settings.PICTURE_CELL_HEIGHT;

	public static final int BLACK_INDEX = 15;
	public static final int SHAPES_COUNT = 15;
	public static final int COLORS_COUNT = 15;
	public static final int DRAWING_COUNT = 14;

	public static final int COLOR_SECTION_INTERVAL = 20;
	

}
