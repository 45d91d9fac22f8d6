/*
 * Receives a GameObject's touch-down, drag and click callbacks with touch coordinates.
 */
package drabeza.framework.implementation;

public interface GameObjectEventsListener {
	public void handleTouch(GameObject go, int x, int y);
	public void handleDragging(GameObject go, int x, int y);
	public void handleClick(GameObject go, int x, int y);
}
