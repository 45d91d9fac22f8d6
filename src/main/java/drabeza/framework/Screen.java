/*
 * Base for one game view that is also a SimpleGestureListener; it keeps the Game passed in and
 * must supply update, present, pause, resume and dispose.
 */
package drabeza.framework;

public abstract class Screen implements Input.SimpleGestureListener{

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
	
	protected final Game game;
	
	public Screen(Game game){
		this.game = game;
	}
}
