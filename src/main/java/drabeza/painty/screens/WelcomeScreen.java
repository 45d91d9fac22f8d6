/*
 * Sets up the app's shared state and the welcome screen. It creates the GameState, loads assets
 * and Settings, and lays out a background, sound, about and start buttons and an about panel.
 * Clicks toggle audio, start the game activity once, or open the about panel, and a touch closes
 * the panel. autoPresent is held off until the about button's first animation finishes and sets
 * aboutReady. Pause stops the welcome music and clears the start guard, and resume plays the music
 * again.
 */
package drabeza.painty.screens;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;

import drabeza.framework.FileIO;
import drabeza.framework.Game;
import drabeza.framework.implementation.AndroidGame;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AudioPlayer;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.TextureService;
import drabeza.painty.Assets;
import drabeza.painty.BrushId;
import drabeza.painty.GameState;
import drabeza.painty.PictureData;
import drabeza.painty.Settings;
import drabeza.painty.objects.AboutButton;
import drabeza.painty.objects.AboutInfo;
import drabeza.painty.objects.SoundButton;

public class WelcomeScreen extends AbstractScreen
{
    /**
     * The handlers compare against these ids case-insensitively, and gameObjectsByName is looked
     * up with them.
     */
    private class ObjectsIDs {
        static final String aboutBt = "aboutBt";
        static final String aboutInfo = "aboutInfo";
        static final String background = "background";
        static final String soundBt = "sound";
        static final String startBt = "start";
    }

    private AboutInfo aboutInfo;
    /**
     * Prevents repeated start clicks from launching the activity more than once; pause clears it
     * so that a later visit can start again.
     */
    private boolean startingGameActivity = false;
    private boolean aboutReady = false;
    private GameState gameState = null;

    public WelcomeScreen(Game game)
    {
        super(game);
    }

    @Override
    protected boolean initializeScreen() {
        FileIO fileIO = null;

        game.getGestureDetectionConfiguration().disable();
        
        // An IOException from either call is ignored, so fileIO stays null if getFileIO itself
        // throws.
        try {
            fileIO = game.getFileIO();
            fileIO.createDir("/Painty");
        }
        catch(IOException ex) {}

        try {
            gameState = new GameState();
            gameState.fileIO = fileIO;
            gameState.activeBrush = new BrushId();
            gameState.activePicture = new PictureData();
            gameState.savedPictures = new ArrayList<>();
        } catch (Exception e) {
            // If building the state throws, gameState is left null, and Assets and Settings are
            // not loaded below.
            gameState = null;
        }

        if(gameState != null) {
            Assets.load(game.getGraphics(), game.getAudio());
            Settings.initialize(gameState);
        }

        AboutButton aboutBt = new AboutButton(ObjectsIDs.aboutBt,
                128, 208, 64, 64,
                this, this);

        GameObject background = new GameObject(ObjectsIDs.background,
                0,0,
                TextureService.get(Assets.WelcomeScreen.background),
                null, null,
                this);
        addGameObject(background, true, false);

        GameObject soundBt = new SoundButton(ObjectsIDs.soundBt,
                32, 314,
                64, 64,
                gameState,
                this);
        soundBt.disable();
        addGameObject(soundBt, true, true);

        addGameObject(aboutBt, true, true);

        aboutInfo = new AboutInfo(ObjectsIDs.aboutInfo,
                10,10,
                TextureService.get(Assets.WelcomeScreen.aboutInfo),
                this, this);
        addGameObject(aboutInfo, false, true);

        GameObject startBt = new GameObject(ObjectsIDs.startBt,
                224, 314,
                64, 64,
                TextureService.get(Assets.WelcomeScreen.start[Assets.INDEX_ENABLED]),
                TextureService.get(Assets.WelcomeScreen.start[Assets.INDEX_TOUCHED]),
                TextureService.get(Assets.WelcomeScreen.start[Assets.INDEX_DISABLED]),
                this);
        startBt.disable();
        addGameObject(startBt, true, false);

        aboutBt.start();

        // The about button, which was started above, is added to objectsToPresent.
        objectsToPresent.add(aboutBt);

        return true;
    }

    @Override
    public void present(float deltaTime) {
        super.present(deltaTime);

        // Keeps autoPresent off until the about button's animation has finished, then turns it
        // back on once.
        if(!aboutReady && autoPresent) {
            autoPresent = false;
        }
        else if(!autoPresent && aboutReady) {
            autoPresent = true;
        }
    }

    @Override
    public void pause()
    {
        super.pause();
        if (Assets.musicWelcome != null) {
            Assets.musicWelcome.stop();
        }
        startingGameActivity = false;
    }

    @Override
    public void resume()
    {
        super.resume();        
        if (Assets.musicWelcome != null) {
            AudioPlayer.play(Assets.musicWelcome);
        }
    }

    @Override
    public void dispose()
    {
        super.dispose();
        Settings.dispose();
        Assets.dispose();
    }


    @Override
    public void handleClick(GameObject obj, int x, int y) {
        if(obj.id.equalsIgnoreCase(ObjectsIDs.soundBt)) {
            gameState.toggleAudio();
            if (gameState.soundEnabled) {
                AudioPlayer.play(Assets.soundClick);
                Assets.musicWelcome.play();
            }
            else {
                Assets.musicWelcome.stop();
            }

        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.startBt)) {
            if (startingGameActivity == false) {
                AudioPlayer.play(Assets.soundClick);
                startingGameActivity = true;

                // acceptInput is turned off so that no more input is handled while the other
                // activity launches.
                acceptInput = false;
                AndroidGame.startAnotherActivity((Activity)game, "drabeza.painty.GameActivity");
            }
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.aboutBt)) {
            // Everything except the background is disabled, so a tap on the background reaches
            // handleTouch and closes the panel.
            disableObjects();
            gameObjectsByName.get(ObjectsIDs.background).enable();
            aboutInfo.start();
        }

    }

    @Override
    public void handleTouch(GameObject obj, int x, int y) {
        closeAboutInfo();
    }

    @Override
    public void animationDone(AnimatedGameObject obj) {
        if(obj.id.equalsIgnoreCase(ObjectsIDs.aboutBt)) {
            // The about button's finished animation is what sets aboutReady and first restores
            // object states.
            aboutReady = true;
            restoreObjectsLastState();
        }
        else if(obj.id.equalsIgnoreCase(ObjectsIDs.aboutInfo)) {
            if(aboutInfo.isClose()) {
                restoreObjectsLastState();
            }
        }
    }

    private void closeAboutInfo(){
        // start() toggles the panel, so it is called only while the panel is open, which makes it
        // animate closed; the close then restores object states in animationDone.
        if(aboutInfo.isOpen()) {
            aboutInfo.start();
        }
    }
}
