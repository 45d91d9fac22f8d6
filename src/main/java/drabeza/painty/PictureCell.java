/*
 * Holds up to two brush layers for one picture grid cell and draws them. add keeps the two most
 * recent shapes: the first shape fills ids[0], and later shapes go to ids[1], with the previous
 * top layer moving down into ids[0]. The add, clone and identical methods let a caller snapshot
 * and compare cell states. paint draws the bottom layer and then the top layer, so the top one
 * shows over it.
 */
package drabeza.painty;

import drabeza.framework.Graphics;
import drabeza.framework.Pixmap;
import drabeza.framework.implementation.TextureAsset;
import drabeza.framework.implementation.TextureService;

public class PictureCell  {
	BrushId[]				ids;
	boolean 				paintedCell; 		
	TextureAsset 			activeTexture;
	BrushId					activeBrush;

	public PictureCell()
	{
		activeTexture = null;
		activeBrush = null;
		paintedCell = false;
		ids = new BrushId[2];
		ids[0] = new BrushId();
		ids[1] = new BrushId();					
	}
	
	public void clone(PictureCell src)
	{
		ids[0].clone(src.ids[0]);
		ids[1].clone(src.ids[1]);
	}
	
	/**
	 * Copies the current layers into previous before any change, so the caller gets the pre-edit
	 * state. Example: a cell holding A, A plus B or C ends as A,B, then B,C, and then C,D, so the
	 * oldest shape is dropped. An empty shape clears both layers.
	 */
	public void add(BrushId newShape, PictureCell previous)
	{
		previous.clone( this );
		
		if (!newShape.isEmpty()) {
			if (ids[0].isEmpty()) {
				// if the first shape is not set
				// then this is the first shape ever painted
				ids[0].clone(newShape);
			} else {
				if (!ids[1].isEmpty())
					ids[0].clone(ids[1]);			// make backup
	
				ids[1].clone(newShape);
			}
		}
		else {
			this.reset();
		}
	}

	public void reset()
	{
		ids[0].reset();
		ids[1].reset();												
	}

	/**
	 * Columns and rows are 1-based, so column 1 draws at x 0. The source x is (shapeIndex-1)*15
	 * plus the texture's own x, so shape 1 is the first 15-pixel tile of the brush strip. Returns
	 * true if either layer was drawn.
	 */
	public boolean paint(Graphics g, int col, int row)
	{
		paintedCell = false;
		
		activeBrush = ids[0];
		if (!activeBrush.isEmpty()) {
			paintedCell = true;
			activeTexture = TextureService.get(Assets.Brushes.brushes[activeBrush.colorIndex]);
			Pixmap asset = activeTexture.asset;
			int x = activeTexture.x;
			g.drawPixmap( asset, (col-1)*Settings.PICTURE_CELL_WIDTH, (row-1)*Settings.PICTURE_CELL_HEIGHT, (activeBrush.shapeIndex-1)*Settings.PICTURE_CELL_WIDTH+x, activeTexture.y, Settings.PICTURE_CELL_WIDTH, Settings.PICTURE_CELL_HEIGHT );
		}
		
		activeBrush = ids[1];
		if (!activeBrush.isEmpty()) {
			paintedCell = true;
			activeTexture = TextureService.get(Assets.Brushes.brushes[activeBrush.colorIndex]);  
			Pixmap asset = activeTexture.asset;			
			int x = activeTexture.x;
			g.drawPixmap( asset, (col-1)*Settings.PICTURE_CELL_WIDTH, (row-1)*Settings.PICTURE_CELL_HEIGHT, (activeBrush.shapeIndex-1)*Settings.PICTURE_CELL_WIDTH+x, activeTexture.y, Settings.PICTURE_CELL_WIDTH, Settings.PICTURE_CELL_HEIGHT );
		}		
		return paintedCell;
	}

	public boolean isEmpty()
	{
		// Checking only ids[0] is enough when layers come from add, which never sets ids[1] while
		// ids[0] is empty.
		return ids[0].isEmpty();
	}
	
	public boolean containsShape(BrushId src) {
		return (ids[0].identical(src) || ids[1].identical(src));
	}

	public boolean identical(PictureCell src)
	{
		return (ids[0].identical(src.ids[0]) && ids[1].identical(src.ids[1]));
	}
	
	/**
	 * Compares against the top-most filled layer. An empty cell counts as different for any brush.
	 */
	public boolean differentFromLastBrush(BrushId srcBrush)
	{
		boolean different = false;
		
		if (!ids[0].isEmpty()) {
			if (ids[1].isEmpty()) {
				if (!ids[0].identical(srcBrush)) 
					different = true;
			} else {
				if (!ids[1].identical(srcBrush)) 
					different = true;
			}
		} else {
			different = true;
		}
		return different;
	}
}
