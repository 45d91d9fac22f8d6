/*
 * Highlight for toolbar buttons that steps through the frames of the highlight texture strip while
 * its animation runs.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.framework.implementation.TextureStripAsset;
import drabeza.painty.Assets;

/**
 * An animated highlight for toolbar buttons.  
 */
public class ButtonHighlight extends AnimatedGameObject {
	TextureStripAsset theImage;
	
	public ButtonHighlight(String id, int x, int y, int width, int height) {
		super(id, x, y, width, height, 
			TextureService.get(Assets.PaintScreen.highlightButton), null, null, null, null);
		// Kept typed as a TextureStripAsset so updateAnimation() can call nextFrame() on it each
		// step.
		theImage = (TextureStripAsset)TextureService.get(Assets.PaintScreen.highlightButton);
		tickStep = 0.05f;
	}
	
	@Override
	public boolean start() {
		return super.start();
	}
	
	@Override
	public void stop() {
		super.stop();
	}
	
	@Override
	protected void updateAnimation() {
		if(animating) {
			theImage.nextFrame();
		}
	}
}
