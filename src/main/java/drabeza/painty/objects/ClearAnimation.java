/*
 * Grows an image out from the middle of its target area. The draw bound starts as a zero-size box
 * at the area's center, reset on every start(); each step adds 4 to width and height and calls
 * scale(-2, -2) until both exceed the image's size.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.TextureAsset;

/**
 * Clear animation object that scales the image step by step.
 */
public class ClearAnimation extends AnimatedGameObject {

	int dx = -2;
	int dy = -2;
	
	int finalWidth;
	int finalHeight;

	int xCenter;
	int yCenter;
	
	public ClearAnimation(String id, int x, int y, int width, int height, TextureAsset image,
			AnimatedGameObjectEventsListener agoListener) {
		super(id, x, y, 0, 0, image, null, null, null, agoListener);
		
		finalWidth = width;
		finalHeight = height;
		xCenter = finalWidth/2;
		yCenter = finalHeight/2;
		updateDrawBound(xCenter, yCenter, 0, 0);
		
		tickStep = 0.03f;
	}
	
	@Override
	public boolean start() {
		updateDrawBound(xCenter, yCenter, 0, 0);
		return super.start();
	}

	@Override
	protected void updateAnimation() {
		if(animating) {
			width += 4;
			height += 4;
			
			// Both sizes must pass the image's, and the step that first does so stops without
			// scaling.
			if(width > image.width && height > image.height) { 
				animating = false;
			} else {
				scale(dx,dy);
			}
		}
	}	
}
