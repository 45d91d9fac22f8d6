package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Handles erased picture toggle, opening and closing, and the button appearance. 
 */
public class EraseButton extends GameObject {
	
	boolean erasing = false;
	boolean emptyPicture = true;
	GameState gameState;
	
	public EraseButton(String id, int x, int y, int width, int height, GameState gameState,
					GameObjectEventsListener listener) {
		
		super(id, x, y, width, height, null, null, null, listener);
		this.gameState = gameState;
		setImages();
		// Captures the current value so that update only reacts to later changes.
		emptyPicture = gameState.activePicture.emptyPicture; 
		disable();
		if(emptyPicture) {
			disable();
		} else {
			enable();
		}
	}
	
	/**
	 * Toggles between checked and unchecked states. 
	 * @return Returns the new checked state.
	 */
	public boolean toggleButton() {
		// The flag flips before setImages so the appearance matches the returned state.
		erasing = !erasing;
		setImages();
		return erasing;
	}
	
	protected void setImages() {
		if(erasing) {
			setImages(TextureService.get(Assets.PaintScreen.btEraseClose[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btEraseClose[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btEraseClose[Assets.INDEX_DISABLED]));
		} else {
			setImages(TextureService.get(Assets.PaintScreen.btErase[Assets.INDEX_ENABLED]), 
					TextureService.get(Assets.PaintScreen.btErase[Assets.INDEX_TOUCHED]), 
					TextureService.get(Assets.PaintScreen.btErase[Assets.INDEX_DISABLED]));
		}
	}
	
	/**
	 * Each time we check if we have an empty or modified picture.
	 * If we have a modified picture we enable the button.
	 * When a picture is empty we prevent the user from erasing it. 
	 */
	@Override
	public void update(float dTime) {
		super.update(dTime);
		// Enable and disable are applied only when the empty state changes. Unlike BrowseButton,
		// erasing and its images are kept when the button is disabled.
		if(emptyPicture != gameState.activePicture.emptyPicture) {
			emptyPicture = gameState.activePicture.emptyPicture;
			if(emptyPicture) {
				disable();
			} else {
				enable();
			}
		} 
	}
}
