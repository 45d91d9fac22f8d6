package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class UndoButton extends GameObject {
    // indicates if a previous step is available, in other words, is it worthy
    // to allow the user to click the undo button?
    boolean undoAvailable;

    GameState gameState;

    public UndoButton(String id, int x, int y, int width, int height,
                      GameState gameState, GameObjectEventsListener listener) {
        super(id, x, y, width, height,
        	TextureService.get(Assets.PaintScreen.btUndo[Assets.INDEX_ENABLED]),
        	TextureService.get(Assets.PaintScreen.btUndo[Assets.INDEX_TOUCHED]),
            TextureService.get(Assets.PaintScreen.btUndo[Assets.INDEX_DISABLED]),
            listener);
        
        // Requires gameState.activePicture to be non-null when the button is built.
        this.undoAvailable = gameState.activePicture.isUndoAvailable();
        this.gameState = gameState;
        
        // set appearance accordng to current state
        if (!undoAvailable) {
        	// The button starts disabled when nothing can be undone yet.
        	this.disable();
        }
    }

    @Override
    public void update(float deltaTime) {
    	super.update(deltaTime);
    	
        // check if a previous step is available, if any state change
    	// is detected, then change the appearance of the button
    	// accordingly
    	if (undoAvailable != gameState.activePicture.isUndoAvailable()) {
    		undoAvailable = gameState.activePicture.isUndoAvailable();
    		if (undoAvailable) {
    			this.enable();
    		} else {
    			this.disable();
    		}
    	}
    }
}
