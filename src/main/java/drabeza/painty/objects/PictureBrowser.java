/*
 * A sliding viewer that steps through gameState.savedPictures by index. Two offscreen buffers hold
 * the outgoing and incoming pictures. next and previous load the chosen picture into the spare
 * buffer and slide it in from one side while the current one leaves by the other; when both stop,
 * the buffers swap. stop slides the current picture out and ends in Closed. If allocating the
 * buffers runs out of memory, start, stop, next, previous and present retry through isMemoryOk and
 * do nothing while it keeps failing.
 */
package drabeza.painty.objects;

import android.graphics.Bitmap;

import drabeza.framework.Graphics;
import drabeza.framework.Pixmap;
import drabeza.framework.implementation.AndroidGraphics;
import drabeza.framework.implementation.AndroidPixmap;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureAsset;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.GameState;
import drabeza.painty.PictureCell;
import drabeza.painty.PictureFileService;
import drabeza.painty.Settings;

public class PictureBrowser extends AnimatedGameObject {
    // attributes
    final int STEP_IN_PIXEL = 3;

    // ui
    int direction = 0;
    boolean sliding = true;
    /**
     * -1 before any picture is shown, so the first next() moves to index 0.
     */
    int currentPictureIndex = -1;
    PictureGraphics tmpPicture;
    PictureGraphics currentPicture;
    PictureGraphics nextPicture;
    PictureData loadedPicture;
    State state = State.Closing;
    GameState gameState;
    boolean outOfMemory = false;
    BrowseButton btBrowse;

    // constructor
    public PictureBrowser(String id, int x, int y, int width, int height,
            GameObjectEventsListener goListener,
            AnimatedGameObjectEventsListener agoListener, BrowseButton btBrowse) {
        
        super(id, x, y, width, height, null, null, null, goListener,
                agoListener);

        try {
            currentPicture = new PictureGraphics(Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT);
            nextPicture = new PictureGraphics(Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT);
            loadedPicture = new PictureData();
        } catch (OutOfMemoryError e) {
            outOfMemory = true;
        }

        gameState = Settings.gameState;
        this.btBrowse = btBrowse;
    }

    // public methods
    public boolean isOpening() {
        return State.Opening == state;
    }

    public boolean isClosing() {
        return State.Closing == state;
    }

    public boolean isClosed() {
        return State.Closed == state;
    }

    public boolean isBrowsing() {
        return State.Browsing == state;
    }

    public boolean isChangingState() {
        return State.Opening == state || State.Closing == state;
    }

    public void deletePicture() {
        // The returned count is treated as the number of pictures left. If none remain, the
        // browser closes and the browse button toggles. If the deleted picture was last (index 4
        // with 4 left), it steps back to index 3. Otherwise the index is decremented so next()
        // lands on the same index, which now holds the following picture.
        int pictureCount = PictureFileService.deletePicture(currentPictureIndex);
        if (pictureCount == 0){
            this.stop();
            btBrowse.toggleButton();
        } else if (currentPictureIndex == pictureCount) {
            this.previous(); // reached the end
        } else {
            currentPictureIndex--; // next will assume picture is deleted
            this.next();
        }
    }

    public void editPicture() {
        // loadedPicture holds the data last loaded for currentPictureIndex, so the cells, drawing
        // and file name copied into gameState are those of the picture being browsed.
        PictureFileService.savePicture();

        gameState.activePicture.setPicture(loadedPicture.cells,
                loadedPicture.isEmpty);
        gameState.activeDrawing = loadedPicture.drawingId;
        gameState.pictureFileName = loadedPicture.fileName;

        Settings.saveState();

        stop();
        btBrowse.toggleButton();
    }

    // override
    @Override
    public boolean start() {
        boolean started = false;

        if (isMemoryOk()) {
            // if a picture is showing, reload the same picture
            if (currentPicture.active) {
                // next() increments the index straight back, so index 2 becomes 1 and then 2
                // again. Clearing active keeps the old buffer from sliding out.
                currentPictureIndex--;
                currentPicture.active = false;
            }

            next();
            state = State.Opening;
            started = true;
        }

        return started;
    }

    @Override
    public void stop() {
        if (isMemoryOk()) {
            // Direction 1 sends the current picture right to xFinal = +width. The spare buffer is
            // deactivated so it does not move, and with state Closing, updateAnimation ends in
            // Closed instead of swapping buffers.
            direction = 1;
            tickStep = 0.001f;
            nextPicture.active = false;
            if (currentPicture.active) {
                currentPicture.byebye(direction);
            }
            state = State.Closing;
            super.start();
        }
    }

    /**
     * The current picture is sent out before loadPicture refills nextPicture, which enters from
     * the opposite side. With direction 1, the new picture starts at -width and moves right to 0
     * while the old one heads to +width.
     */
    protected void start(int direction) {
        this.direction = direction;
        tickStep = 0.0001f;
        if (currentPicture.active) {
            currentPicture.byebye(direction);
        }
        loadPicture();
        disable();

        super.start();
        show();
    }

    public boolean next() {
        boolean started = false;

        if (!animating && isMemoryOk() && currentPictureIndex + 1 < gameState.savedPictures.size()) {
            currentPictureIndex++;
            start(1);
            started = true;
        }

        return started;
    }

    public boolean previous() {
        boolean started = false;

        if (!animating && isMemoryOk() && currentPictureIndex - 1 >= 0) {
            currentPictureIndex--;
            start(-1);
            started = true;
        }

        return started;
    }

    @Override
    protected void updateAnimation() {
        // Both active buffers advance on every tick, and the slide ends only when neither is still
        // moving. nextPicture.advance() is written first in the OR so short-circuiting never skips
        // it.
        if (animating) {

            sliding = false;
            if (currentPicture.active) {
                sliding = currentPicture.advance();
            }
            if (nextPicture.active) {
                sliding = nextPicture.advance() || sliding;
            }

            if (!sliding) {
                animating = false;
                if (State.Closing == state) {
                    state = State.Closed;
                } else {

                    // swap buffers
                    tmpPicture = nextPicture;
                    nextPicture = currentPicture;
                    currentPicture = tmpPicture;
                    state = State.Browsing;
                }
            }

            tickStep += 0.0003f;
        }
    }

    @Override
    public void present(Graphics g) {
        if (visible && isMemoryOk()) {
            // Drawn first so currentPicture ends up on top where the two overlap.
            if (nextPicture.active)
                g.drawPixmap(nextPicture.asPixmap(), nextPicture.x,
                        nextPicture.y);
            if (currentPicture.active)
                g.drawPixmap(currentPicture.asPixmap(), currentPicture.x,
                        currentPicture.y);
        }
    }

    @Override
    public void dispose() {
        currentPicture.dispose();
        nextPicture.dispose();

        super.dispose();
    }

    // supporting classes and enums
    protected enum State {
        Browsing, Opening, Closing, Closed
    }

    // private methods
    private void loadPicture() {

        try {
            // Any exception from loading or painting is dropped; start(int) continues with its
            // animation either way.
            PictureFileService.loadPicture(currentPictureIndex, loadedPicture);
            nextPicture.newPicture(loadedPicture, direction);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true once all three objects exist; a failure leaves outOfMemory set so the next call
     * tries again.
     */
    private boolean isMemoryOk() {
        if (outOfMemory) {
            // retry the allocation that failed earlier
            try {
                currentPicture = new PictureGraphics(Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT);
                nextPicture = new PictureGraphics(Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT);
                loadedPicture = new PictureData();

                outOfMemory = false;
            } catch (OutOfMemoryError e) {
                outOfMemory = true;
            }
        }
        return !outOfMemory;
    }

    // supporting classes
    public class PictureData {

        public PictureCell[][] cells;
        public boolean isEmpty;
        public int drawingId;
        public String fileName;

        /**
         * Sized one larger in each dimension and filled from index 1. Valid cells are 1..COLUMNS
         * by 1..ROWS, and column 0 and row 0 stay null; the loops in this class and in
         * PictureCanvas use the same 1-based range.
         */
        public PictureData() {
        	cells = new PictureCell[Settings.PICTURE_AREA_COLUMNS+1][Settings.PICTURE_AREA_ROWS+1];
            for (int column = 1; column <= Settings.PICTURE_AREA_COLUMNS; column++) {
                for (int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) {
                    cells[column][row] = new PictureCell();
                }
            }
        }
    }

    /**
     * An offscreen drawing surface with its own slide position. newPicture places it one picture
     * width off to one side, byebye sets a target one width off the other way, and advance moves
     * it 8 pixels per call toward xFinal.
     */
    class PictureGraphics extends AndroidGraphics {
        final int STEP_IN_PIXEL = 8;
        Pixmap pixmap;
        boolean sliding = false;
        boolean active = false;
        int direction = 0;
        int x, y;
        int xFinal;

        PictureGraphics(int width, int height) {

            super(null, Bitmap.createBitmap(width, height,
                    Bitmap.Config.RGB_565));
        }

        void newPicture(PictureData data, int direction) {

            updatePicture(data);
            x = -direction * Settings.PICTURE_AREA_WIDTH;
            y = 0;
            this.direction = direction;
            active = true;
            sliding = true;
            xFinal = 0;
        }

        void updatePicture(PictureData data) {

            this.clear(-1);
            // paint the painting into the buffered picture
            // for retrieval when browsing the picture
            for (int column = 1; column <= Settings.PICTURE_AREA_COLUMNS; column++) {
                for (int row = 1; row <= Settings.PICTURE_AREA_ROWS; row++) {
                    data.cells[column][row].paint(this, column, row);
                }
            }

            // if has drawing, draw it onto the picture as well
            if (data.drawingId > 0) {
                TextureAsset drawing = TextureService
                        .get(Assets.PaintScreen.drawings[data.drawingId - 1]);
                this.drawPixmap(drawing.asset, 0, 0, drawing.x, drawing.y,
                        drawing.width, drawing.height);
            }
        }

        void byebye(int direction) {
            // Writes direction and xFinal on currentPicture rather than on this instance; every
            // call here is currentPicture.byebye, so both refer to the same buffer.
            currentPicture.direction = direction;
            currentPicture.xFinal = direction * Settings.PICTURE_AREA_WIDTH;
            sliding = true;
        }

        // class methods
        public boolean advance() {
            // With direction 1, x at -20 and xFinal 0: x becomes -12, then -4, then 4, which is
            // clamped to 0, and false is returned.
            x += direction * STEP_IN_PIXEL;
            if ((direction > 0 && x >= xFinal)
                    || (direction < 0 && x <= xFinal)) {
                x = xFinal;
                sliding = false; // slide completed
            }

            return sliding;
        }

        void dispose() {
            pixmap = null;
            frameBuffer.recycle();
        }

        Pixmap asPixmap() {
            // The wrapper over frameBuffer is built once and reused; dispose clears it before
            // recycling the bitmap.
            if (pixmap == null) {
                pixmap = new AndroidPixmap(frameBuffer, Graphics.PixmapFormat.RGB565);
            }

            return pixmap;
        }
    }
}
