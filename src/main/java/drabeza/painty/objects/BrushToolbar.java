/*
 * Side toolbar of brush shapes whose button strip follows the active brush color. It is built
 * already open at full visible width, with the highlight on the shape index minus one, and it
 * always paints a fixed background at x 285 before its buttons. update() swaps the strip only when
 * the color changes and the brush is not empty; a click sets the shape from the touched row.
 */
package drabeza.painty.objects;

import drabeza.framework.Graphics;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureAsset;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Toolbar for choosing brushes. 
 */
public class BrushToolbar extends SideToolbar {
	
	int lastColor = 0;
	TextureAsset background;
	
	public BrushToolbar(String id, int x, int y, int width, int height, GameState gameState, 
			GameObject highlight) {
			super(id, x, y, width, height, 
				TextureService.get(Assets.Brushes.brushToolbars[gameState.activeBrush.colorIndex]), 
				gameState, null, highlight, 15);
		
		activeButtonIndex = gameState.activeBrush.shapeIndex-1;
		visibleWidth = width;
		state = State.Open;
		background = TextureService.get(Assets.Brushes.brushToolbars[0]);
	}
	
	/*
	 * Draws a background beneath the toolbar and only then draws the toolbar buttons. 
	 */
	@Override
	public void present(Graphics g) {
		g.drawPixmap(background.asset, 285, 0, 
				background.x, background.y, background.width, background.height);
		if(visible) {
			super.present(g);
		}
	}
	
	/**
	 * Changes the toolbar images according to the selected brush color.
	 */
	@Override
	public void update(float dTime) {
		if(lastColor != gameState.activeBrush.colorIndex && !gameState.activeBrush.isEmpty()) {
			lastColor = gameState.activeBrush.colorIndex;
			setImages(TextureService.get(Assets.Brushes.brushToolbars[lastColor]));
			highlightActiveButton();
		}
	}
	
	/**
	 * Selects the new brush. 
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {
		super.handleClick(obj, x, y);
		// Rows are 30 pixels tall and shapes count from 1: a touch 65 pixels below the top gives
		// 65/30+1 = 3.
		gameState.activeBrush.shapeIndex = ((y-this.y)/30 + 1);
	}
}
