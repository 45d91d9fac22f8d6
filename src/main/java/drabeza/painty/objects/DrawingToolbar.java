package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

/**
 * Drawings toolbar used to choose the active drawing.
 */
public class DrawingToolbar extends SideToolbar {

	/**
	 * Starts at -1 so that drawingChanged reports true before the toolbar is first opened.
	 */
	int lastActiveDrawing = -1;

	/**
	 * Sets the initial drawing choice and a click sound. 
	 */
	public DrawingToolbar(String id, int x, int y, int width, int height, GameState gameState,
			AnimatedGameObjectEventsListener agoListener, GameObject highlight) {

		super(id, x, y, width, height, TextureService.get(Assets.PaintScreen.drawingToolbar), gameState, agoListener,
				highlight, 15);

		// activeDrawing is used directly as a 0-based index, unlike color and shape.
		activeButtonIndex = gameState.activeDrawing;
		xOffsetForHightlight = 3;
		clickSound = Assets.soundMagic;
	}

	/**
	 * Has the user changed his drawing choice since the toolbar was opened.
	 */
	public boolean drawingChanged() {
		return lastActiveDrawing != gameState.activeDrawing;
	}

	/**
	 * Remembers the current drawing choice when the toolbar opens.
	 */
	@Override
	public boolean start() {
		// Remembered only when opening. The closing start keeps it, so drawingChanged compares
		// against the choice made at open time.
		if(isClose()) {
			lastActiveDrawing = gameState.activeDrawing;
			activeButtonIndex = lastActiveDrawing;
			updateHighlightLocation();
		}
		return super.start();
	}

	/**
	 * Update the current drawing.
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {
		super.handleClick(obj, x, y);
		// Reads activeButtonIndex after super.handleClick has run.
		gameState.activeDrawing = activeButtonIndex;
	}
}
