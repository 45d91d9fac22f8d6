/*
 * A toolbar that slides down from above the screen to y 0 and back up, carrying child buttons that
 * it updates, hit-tests and draws relative to itself. It is its own events listener, so clicks on
 * children come back here, where only a click sound plays; subclasses add buttons and react
 * further. start picks the direction from the Close state and disables input. updateAnimation
 * moves the toolbar 3 pixels per step and re-enables it only when fully open.
 */
package drabeza.painty.objects;

import java.util.ArrayList;

import drabeza.framework.Graphics;
import drabeza.framework.Input;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.AudioPlayer;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureAsset;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class HangingToolbar extends AnimatedGameObject implements
        GameObjectEventsListener {

    // attributes
    final int STEP_IN_PIXEL = 3;

    // ui
    int direction = 0;
    int finalHeight = 0;
    int lastY = 0;
    State state = State.Close;
    GameState gameState;
    protected boolean playClickSound = true;
    protected ArrayList<GameObject> gameObjects = new ArrayList<GameObject>();

    // constructor
    public HangingToolbar(String id, int x, int y, int width, int height,
            TextureAsset image, GameState gameState,
            AnimatedGameObjectEventsListener agoListener) {

        super(id, x, y, width, height, image, null, null, null, agoListener);

        this.gameState = gameState;
        this.eventsListener = this; // hijack to manage sub objects
        this.tickStep = 0.0005f;

        // Starts fully above the screen: with y at minus the drawn height, present still runs but
        // the image lies entirely off the top edge.
        finalHeight = drawBound.height();
        this.y = -finalHeight;
    }

    // public methods
    public boolean isOpen() {
        return State.Open == state;
    }

    public boolean isClose() {
        return State.Close == state;
    }

    // overrides
    @Override
    public boolean start() {
        // Ignored while a slide is running, so a second tap cannot reverse it midway; the return
        // value tells whether an animation is now in progress.
        if (!animating) {
            super.start();
            direction = (State.Close == state) ? 1 : -1;
            state = State.Undefined;
            this.tickStep = 0.0001f;
            lastY = y;
            disable();

            AudioPlayer.play(Assets.soundWhoosh);
        }

        return animating;
    }

    @Override
    public void update(float deltaTime) {

        super.update(deltaTime);
        for (GameObject bt : gameObjects) {
            bt.update(deltaTime);
        }
    }

    @Override
    public boolean touchTest(Input.TouchEvent touchEvent) {
        if (enabled) {

            // With children, a touch counts only if a child accepts it, and the first child that
            // does wins. The toolbar's own bounds are tested only when it has no children. When
            // disabled, the previous touched value is returned unchanged.
            if (!gameObjects.isEmpty()) {
                touched = false;
                for (GameObject bt : gameObjects) {
                    touched = bt.touchTest(touchEvent);
                    if (touched) {
                        break;
                    }
                }
            } else {
                touched = super.touchTest(touchEvent);
            }
        }

        return touched;
    }

    @Override
    public void handleTouch(GameObject obj, int x, int y) {
    }

    @Override
    public void handleDragging(GameObject obj, int x, int y) {
    }

    @Override
    public void handleClick(GameObject obj, int x, int y) {
        if (playClickSound)
            AudioPlayer.play(Assets.soundClick);
    }

    @Override
    protected void updateAnimation() {
        if (animating) {

            lastY = y;
            y += direction * STEP_IN_PIXEL;
            tickStep += 0.0003f;

            if (direction > 0 && y >= 0) {
                y = 0;
                state = State.Open;
                animating = false;
                enable();

            } else if (direction < 0 && lastY < -finalHeight) {
                // Closing tests lastY, the position before this step, so the slide overshoots
                // before clamping. With finalHeight 100, y goes -99, -102, -105; only then is
                // lastY (-102) below -100, and y snaps to -100.
                y = -finalHeight;
                state = State.Close; // will be used by start to toggle
                                     // animation direction
                animating = false;

                disable();
            }
        }
    }

    @Override
    public void present(Graphics g) {
        if (y >= -finalHeight) {
            g.drawPixmap(image.asset, x, y, drawBound.width(),
                    drawBound.height(), image.x, image.y, image.width, height);

            for (GameObject bt : gameObjects) {
                bt.presentRelativeTo(g, x, y);
            }
        }
    }

    // protected methods
    protected void addButton(GameObject bt) {
        // Child touch bounds are shifted by the toolbar's x with no vertical offset; drawing
        // instead places children through presentRelativeTo with both x and y.
        bt.offsetTouchBound(x, 0);
        gameObjects.add(bt);
    }

    // supporting classes and enums
    protected enum State {
        Undefined, Open, Close
    }
}
