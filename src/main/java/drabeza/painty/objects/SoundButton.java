package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class SoundButton extends GameObject {
	// indicates the current state of the sound button, which is reflected on the appearance of this button
	boolean soundEnabled;
	
	
	GameState gameState;

	public SoundButton(String id, int x, int y, int width, int height, GameState gameState, 
			GameObjectEventsListener listener) {
		// Images are passed as null here and assigned by setImages() below, once the state they
		// depend on is known.
		super(id, x, y, width, height, null, null, null, listener);
		// Must be assigned before setImages() runs, since that method chooses the image set from
		// this field.
		this.soundEnabled = gameState.soundEnabled;
		this.gameState = gameState;
	    setImages();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// check if the state of the sound button has changed, if so, then change its appearance
		if (soundEnabled != gameState.soundEnabled) {
			soundEnabled = gameState.soundEnabled;
			setImages();
		}
	}
	
	/**
	 * Sets the right images on this button based on what the current state of the button
	 */
	protected void setImages() {
	    // Both branches pass the same three indices, so soundOn and soundOff need at least three
	    // entries each.
	    if (soundEnabled) {
	        setImages(TextureService.get(Assets.WelcomeScreen.soundOn[Assets.INDEX_ENABLED]),
	                  TextureService.get(Assets.WelcomeScreen.soundOn[Assets.INDEX_TOUCHED]),
	                  TextureService.get(Assets.WelcomeScreen.soundOn[Assets.INDEX_DISABLED]));
	    } else {
	        setImages(TextureService.get(Assets.WelcomeScreen.soundOff[Assets.INDEX_ENABLED]),
                      TextureService.get(Assets.WelcomeScreen.soundOff[Assets.INDEX_TOUCHED]),
    	              TextureService.get(Assets.WelcomeScreen.soundOff[Assets.INDEX_DISABLED]));
	    }
	}

}
