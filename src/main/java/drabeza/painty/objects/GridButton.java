/*
 * A grid toggle button whose images follow the grid flag in the shared game state. The constructor
 * copies the flag and loads the matching textures. Each update compares that cached copy with the
 * game state and reloads images only when they differ, so textures are not fetched every frame.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class GridButton extends GameObject {
    GameState gameState;
    boolean gridOn;

    public GridButton(String id, int x, int y, int width, int height,
            GameState gameState, GameObjectEventsListener listener) {
        super(id, x, y, width, height, null, null, null, listener);

        this.gridOn = gameState.gridOn;
        this.gameState = gameState;
        setImages();
    }

    @Override
    public void update(float deltaTime) {

        super.update(deltaTime);

        if (this.gridOn != gameState.gridOn) {
            gridOn = gameState.gridOn;
            setImages();
        }
    }
    
    /**
     * Picks enabled, touched and disabled images from the array that matches the cached gridOn,
     * not the game state, so gridOn must be updated before calling this.
     */
    protected void setImages() {
        if (gridOn) {
            setImages(TextureService.get(Assets.PaintScreen.btGridOn[Assets.INDEX_ENABLED]),
                    TextureService.get(Assets.PaintScreen.btGridOn[Assets.INDEX_TOUCHED]), 
                    TextureService.get(Assets.PaintScreen.btGridOn[Assets.INDEX_DISABLED]));
        } else {
            setImages(TextureService.get(Assets.PaintScreen.btGridOff[Assets.INDEX_ENABLED]),
                    TextureService.get(Assets.PaintScreen.btGridOff[Assets.INDEX_TOUCHED]),
                    TextureService.get(Assets.PaintScreen.btGridOff[Assets.INDEX_DISABLED]));
        }
    }
}
