package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Handles the browse button for browsing between saved pictures.
 */
public class BrowseButton extends GameObject {
	
	boolean toolbarOpen = false;
	int pictureCount = 0;
	GameState gameState;
	
	public BrowseButton(String id, int x, int y, int width, int height, GameState gameState,
					GameObjectEventsListener listener) {
		
		super(id, x, y, width, height, null, null, null, listener);
		
		// The enabled state starts out matching whether any pictures are saved.
		pictureCount = gameState.savedPictures.size();
		this.gameState = gameState;
		if(pictureCount > 0) {
			enable();
		} else {
			disable();
		}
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
	
	protected void setImages() {
		if(toolbarOpen) {
			setImages(TextureService.get(Assets.PaintScreen.btBrowseClose[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btBrowseClose[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btBrowseClose[Assets.INDEX_DISABLED]));
		} else {
			setImages(TextureService.get(Assets.PaintScreen.btBrowse[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btBrowse[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btBrowse[Assets.INDEX_DISABLED]));
		}
	}
	
	/**
	 * Each cycle we activate or disable the browse button depending on
	 * the number of saved pictures.  
	 */
	@Override
	public void update(float dTime) {
		super.update(dTime);
		// Acts only when the saved-picture count changes, not on every frame.
		if(pictureCount != gameState.savedPictures.size()) {
			pictureCount = gameState.savedPictures.size();
			if(pictureCount > 0) {
				enable();
			} else {
				// When the last picture goes, the button falls back to its unchecked images before
				// disabling, so it is not left showing the close images.
				toolbarOpen = false;
				setImages();
				disable();
			}
		} 
	}
}
