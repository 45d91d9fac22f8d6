/*
 * A toolbar that opens by revealing its image from the right edge one pixel per animation step. It
 * holds child buttons and a shared highlight object marking the selected one. As its own events
 * listener, it turns each click's y into a button index and moves the highlight there. start
 * switches between opening and closing based on the Close state and disables input while moving.
 * enable and restoreLastState re-place the highlight whenever the toolbar is open.
 */
package drabeza.painty.objects;

import java.util.ArrayList;

import drabeza.framework.Graphics;
import drabeza.framework.Input;
import drabeza.framework.Sound;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.AudioPlayer;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureAsset;
import drabeza.painty.Assets;
import drabeza.painty.GameState;

public class SideToolbar extends AnimatedGameObject implements GameObjectEventsListener {

    // attributes
    final int STEP_IN_PIXEL = 1;

    // ui
    int direction = 0;
    /**
     * Pixels currently revealed, from 0 when closed to width when open; present draws only while
     * this is positive.
     */
    int visibleWidth = 0;
    State state = State.Close;
    GameState gameState;
    GameObject highlight;
    int activeButtonIndex = 0;
    int xOffsetForHightlight = 0;
    int yOffsetForHightlight = 0;
    int buttonCount = 0;
    int buttonHeight = 30;
    protected boolean playClickSound = true;
    protected Sound clickSound = Assets.soundClick;
    protected ArrayList<GameObject> gameObjects = new ArrayList<GameObject>();

    // constructor
    public SideToolbar(String id, int x, int y, int width, int height,
            TextureAsset image, GameState gameState,
            AnimatedGameObjectEventsListener agoListener,
            GameObject highlight, int buttonCount) {
        super(id, x, y, width, height, image, null,
                null, null, agoListener);

        this.gameState = gameState;
        this.eventsListener = this; // hijack to manage sub objects
        this.highlight = highlight;
        this.buttonCount = buttonCount;
        this.tickStep = 0.0005f;
    }

    // public methods
    public boolean isOpen() {
        return State.Open == state;
    }

    public boolean isClose() {
        return State.Close == state;
    }

    // override methods
    @Override
    public boolean start() {
        if (!animating) {
            super.start();
            this.direction = (State.Close == state) ? 1 : -1;
            state = State.Undefined;
            this.tickStep = 0.0005f;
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
        // The first child that accepts the touch wins, and the toolbar's own bounds are tested
        // only when it has no children. When disabled, the previous touched value is returned.
        if (enabled) {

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
        // clickSound is a field, so subclasses can swap it or turn it off with playClickSound.
        if (playClickSound) AudioPlayer.play(clickSound);
        highlightActiveButton(y);
    }

    @Override
    protected void updateAnimation() {
        if (animating) {
            
            visibleWidth += direction * STEP_IN_PIXEL;
            tickStep += 0.0007f;

            if (direction > 0 && visibleWidth >= width) {
                visibleWidth = width;
                // state becomes Open before enable() so the overridden enable places the highlight
                // on the selected button.
                state = State.Open;
                animating = false;
                this.enable();

            } else if (direction < 0 && visibleWidth <= 0) {
                visibleWidth = 0;
                state = State.Close; // will be used by start to toggle
                                     // animation direction
                animating = false;

                this.disable();
            }
        }
    }

    @Override
    public void enable() {
        super.enable();
        if (State.Open == state) {
            highlightActiveButton();
        }
    }

    @Override
    public void restoreLastState() {
        super.restoreLastState();
        if (State.Open == state) {
            highlightActiveButton();
        }
    }

    @Override
    public void present(Graphics g) {
        if (visibleWidth > 0) {
            // The leftmost visibleWidth pixels of the image are drawn against the right edge of
            // drawBound, so the toolbar seems to slide out from the right. For example, with
            // visibleWidth 20, source columns 0..19 are drawn at right - 20.
            g.drawPixmap(image.asset,
                                    drawBound.right - visibleWidth, y, 
                                    visibleWidth, height,
                                    image.x, image.y, 
                                    visibleWidth, image.height);
            
            for (GameObject bt: gameObjects) {
              bt.presentRelativeTo(g, x, y);
            }
        }
    }
    
    protected void highlightActiveButton (int y) { 
        // Integer division maps the offset from the toolbar's top to a button. With buttonHeight
        // 30 and the toolbar at y 100, a click at 175 gives 75/30 = 2. Indices at or beyond
        // buttonCount are ignored.
        int tmpIndex = (y - this.y) / buttonHeight;
        
        if (tmpIndex < buttonCount) {
            activeButtonIndex = tmpIndex;
            highlightActiveButton();
        }
    }

    protected void highlightActiveButton () { 
        if (enabled) {
            highlight.show();
            // The y is yOffset plus index times buttonHeight, without the toolbar's own y; for
            // example, index 2 with height 30 and offset 5 gives 65.
            highlight.moveTo(
                x + xOffsetForHightlight, 
                yOffsetForHightlight + activeButtonIndex * buttonHeight);
        }
    }

    /**
     * Same position as highlightActiveButton, but with no enabled check and without showing the
     * highlight.
     */
    protected void updateHighlightLocation () { 
        highlight.moveTo(
            x + xOffsetForHightlight, 
            yOffsetForHightlight + activeButtonIndex * buttonHeight);
    }
    
    // class methods
    protected void addButton(GameObject bt) {                       
        bt.offsetTouchBound(x, 0);
        gameObjects.add(bt);
    }

    // supporting classes and enums
    protected enum State {
        Undefined, Open, Close
    }
}
