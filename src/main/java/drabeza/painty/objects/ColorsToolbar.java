/*
 * Side toolbar of brush colors, one 30-pixel row per color, that writes the touched row back into
 * the active brush.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Toolbar for choosing the brush color.
 */
public class ColorsToolbar extends SideToolbar {
	
	public ColorsToolbar(String id, int x, int y, int width, int height, 
			GameState gameState, AnimatedGameObjectEventsListener agoListener, GameObject highlight) {
		
		super(id, x, y, width, height, TextureService.get(Assets.PaintScreen.colorsToolbar), 
				 gameState, agoListener, highlight, 15);
		
		// Colors count from 1 while button indexes count from 0, hence the minus one; a click 95
		// pixels below the top sets color 95/30+1 = 4.
		activeButtonIndex = gameState.activeBrush.colorIndex-1;
		xOffsetForHightlight = 3;
	}
	
	/**
	 * Update the selected color.
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {
		super.handleClick(obj, x, y);
		gameState.activeBrush.colorIndex = ((y-this.y)/30 + 1);
	}
}
