/*
 * Button for the drawings toolbar that shows either the drawing images or the drawing-close
 * images, chosen by its toolbarOpen flag. toggleButton() flips that flag, reloads all three state
 * images and returns the new value; the constructor starts with null images in the base and loads
 * the closed set right away.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;

/**
 * Handles drawings toolbar opening and closing, and the button appearance. 
 */
public class DrawingButton extends GameObject {
	
	boolean toolbarOpen = false;
	
	public DrawingButton(String id, int x, int y, int width, int height, 
			GameObjectEventsListener listener) {
		
		super(id, x, y, width, height, null, null, null, listener);
		setImages();
	}
	
	/**
	 * Toggles between checked and unchecked states. 
	 * @return Returns the new checked state.
	 */
	public boolean toggleButton() {
		toolbarOpen = !toolbarOpen;
		setImages();
		return toolbarOpen;
	}
	
	/**
	 * Reads the enabled, touched and disabled textures from TextureService for whichever set the
	 * flag selects and hands them to the base setImages.
	 */
	protected void setImages() {
		if(toolbarOpen) {
			setImages(TextureService.get(Assets.PaintScreen.btDrawingClose[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btDrawingClose[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btDrawingClose[Assets.INDEX_DISABLED]));
		} else {
			setImages(TextureService.get(Assets.PaintScreen.btDrawing[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btDrawing[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btDrawing[Assets.INDEX_DISABLED]));
		}
	}
}
