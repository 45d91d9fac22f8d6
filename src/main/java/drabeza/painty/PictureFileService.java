/*
 * Lists, saves, loads and deletes picture files through the shared game state set by initialize,
 * which must run first. A picture file is the version character, the drawing id, and then two
 * brush ids per cell with columns outer and rows inner. With 19 columns and 30 rows that comes to
 * 1140 cell characters plus 2 header characters. writePicture produces this layout after the
 * header, and loadPicture reads it back in the same order. I/O errors are swallowed, so callers
 * learn of failure only through the data left behind.
 */
package drabeza.painty;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import drabeza.painty.objects.PictureBrowser;

public class PictureFileService {
	public static GameState 	gameState 				= null;

	public static final String	APP_DIRECTORY_PATH			= "/Painty/";
	public static final String APP_DIRECTORY_PATH_OLD		= "/NotebookPaint/";
	public static final String 	PICTURE_FILE_SUFFIX 		= ".np";
	public static final String 	PICTURE_FILE_PREFIX 		= "pic_";


	public static void initialize(GameState state) 
	{
		gameState = state;
	}
	
	public static void findPictures() {
		try 
		{
			// The list is emptied first, so if listing throws, it stays empty or holds only the
			// names added so far.
			gameState.savedPictures.clear();

			String[] pictureNames = gameState.fileIO.listFiles( APP_DIRECTORY_PATH, new PictureFilesFilter() );
			for (String filename : pictureNames ) 
					gameState.savedPictures.add( filename );			

		} catch (IOException e) {
		} catch (NullPointerException e) {
		}

	}
	
	public static void savePicture() 
	{
		// A null active picture ends up in the NullPointerException handler and skips saving, as
		// do an empty or unmodified picture.
		try {
			if (gameState.activePicture.emptyPicture) return;
			if (!gameState.activePicture.pictureModified) return;
		} catch (NullPointerException t) { return; }
		

		BufferedWriter pictureFile = null;
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
	    String picName = PICTURE_FILE_PREFIX+sdf.format(new Date())+PICTURE_FILE_SUFFIX;

	    // Once a picture has a name, later saves overwrite the same file. Only a new picture gets
	    // a pattern-based name.
	    if (gameState.pictureFileName != null) {
	    	picName = gameState.pictureFileName;
	    }
	    
		try 
		{
			pictureFile = new BufferedWriter ( new OutputStreamWriter ( gameState.fileIO.writeFile( APP_DIRECTORY_PATH+picName ) ) );
			pictureFile.write(Settings.APP_VERSION);
		    writePicture(pictureFile);

		    // writePicture swallows its own write errors, so the name is recorded whenever opening
		    // the file and writing the version succeeded.
		    if (gameState.pictureFileName == null ) {
		    	gameState.pictureFileName = picName;
		    	gameState.savedPictures.add(picName);
		    }		    
		} 
		catch (IOException e) 
		{
		}
		finally 
		{
			try { if (pictureFile != null) pictureFile.close(); } 
			catch (IOException e) { }
		}
	}
	
	/**
	 * An out-of-range index does nothing. isEmpty is only switched from true to false here, so the
	 * caller should set it to true beforehand. fileName is set only after every cell has been
	 * read.
	 */
	public static void loadPicture(int picIndex, PictureBrowser.PictureData pictureData)
	{
		
		if ((picIndex >= 0) && (picIndex < gameState.savedPictures.size())) {
			BufferedReader pictureFile = null;
			
			try 
			{
				pictureFile = new BufferedReader ( new InputStreamReader ( gameState.fileIO.readFile( APP_DIRECTORY_PATH + gameState.savedPictures.get(picIndex)) ) );
				// Reader.read returns one character, matching the single-character
				// Writer.write(int) calls used when saving.
				pictureFile.read(); 												// skip version
				
				pictureData.drawingId = pictureFile.read();
				
				for ( int col = 1; col <= Settings.PICTURE_AREA_COLUMNS; col++) 
					for ( int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) 
					{
						PictureCell currentCell = pictureData.cells[col][row];
						currentCell.reset();
						currentCell.ids[0].fromId( pictureFile.read(), true );
						currentCell.ids[1].fromId( pictureFile.read(), true );
						
						if (pictureData.isEmpty && !currentCell.isEmpty()) {
							pictureData.isEmpty = false;
						}
					}

				pictureData.fileName = gameState.savedPictures.get(picIndex);
			}
			catch (IOException e) 
			{
				pictureData.isEmpty = true;
			}
			catch (NumberFormatException t)
			{
				pictureData.isEmpty = true;
			}
			finally 
			{
				try { if (pictureFile != null) pictureFile.close(); } 
				catch (IOException e) { }
			}
		}
	}

	/**
	 * Clears pictureModified as a side effect, which also happens when the state file is written.
	 */
	public static void writePicture(BufferedWriter output)
	{
		PictureCell[][] picture = gameState.activePicture.cells;
		
		try 
		{
			output.write(gameState.activeDrawing);
			
			PictureCell currentCell;
			for ( int col = 1; col <= Settings.PICTURE_AREA_COLUMNS; col++) 
				for ( int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) 
				{
					currentCell = picture[col][row];
					// write the ids of both brushes of the cell
					output.write( currentCell.ids[0].toId() );
					output.write( currentCell.ids[1].toId() );
				}
			
			gameState.activePicture.pictureModified = false;
		}
		catch (IOException e) { }
	}
	
	// deletes picture from savedPictures list and its file
	public static int  deletePicture(int picIndex) {
		// The list entry is removed before the file is deleted, so an IOException from deleteFile
		// still leaves it out of the list. Returns the number of pictures left.
		try {
			String picName = gameState.savedPictures.get(picIndex);
			gameState.savedPictures.remove(picIndex);
			gameState.fileIO.deleteFile(APP_DIRECTORY_PATH + picName);
			
			// if deleted picture is being edited at the moment then
			// it might still get written, if pictureModified flag is true
			if (gameState.pictureFileName != null)
				 if (picName.equalsIgnoreCase(gameState.pictureFileName)) {
					 // Dropping the name makes the next save create a new timestamped file rather
					 // than rewrite the deleted one.
					 gameState.pictureFileName = null;
					 // if picture is not modified then set it to true so 
					 // it can be saved as new picture later
					 if (!gameState.activePicture.pictureModified) gameState.activePicture.pictureModified = true;
				 }
		}
		catch (IOException e) {}
		
		return gameState.savedPictures.size();
	}
	
	// this uses naming convention to select picture files instead of app_version and id saved at the beginning of each file
	static class PictureFilesFilter implements FilenameFilter {
		/**
		 * Matches names such as pic_ followed by any text and ending in .np, without opening the
		 * file.
		 */
		@Override
		public boolean accept(File dir, String name) {
			return name.startsWith(PICTURE_FILE_PREFIX) && name.endsWith(PICTURE_FILE_SUFFIX);
		}
    }
	
}
