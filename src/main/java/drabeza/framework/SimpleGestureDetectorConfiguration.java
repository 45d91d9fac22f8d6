package drabeza.framework;

/**
 * <p>
 *  For accessing configuration of the simple gesture detection, including turning it on and off.
 * </p>
 *
 */
public interface SimpleGestureDetectorConfiguration {
	public void enable();
	public void disable();
	public boolean isEnabled();
	
	/**
	 * The region takes left, top, width and height, not right and bottom.
	 */
	public void setDetectionRegion(int l,int t,int w, int h);
	public void resetDetectionRegion();
	
	public void setMode(int mode);
	public int getMode();
	
	/**
	 * Swipes are judged by a maximum and minimum distance and a minimum velocity, set
	 * independently.
	 */
	public void setSwipeMaxDistance(int dist);
	public int getSwipeMaxDistance();
	public void setSwipeMinDistance(int dist);
	public int getSwipeMinDistance();
	public void setSwipeMinVelocity(int v);
	public int getSwipeMinVelocity();
}
