/*
 * A redo button whose enabled state follows whether the active picture can redo. The constructor
 * disables it when redo is unavailable. Each update compares the cached flag with a fresh query
 * and calls enable or disable only when the value changes.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class RedoButton extends GameObject {
    GameState gameState;
    boolean redoAvailable;

    public RedoButton(String id, int x, int y, int width, int height,
            GameState gameState, GameObjectEventsListener listener) {

        super(id, x, y, width, height, TextureService
                .get(Assets.PaintScreen.btRedo[Assets.INDEX_ENABLED]), TextureService
                .get(Assets.PaintScreen.btRedo[Assets.INDEX_TOUCHED]), TextureService
                .get(Assets.PaintScreen.btRedo[Assets.INDEX_DISABLED]), listener);

        this.redoAvailable = gameState.activePicture.isRedoAvailable();
        this.gameState = gameState;

        if (!redoAvailable) {
            this.disable();
        }
    }

    @Override
    public void update(float deltaTime) {

        super.update(deltaTime);

        // isRedoAvailable is queried every frame, but enable and disable run only on a change, so
        // an enabled state set elsewhere persists until availability flips.
        if (this.redoAvailable != gameState.activePicture.isRedoAvailable()) {

            redoAvailable = gameState.activePicture.isRedoAvailable();
            if (this.redoAvailable) {
                this.enable();
            } else {
                this.disable();
            }
        }
    }	
}
