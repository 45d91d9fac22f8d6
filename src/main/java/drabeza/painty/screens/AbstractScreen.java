package drabeza.painty.screens;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import drabeza.framework.Game;
import drabeza.framework.Graphics;
import drabeza.framework.Input;
import drabeza.framework.Screen;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObject;
import drabeza.framework.implementation.GameObjectEventsListener;

public abstract class AbstractScreen extends Screen 
	implements GameObjectEventsListener, AnimatedGameObjectEventsListener {
	
	protected List<Input.TouchEvent> touchEvents;
	protected List<Input.KeyEvent> keyEvents;
	
	protected boolean autoPresent = true;
	protected boolean touched = false;
	protected boolean isInitialized = false;
	protected boolean acceptInput = false;
	
	// input filtering fields, used to filter out any input received
	// after the screen has been activated (to avoid transition state input on the new screen)
	private boolean filteringInput = true;
	/**
	 * Same units as deltaTime. With deltaTime 0.25, the fourth update reaches 1.0 and goes on to
	 * handle input in that same frame.
	 */
	private final float FILTERING_TIME = 1.0f;
	private float elapsedTimeSinceSwitch = 0.0f;
	
	// lists to hold objects that TouchEvents should be tested against
	protected ArrayList<GameObject> touchableGameObjects = new ArrayList<GameObject>();
	
	// objects that have an update() method that needs to be called on every update cycle
	protected ArrayList<GameObject> updatableGameObjects = new ArrayList<GameObject>();
	
	// objects to be presented to the screen
	protected ArrayList<GameObject> objectsToPresent = new ArrayList<GameObject>();
	
	// all GameObjects, regardless of whether they are to be touched tested or updated
	protected ArrayList<GameObject> gameObjects = new ArrayList<GameObject>();

	// game objects accessible by ID
	protected Hashtable<String, GameObject> gameObjectsByName = new Hashtable<String, GameObject>();	

	public AbstractScreen(Game game) {
		super(game);
	}
	
	@Override
	public void update(float deltaTime) {
		if (!isInitialized) {
			// initializeScreen() is retried on every update, and on resume, until it returns true.
			isInitialized = initializeScreen();
		}
		
		// this section ensures that input received during the activation
		// of a screen is filtered out
		if (filteringInput) {
			elapsedTimeSinceSwitch += deltaTime;
			if (elapsedTimeSinceSwitch >= FILTERING_TIME) {
				filteringInput = false;
				acceptInput = true;
			} else {
				// While filtering, the whole update is skipped, so updatable objects get no
				// update() calls and no events are read.
				return;
			}
		}
		
		// get touch and key events
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();
		touched = (touchEvents.size() > 0);
		
		// check for touch events
		if (acceptInput && touched) {
			// Every event is tested against every touchable object, so overlapping objects can all
			// react to one touch.
			for (Input.TouchEvent event : touchEvents) {
				for (GameObject gameObj : touchableGameObjects) {
					gameObj.touchTest(event);
				}
			}
		}
		
		// call the update method of all objects that
		// should be updatable
		for (GameObject gameObj : updatableGameObjects) {
			gameObj.update(deltaTime);
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics graphics = game.getGraphics();
		if (autoPresent) {
			// Only the auto path clears the frame to opaque white, then draws every object in
			// insertion order, so later objects appear on top.
			graphics.clear(0xFFFFFFFF);
			for (int i = 0, count = gameObjects.size(); i < count; i++) {
				gameObjects.get(i).present(graphics);
			}
		} else {
			// Draws only objectsToPresent, and the previous frame is not cleared.
			for (int i = 0, count = objectsToPresent.size(); i < count; i++) {
				objectsToPresent.get(i).present(graphics);
			}
		}
	}

	@Override
	public void pause() {
		// disable input
		this.acceptInput = false;
		// Restarts the filtering window, so after a resume input is ignored again for
		// FILTERING_TIME.
		this.filteringInput = true;
		this.elapsedTimeSinceSwitch = 0.0f;
	}

	@Override
	public void resume() {
		// perform some initialization work, only if not already been
		// done so through the update() method
		if (!isInitialized) {
			isInitialized = initializeScreen();
		}
	}

	@Override
	public void dispose() {
	}

	/**
	 * Empty default implementation, subclasses override it as needed
	 */
	@Override
	public void handleTouch(GameObject obj, int x, int y) {}
	
	/**
	 * Empty default implementation, subclasses override it as needed
	 */
	@Override
	public void handleDragging(GameObject obj, int x, int y) {}
	
	/**
	 * Empty default implementation, subclasses override it as needed
	 */
	@Override
	public void handleClick(GameObject obj, int x, int y) {}
	
	/**
	 * Empty default implementation, subclasses override it as needed
	 */
	@Override
	public void animationStarted(AnimatedGameObject obj) {}
	
	/**
	 * Empty default implementation, subclasses override it as needed
	 */
	@Override
	public void animationDone(AnimatedGameObject obj) {}
	
	@Override
	public void onSwipe(int direction) {
		// A direction other than 1 to 4 shows a toast with empty text.
		String directionText = "";
		switch (direction) {
			case SWIPE_UP:
				directionText = "Swipe Up"; break;
			case SWIPE_DOWN:
				directionText = "Swipe Down"; break;
			case SWIPE_LEFT:
				directionText = "Swipe Left"; break;
			case SWIPE_RIGHT:
				directionText = "Swipe Right"; break;
		}
		
		// Assumes the Game instance is an Android Context; otherwise the cast throws
		// ClassCastException.
		Toast.makeText((Context)game, directionText, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onDoubleTap() {
		Toast.makeText((Context)game, "Double Tap", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Adds a GameObject to the objects hierarchy, adds it to both gameObjects and 
	 * gameObjectsByName
	 * @param gameObj the GameObject to add
	 * @param touchable indicates if this object should receive TouchEvents
	 * @param updatable indicates if this object should receive update() calls
	 */
	protected void addGameObject(final GameObject gameObj, 
			boolean touchable, boolean updatable) {
		gameObjects.add(gameObj);
		if (touchable) {
			touchableGameObjects.add(gameObj);
		}
		if (updatable) {
			updatableGameObjects.add(gameObj);
		}
		// A duplicate id replaces the earlier map entry, but both objects stay in the lists. A
		// null id makes Hashtable throw after the lists were already changed.
		gameObjectsByName.put(gameObj.id, gameObj);
	}
	
	/**
	 * disable all game objects on this Screen
	 */
	protected void disableObjects() {
		for (GameObject gameObj : gameObjects) {
			gameObj.disable();
		}
	}
	
	/**
	 * restore last state for all objects used on this screen
	 */
	protected void restoreObjectsLastState() {
		for (GameObject gameObj : gameObjects) {
			gameObj.restoreLastState();
		}
	}
	
	/**
	 * Return true once setup is complete; false makes update() or resume() call it again.
	 */
	protected abstract boolean initializeScreen();
}
