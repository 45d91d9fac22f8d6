/*
 * Base for step-driven animations: update adds elapsed time and calls updateAnimation once per
 * whole tickStep, then resets and reports ANIMATION_DONE once the subclass says it has finished.
 */
package drabeza.framework.implementation;

import drabeza.framework.Graphics;

public abstract class AbstractAnimation {
	public final static int ANIMATION_DONE = 0;
	public final static int STILL_ANIMATING = 1;
	
	protected float tickTime = 0;
	protected float tickStep = 0.5f;
	
	protected AbstractAnimation(float tikTakTok) {
		tickStep = tikTakTok;
	}

	/**
	 * 
	 * @param deltaTime
	 * @return ANIMATION_DONE when the animation is done, otherwise STILL_ANIMATING
	 */
	public int update(float deltaTime){
		if(true == isDone()){
			reset();
			return ANIMATION_DONE;
		}
		tickTime += deltaTime;
		// The test is strictly greater, so a leftover equal to tickStep waits for the next call;
		// tickStep 0.5 and delta 1.2 run two steps and keep 0.2.
		while(tickTime > tickStep)
		{			
			tickTime = tickTime - tickStep;			
			updateAnimation();
			if(true == isDone()){
				reset();
				return ANIMATION_DONE;
			}
		}		
		return STILL_ANIMATING;
	}

	public abstract boolean isDone();
	
	protected abstract void updateAnimation();

	public abstract void present(Graphics g); 
	
	protected abstract void reset();
}
