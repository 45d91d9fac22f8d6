/*
 * A save button that is enabled when the active picture's pictureModified flag is set. The flag is
 * cached. The constructor applies it in both directions, and update re-applies it only on frames
 * where the cached copy and the game state differ.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class SaveButton extends GameObject {
    GameState gameState;
    boolean pictureModified;

    public SaveButton(String id, int x, int y, int width, int height,
            GameState gameState, GameObjectEventsListener listener) {

        super(id, x, y, width, height, TextureService
                .get(Assets.PaintScreen.btSave[Assets.INDEX_ENABLED]), TextureService
                .get(Assets.PaintScreen.btSave[Assets.INDEX_TOUCHED]), TextureService
                .get(Assets.PaintScreen.btSave[Assets.INDEX_DISABLED]), listener);

        this.pictureModified = gameState.activePicture.pictureModified;
        this.gameState = gameState;

        if (pictureModified) {
            this.enable();
        } else {
            this.disable();
        }
    }

    @Override
    public void update(float deltaTime) {

        super.update(deltaTime);

        // Compares against the cached flag, not the button's own enabled state, so an enable or
        // disable made by other code stays until pictureModified next changes.
        if (this.pictureModified != gameState.activePicture.pictureModified) {

            pictureModified = gameState.activePicture.pictureModified;
            if (pictureModified) {
                this.enable();
            } else {
                this.disable();
            }
        }
    }	
}
