/*
 * Builds the painting screen as layered game objects: backgrounds, grid, drawing overlay, picture
 * canvas, picture browser, slide-out toolbars, message boxes and a row of buttons. It then routes
 * clicks, touches, drags and animation callbacks to them by comparing object ids. Opening a
 * toolbar or dialog calls disableObjects, and the matching animationDone calls
 * restoreObjectsLastState, so each open or close depends on its animation finishing. Touching or
 * dragging on the picture paints one cell of the shared GameState picture with the active brush.
 * Erase mode saves the brush in lastBrush and restores it on exit, after a clear, or on dispose.
 * update checks state each frame to leave erase mode once the picture is empty and to swap the
 * drawing overlay.
 */
package drabeza.painty.screens;

import drabeza.framework.Game;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AudioPlayer;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.BrushId;
import drabeza.painty.GameState;
import drabeza.painty.PictureData;
import drabeza.painty.PictureFileService;
import drabeza.painty.Settings;
import drabeza.painty.objects.BrowseButton;
import drabeza.painty.objects.BrushToolbar;
import drabeza.painty.objects.ButtonHighlight;
import drabeza.painty.objects.ClearAnimation;
import drabeza.painty.objects.ClearMessageBox;
import drabeza.painty.objects.ColorsButton;
import drabeza.painty.objects.ColorsToolbar;
import drabeza.painty.objects.DeletePictureMessageBox;
import drabeza.painty.objects.DrawingButton;
import drabeza.painty.objects.DrawingToolbar;
import drabeza.painty.objects.EditMessageBox;
import drabeza.painty.objects.EraseButton;
import drabeza.painty.objects.EraseToolbar;
import drabeza.painty.objects.GridButton;
import drabeza.painty.objects.PictureBrowser;
import drabeza.painty.objects.PictureCanvas;
import drabeza.painty.objects.RedoButton;
import drabeza.painty.objects.SaveButton;
import drabeza.painty.objects.SideToolbar;
import drabeza.painty.objects.UndoButton;

public class PaintScreen extends AbstractScreen {
    GameState gameState = null;
    AnimatedGameObject buttonHighlight = null;
    SideToolbar colorsTb = null;
    SideToolbar eraseTb = null;
    SideToolbar brushTb = null;
    DrawingToolbar drawingTb = null;
    /**
     * Set true at the start of every handleClick and cleared by the branches that should stay
     * silent; read once at the end to decide whether to play the click sound.
     */
    boolean clickSound = false;
    /**
     * Holds the user's brush while erase mode replaces gameState.activeBrush, so leaving erase
     * mode, finishing a clear, or disposing can put it back.
     */
    BrushId lastBrush = new BrushId();
    /**
     * Starts at -1 so the first update sees a change for any other activeDrawing value, and then
     * hides or loads the overlay.
     */
    int lastDrawing = -1;
    PictureData picture = null;
    /**
     * Guards playPaintingMusic so that a stream of drag events starts the music only once.
     */
    boolean playingPaintMusic = false;

    GameObject screenBackground;

    AnimatedGameObject clearAnimation;

    ClearMessageBox clearMsgBox;
    DeletePictureMessageBox deleteMsgBox;
    EditMessageBox editMsgBox;

    GameObject grid, drawing;

    PictureBrowser pictureBrowser;



    /**
     * Each id is given to one game object, compared with equalsIgnoreCase in the handlers, and
     * used as a key into gameObjectsByName, so an id has to match in all three places.
     */
    private class ObjectsIDs {
        static final String browseBt = "browseBt";
        static final String brushesTb = "brushesTb";
        static final String clearAnimation = "clearAnimation";
        static final String clearMsgBox = "clearMsgBox";
        static final String colorsBt = "colorsBt";
        static final String colorsTb = "colorsTb";
        static final String deleteMsgBox = "deleteMsgBox";
        static final String drawing = "drawing";
        static final String drawingBt = "drawingBt";
        static final String drawingTb = "drawingTb";
        static final String editMsgBox = "editMsgBox";
        static final String eraseBt = "eraseBt";
        static final String eraseTb = "eraseTb";
        static final String grid = "grid";
        static final String gridBt = "gridBt";
        static final String highlight = "highlight";
        static final String pictureBg = "pictureBg";
        static final String pictureBrowser = "pictureBrowser";
        static final String redoBt = "redoBt";
        static final String saveBt = "saveBt";
        static final String screenBg = "screenBg";
        static final String thePicture = "thePicture";
        static final String undoBt = "undoBt";
    }



    public PaintScreen(Game game) {
        super(game);
        this.gameState = Settings.gameState;
        // picture keeps the activePicture reference held when the screen is built, and the undo,
        // redo, paint and emptiness checks all go through this reference.
        this.picture = gameState.activePicture;
    }

    @Override
    protected boolean initializeScreen() {
        gameState = Settings.gameState;
        
        // Gesture detection stays off except while the picture browser is open; the browse click
        // turns it on and the browser's close animation turns it off again.
        game.getGestureDetectionConfiguration().disable();

        // The browse button is built first because the PictureBrowser constructor receives it, but
        // it is registered later with the other bottom-row buttons.
        BrowseButton btBrowse = new BrowseButton(ObjectsIDs.browseBt, 55, 450, 30, 30, gameState, this);

        // The highlight is shared by the brush, colors, erase and drawing toolbars, so it must
        // exist before they are built; it stays hidden until it is registered and started at the
        // end.
        buttonHighlight = new ButtonHighlight(ObjectsIDs.highlight,0,0, 30, 30);
        buttonHighlight.hide();

        //background
        screenBackground = new GameObject(ObjectsIDs.screenBg,
                0, 0, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT,
                TextureService.get(Assets.PaintScreen.screenBackground),
                null, null, this);
        addGameObject(screenBackground, true, false);

        //drawing background
        GameObject pictureBg = new GameObject(ObjectsIDs.pictureBg,
                0, 0,
                Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT,
                TextureService.get(Assets.PaintScreen.pictureDefaultBackground),
                null, null, this);
        addGameObject(pictureBg, true, false);

        //create clear animation
        clearAnimation = new ClearAnimation(ObjectsIDs.clearAnimation,
                0, 0,
                Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT,
                TextureService.get(Assets.PaintScreen.clearAnimation),
                this);
        clearAnimation.hide();
        addGameObject(clearAnimation, false, true);

        // grid over the background
        grid = new GameObject(ObjectsIDs.grid,
                0, 0,
                Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT,
                TextureService.get(Assets.PaintScreen.grid), null, null, null);
        // The grid is disabled, and only its visibility changes: it follows gameState.gridOn here,
        // in the grid button handler, and when toolbars or the browser close.
        grid.disable();
        addGameObject(grid, false, false);
        if(!gameState.gridOn) {
            grid.hide();
        }

        //the drawing
        drawing = new GameObject(ObjectsIDs.drawing,
                0, 0,
                Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT,
                TextureService.get(Assets.PaintScreen.drawings[0]),
                null, null, this);
        // The overlay object starts with the first drawing texture; update later loads
        // drawings[activeDrawing - 1] into it or hides it when activeDrawing is 0.
        addGameObject(new PictureCanvas(ObjectsIDs.thePicture,
                gameState,
                drawing),
                false, false);

        pictureBrowser = new PictureBrowser(ObjectsIDs.pictureBrowser,
                0, 0,
                Settings.PICTURE_AREA_WIDTH, Settings.PICTURE_AREA_HEIGHT,
                this,
                this,
                btBrowse);
        pictureBrowser.hide();
        addGameObject(pictureBrowser, true, true);

        //right hand toolbar
        brushTb = new BrushToolbar(ObjectsIDs.brushesTb,
                287, 0,
                30, 450,
                gameState,
                buttonHighlight);
        addGameObject(brushTb, true, true);

        //colors browser
        colorsTb = new ColorsToolbar(ObjectsIDs.colorsTb,
                285, 0,
                35, 450,
                gameState,
                this, buttonHighlight);
        colorsTb.disable();
        addGameObject(colorsTb, true, true);

        clearMsgBox = new ClearMessageBox(ObjectsIDs.clearMsgBox,
                30, 0,
                225, 141,
                gameState, this);
        clearMsgBox.disable();
        addGameObject(clearMsgBox, true, true);

        // This box is passed into the EditMessageBox constructor, so it is built first, but it is
        // registered after the edit box.
        deleteMsgBox = new DeletePictureMessageBox(ObjectsIDs.deleteMsgBox,
                30, 0,
                225, 141,
                gameState);
        deleteMsgBox.disable();

        editMsgBox = new EditMessageBox(ObjectsIDs.editMsgBox,
                30, 0,
                225, 141,
                pictureBrowser,
                gameState, this, deleteMsgBox);
        editMsgBox.disable();
        addGameObject(editMsgBox, true, true);
        addGameObject(deleteMsgBox, true, true);

        //erase browser
        eraseTb = new EraseToolbar(ObjectsIDs.eraseTb,
                285, 0,
                35, 450,
                gameState,
                this, buttonHighlight, clearMsgBox);
        eraseTb.disable();
        addGameObject(eraseTb, true, true);

        //drawing menu
        drawingTb = new DrawingToolbar(ObjectsIDs.drawingTb,
                285, 0,
                35, 450,
                gameState,
                this, buttonHighlight);
        drawingTb.disable();
        addGameObject(drawingTb, true, true);

        eraseTb.disable();
        addGameObject(eraseTb, true, true);

        objectsToPresent.add(buttonHighlight);
        objectsToPresent.add(clearAnimation);
        objectsToPresent.add(screenBackground);

        GameObject gridBt = new GridButton(ObjectsIDs.gridBt,
                0, 450, 30, 30,
                gameState, this);
        addGameObject(gridBt, true, true);

        addGameObject(btBrowse, true, true);

        GameObject drawingBt = new DrawingButton(ObjectsIDs.drawingBt,
                95, 450, 30, 30,
                this);
        addGameObject(drawingBt, true, true);

        GameObject saveBt = new SaveButton(ObjectsIDs.saveBt,
                135, 450, 30, 30,
                gameState, this);
        addGameObject(saveBt, true, true);

        GameObject eraseBt = new EraseButton(ObjectsIDs.eraseBt,
                175, 450, 30, 30,
                gameState,
                this);
        addGameObject(eraseBt, true, true);

        GameObject redoBt = new RedoButton(ObjectsIDs.redoBt,
                215, 450, 30, 30,
                gameState,
                this);
        addGameObject(redoBt, true, true);

        GameObject undoBt = new UndoButton(ObjectsIDs.undoBt,
                255, 450, 30, 30,
                gameState,
                this);
        addGameObject(undoBt, true, true);

        GameObject colorsBt = new ColorsButton(ObjectsIDs.colorsBt,
                287,
                450, 30, 30,
                this);
        addGameObject(colorsBt, true, false);

        addGameObject(buttonHighlight, false, true);
        buttonHighlight.start();

        // Seeds lastBrush with the current brush, so a restore that happens before erase mode is
        // ever entered is harmless.
        lastBrush.clone(gameState.activeBrush);

        return true;
    }

    @Override
    public void onSwipe(int direction) {
        // A left swipe flips back, a right swipe flips forward through the saved pictures
        switch(direction) {
            case SWIPE_LEFT:
                // previous and next report whether the page actually moved, so the flip sound
                // plays only then.
                if (pictureBrowser.previous()) {
                    AudioPlayer.play(Assets.soundPageFlip);
                }
                break;
            case SWIPE_RIGHT:
                if (pictureBrowser.next()) {
                    AudioPlayer.play(Assets.soundPageFlip);
                }
                break;
        }
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void handleClick(GameObject obj, int x, int y) {
        // Only the grid, undo, redo and save clicks and a browse-open click play the click sound;
        // every other branch clears this flag.
        clickSound = true;
        if(obj.id.equalsIgnoreCase(ObjectsIDs.gridBt)) {
            gameState.gridOn = !gameState.gridOn;
            if(gameState.gridOn) {
                grid.show();
            }
            else {
                grid.hide();
            }
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.colorsBt)) {
            // toggleButton returns true when the button moves to its open state, and only then are
            // the other objects disabled. colorsTb.start() runs either way, animating open or
            // closed, and animationDone re-enables the button.
            if (((ColorsButton)obj).toggleButton()) {
                disableObjects();
            }
            obj.disable();
            buttonHighlight.hide();
            colorsTb.start();
            clickSound = false;
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.undoBt)) {
            picture.undo();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.redoBt)) {
            picture.redo();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.eraseBt)) {
            // Entering erase mode locks the brush, colors, drawing and browse controls. It saves
            // the user's brush and switches to BrushId (0, 0); leaving reverses both steps.
            if(((EraseButton)obj).toggleButton()) {
                brushTb.disable();
                gameObjectsByName.get(ObjectsIDs.colorsBt).disable();
                gameObjectsByName.get(ObjectsIDs.drawingBt).disable();
                gameObjectsByName.get(ObjectsIDs.browseBt).disable();

                lastBrush.clone(gameState.activeBrush);
                gameState.activeBrush.set(0, 0);
            }
            else {
                brushTb.enable();
                gameObjectsByName.get(ObjectsIDs.colorsBt).enable();
                gameObjectsByName.get(ObjectsIDs.drawingBt).enable();
                gameObjectsByName.get(ObjectsIDs.browseBt).enable();

                gameState.activeBrush.clone(lastBrush);
            }
            // The button stays disabled during the toolbar animation; the eraseTb animationDone
            // re-enables it only if the picture is not empty.
            obj.disable();
            buttonHighlight.hide();
            eraseTb.start();
            clickSound = false;
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.drawingBt)) {
            if (((DrawingButton)obj).toggleButton()) {
                disableObjects();
            }
            obj.disable();
            buttonHighlight.hide();
            drawingTb.start();
            clickSound = false;
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.saveBt)) {
            PictureFileService.savePicture();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.browseBt)) {
            if(((BrowseButton)obj).toggleButton()) {
                // start returns false when the browser cannot open; the button's toggle is then
                // undone by toggling it a second time.
                if(pictureBrowser.start()) {
                    disableObjects();
                    editMsgBox.start();
                    buttonHighlight.hide();
                    // The gesture region starts at y 141, just below the edit message box, which
                    // sits at y 0 with a height of 141, so swipes on the box are not taken as page
                    // flips.
                    game.getGestureDetectionConfiguration().setDetectionRegion(0, 141, 285, 450);
                    game.getGestureDetectionConfiguration().enable();
                    obj.disable();
                    clickSound = true;
                }
                else {
                    ((BrowseButton)obj).toggleButton();
                }
            }
            else {
                // Closing the browser toggles the edit box away and stops the browser; the browse
                // button is re-enabled in the pictureBrowser animationDone.
                editMsgBox.start();
                pictureBrowser.stop();
                obj.disable();
                clickSound = false;
            }
        }
        else {
            clickSound = false;
        }

        if(clickSound) {
            AudioPlayer.play(Assets.soundClick);
        }
    }

    @Override
    public void handleTouch(GameObject obj, int x, int y) {
        if(obj.id.equalsIgnoreCase(ObjectsIDs.pictureBg)) {
            // While the colors or drawing toolbar is open, a tap on the picture closes that
            // toolbar instead of painting. pictureBg is disabled until the close animation
            // restores object states.
            if(colorsTb.isOpen()) {
                ((ColorsButton) gameObjectsByName.get(ObjectsIDs.colorsBt)).toggleButton();
                buttonHighlight.hide();
                colorsTb.start();
                obj.disable();
            }
            else if(drawingTb.isOpen()) {
                ((DrawingButton)gameObjectsByName.get(ObjectsIDs.drawingBt)).toggleButton();
                buttonHighlight.hide();
                drawingTb.start();
                obj.disable();
            }
            else {
                // Cell indices are 1-based and come from integer division; for example, with a
                // cell width of 20, x = 45 gives 45 / 20 + 1 = 3.
                picture.setCellImage(x/Settings.PICTURE_CELL_WIDTH + 1, y/Settings.PICTURE_CELL_HEIGHT + 1, gameState.activeBrush);
            }
        }
    }

    @Override
    public void handleDragging(GameObject obj, int x, int y) {
        // Mirrors handleTouch, but painting by drag also starts the painting music, which update
        // stops once no touch is active.
        if(obj.id.equalsIgnoreCase(ObjectsIDs.pictureBg)) {
            if(colorsTb.isOpen()) {
                ((ColorsButton) gameObjectsByName.get(ObjectsIDs.colorsBt)).toggleButton();
                buttonHighlight.hide();
                colorsTb.start();
                obj.disable();
            }
            else if(drawingTb.isOpen()) {
                ((DrawingButton)gameObjectsByName.get(ObjectsIDs.drawingBt)).toggleButton();
                buttonHighlight.hide();
                drawingTb.start();
                obj.disable();
            }
            else {
                picture.setCellImage(x / Settings.PICTURE_CELL_WIDTH + 1, y / Settings.PICTURE_CELL_HEIGHT + 1, gameState.activeBrush);
                playPaintingMusic();
            }
        }
    }

    @Override
    public void animationStarted(AnimatedGameObject obj) {
        if(obj.id.equalsIgnoreCase(ObjectsIDs.clearMsgBox)) {
            // The clear box's opening animation disables the rest of the screen; its close is
            // handled in animationDone.
            if (clearMsgBox.isClose()) {
                disableObjects();
            }
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.clearAnimation)) {
            obj.show();
            gameState.clearingPicture = true;
            // autoPresent stays off and gameState.clearingPicture stays set while the clear
            // animation plays; the clearAnimation branch of animationDone resets both.
            autoPresent = false;
            AudioPlayer.play(Assets.soundClear);
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.pictureBrowser)) {
            // When the browser starts closing, the grid is shown again early if it is on, rather
            // than waiting for the close animation to finish.
            if(pictureBrowser.isClosing() && gameState.gridOn) {
                grid.show();
            }
        }
    }

    @Override
    public void animationDone(AnimatedGameObject obj) {
        if(obj.id.equalsIgnoreCase(ObjectsIDs.colorsTb)) {
            // A closed toolbar restores the saved object states. An opened one re-enables
            // pictureBg so that a tap on the picture can close it.
            if(colorsTb.isClose()) {
                restoreObjectsLastState();
            }
            else {
                gameObjectsByName.get(ObjectsIDs.pictureBg).enable();
            }
            gameObjectsByName.get(ObjectsIDs.colorsBt).enable();
            buttonHighlight.show();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.drawingTb)) {
            if(drawingTb.isClose()) {
                restoreObjectsLastState();
                if(gameState.gridOn) {
                    grid.show();
                }
                // The picture is marked modified only when the toolbar reports that the chosen
                // drawing changed while it was open.
                if(drawingTb.drawingChanged()) {
                    gameState.activePicture.pictureModified = true;
                }
            }
            else {
                gameObjectsByName.get(ObjectsIDs.pictureBg).enable();
                grid.hide();
            }
            gameObjectsByName.get(ObjectsIDs.drawingBt).enable();
            buttonHighlight.show();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.eraseTb)) {
            if(!picture.emptyPicture) {
                gameObjectsByName.get(ObjectsIDs.eraseBt).enable();
            }
            buttonHighlight.show();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.clearMsgBox)) {
            // After restoring states, the brush toolbar and the colors, drawing and browse buttons
            // are locked again because erase mode is still active.
            if(clearMsgBox.isClose()) {
                restoreObjectsLastState();
                brushTb.disable();
                gameObjectsByName.get(ObjectsIDs.colorsBt).disable();
                gameObjectsByName.get(ObjectsIDs.drawingBt).disable();
                gameObjectsByName.get(ObjectsIDs.browseBt).disable();
                obj.disable();

                // The flag is reset before starting the clear animation so that a later close of
                // the box does not clear the picture again.
                if(clearMsgBox.clearPicture) {
                    clearMsgBox.clearPicture = false;
                    clearMsgBox.hide();
                    clearAnimation.start();
                }
                else {
                    eraseTb.enable();
                }
            }
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.clearAnimation)) {
            // lastBrush is restored before Settings.saveState so that the saved state holds the
            // user's brush rather than the erase brush.
            gameState.activePicture.clear();
            gameState.pictureFileName = null;
            gameState.activeBrush.clone(lastBrush);
            Settings.saveState();

            gameState.activeBrush.set(0, 0);
            gameState.clearingPicture = false;
            gameState.activeDrawing = 0;
            autoPresent = true;
            obj.hide();
            drawing.hide();
            ((EraseButton)gameObjectsByName.get(ObjectsIDs.eraseBt)).toggleButton();
            brushTb.enable();
            gameObjectsByName.get(ObjectsIDs.colorsBt).enable();
            gameObjectsByName.get(ObjectsIDs.drawingBt).enable();
            gameObjectsByName.get(ObjectsIDs.browseBt).enable(!gameState.savedPictures.isEmpty());

            gameState.activeBrush.clone(lastBrush);
            buttonHighlight.hide();
            eraseTb.start();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.pictureBrowser)) {
            boolean enableBt = true;
            // A closed browser restores the screen and turns gestures off. The browse button is
            // then enabled only when saved pictures exist; while the browser is open the brush
            // toolbar is hidden, and so is the grid during browsing.
            if(pictureBrowser.isClosed()) {
                restoreObjectsLastState();
                brushTb.show();
                buttonHighlight.show();
                if(gameState.gridOn) {
                    grid.show();
                }
                obj.hide();
                game.getGestureDetectionConfiguration().disable();

                enableBt = (!gameState.savedPictures.isEmpty());
            }
            else {
                brushTb.hide();
                if(pictureBrowser.isBrowsing()) {
                    if(grid.isVisible()) {
                        grid.hide();
                    }
                }
            }
            gameObjectsByName.get(ObjectsIDs.browseBt).enable(enableBt);
        }
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // The base update maintains touched; once no touch is active, the painting music started
        // by dragging is stopped.
        if(!touched) {
            stopPlayingPaintingMusic();
        }

        // While the picture is empty and the erase toolbar is open, this runs the same exit from
        // erase mode as the clearAnimation branch.
        if(picture.emptyPicture && eraseTb.isOpen()) {
            ((EraseButton)gameObjectsByName.get(ObjectsIDs.eraseBt)).toggleButton();
            brushTb.enable();
            gameObjectsByName.get(ObjectsIDs.colorsBt).enable();
            gameObjectsByName.get(ObjectsIDs.drawingBt).enable();
            gameObjectsByName.get(ObjectsIDs.browseBt).enable(!gameState.savedPictures.isEmpty());
            gameState.activeBrush.clone(lastBrush);
            buttonHighlight.hide();
            eraseTb.start();
        }

        // The overlay changes only when activeDrawing changes: 0 hides it, and N loads drawings[N
        // - 1], so activeDrawing 3 uses drawings[2].
        if(lastDrawing != gameState.activeDrawing) {
            lastDrawing = gameState.activeDrawing;
            if(gameState.activeDrawing == 0) {
                drawing.hide();
            }
            else {
                drawing.setImages(TextureService.get(Assets.PaintScreen.drawings[gameState.activeDrawing - 1]));
                drawing.show();
            }
        }
    }

    @Override
    public void dispose() {
        // If the screen goes away in erase mode, the user's brush is put back so that the shared
        // state does not keep the erase brush.
        if(eraseTb.isOpen()) {
            gameState.activeBrush.clone(lastBrush);
        }
        pictureBrowser.dispose();
        super.dispose();
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Called on every drag event; the flag limits playback to one start until
     * stopPlayingPaintingMusic clears it.
     */
    protected void playPaintingMusic() {
        if(!playingPaintMusic) {
            AudioPlayer.play(Assets.musicPainting);
            playingPaintMusic = true;
        }
    }

    protected void stopPlayingPaintingMusic() {
        if(playingPaintMusic) {
            Assets.musicPainting.stop();
            playingPaintMusic = false;
        }
    }
}
