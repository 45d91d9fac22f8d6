/*
 * Button whose three state images (enabled, touched, disabled) switch between a colors set and a
 * colors-close set depending on whether its toolbar is marked open. toggleButton() flips the flag,
 * reloads the images and returns the new value; the constructor hands null images to the base and
 * then loads the closed set.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;

/**
 * Handles colors toolbar opening and closing, and the button appearance. 
 */
public class ColorsButton extends GameObject {
	
	boolean toolbarOpen = false;
	
	public ColorsButton(String id, int x, int y, int width, int height, 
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
	 * Each call fetches fresh textures from TextureService and passes them in enabled, touched,
	 * disabled order.
	 */
	protected void setImages() {
		if(toolbarOpen) {
			setImages(TextureService.get(Assets.PaintScreen.btColorsClose[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btColorsClose[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btColorsClose[Assets.INDEX_DISABLED]));
		} else {
			setImages(TextureService.get(Assets.PaintScreen.btColors[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btColors[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btColors[Assets.INDEX_DISABLED]));
		}
	}
}
