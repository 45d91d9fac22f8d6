/*
 * Callbacks an AnimatedGameObject sends when its animation starts and when it finishes.
 */
package drabeza.framework.implementation;

public interface AnimatedGameObjectEventsListener {
	public void animationStarted(AnimatedGameObject source);
	public void animationDone(AnimatedGameObject source);
	
}
