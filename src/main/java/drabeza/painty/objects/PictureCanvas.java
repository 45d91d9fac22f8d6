/*
 * Draws the active picture cell by cell over the picture area, then draws the given drawing object
 * on top. While painting, it also works out whether the picture is empty. The picture starts as
 * empty only when no drawing is active, and any cell whose paint returns true marks it non-empty;
 * the result is written back to the picture.
 */
package drabeza.painty.objects;

import drabeza.framework.Graphics;
import drabeza.framework.implementation.GameObject;
import drabeza.painty.GameState;
import drabeza.painty.PictureData;
import drabeza.painty.Settings;

public class PictureCanvas extends GameObject {

    // attributes
    PictureData picture;
    GameObject drawingObject;
    GameState gameState;

    // constructor
    public PictureCanvas(String id, GameState gameState,
            GameObject drawingObject) {

        super(id, 0, 0, Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT,
                null, null, null, null);
        // The reference is captured once; if gameState.activePicture is later replaced, this
        // canvas keeps drawing the object it captured.
        picture = gameState.activePicture;

        this.gameState = gameState;
        this.drawingObject = drawingObject;
    }

    // overrides
    @Override
    public void present(Graphics g) {
        if (visible) {
            // painting errors are ignored
            try {
            	boolean emptyPicture = (gameState.activeDrawing == 0);
                for (int column = 1; column <= Settings.PICTURE_AREA_COLUMNS; column++) {
                    for (int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) {
                        if (picture.cells[column][row].paint(g, column, row)) {
                            emptyPicture = false;
                        }
                    }
                }
                picture.emptyPicture = emptyPicture;

            } catch (Exception e) {
            }
        }
        
        drawingObject.present(g);
    }
}
