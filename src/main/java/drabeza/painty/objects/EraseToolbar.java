/*
 * A two-button side toolbar whose second button never stays selected. The base class turns a
 * click's y into a button index and moves the highlight. This class then checks the index: if it
 * is the second button, it starts the clear-confirmation animation and sets the selection back to
 * the first button.
 */
package drabeza.painty.objects;

import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class EraseToolbar extends SideToolbar {
    private final int ERASE_INDEX = 0;
    private final int CLEAR_INDEX = 1;

    AnimatedGameObject clearMsgBox;

    public EraseToolbar(String id, int x, int y, int width, int height,
            GameState gameState, AnimatedGameObjectEventsListener agoListener,
            GameObject highlight, AnimatedGameObject clearMsgBox) {
        super(id, x, y, width, height, TextureService.get(Assets.PaintScreen.eraseToolbar), gameState,
                agoListener, highlight, 2);

        activeButtonIndex = ERASE_INDEX;
        xOffsetForHightlight = 3;
        yOffsetForHightlight = 5;
        buttonHeight = 40;
        playClickSound = false;
        this.clearMsgBox = clearMsgBox;
    }

    @Override
    public void enable() {
        // Reset before super.enable so that, if the toolbar is already open, the highlight is
        // placed on the erase button.
        activeButtonIndex = ERASE_INDEX;
        super.enable();
    }

    @Override
    public void handleClick(GameObject obj, int x, int y) {
        super.handleClick(obj, x, y);

        // With buttonHeight 40, a click 50 pixels below the toolbar's top gives index 50/40 = 1,
        // so the message box starts and the index returns to 0.
        if (activeButtonIndex != ERASE_INDEX) {
            if (CLEAR_INDEX == activeButtonIndex) {
                clearMsgBox.start();
                activeButtonIndex = ERASE_INDEX;
            }
        }
    }

}
