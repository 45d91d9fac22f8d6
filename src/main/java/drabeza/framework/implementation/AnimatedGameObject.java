/*
 * A GameObject that, once started, advances its animation in fixed tickStep steps during update
 * and tells an optional listener when animation starts and ends. Subclasses step in
 * updateAnimation and end the run by clearing animating.
 */
package drabeza.framework.implementation;

public abstract class AnimatedGameObject extends GameObject {

	protected float tickTime = 0;
	protected float tickStep = 0.01f;
	protected AnimatedGameObjectEventsListener animationListener = null;

	protected boolean animating = false;

	protected AnimatedGameObject(String id, int imageX, int imageY,
			int imageW, int imageH, TextureAsset normal, TextureAsset touched,
			TextureAsset disabled, GameObjectEventsListener eventsListener,	AnimatedGameObjectEventsListener agoListener) {
		super(id, imageX, imageY, imageW, imageH, normal, touched, disabled,
				eventsListener);
		animationListener = agoListener;
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if(!animating)
			return;
		
		tickTime += deltaTime;
		// Several steps can run in one frame: tickStep 0.01 and delta 0.035 give three steps and
		// keep 0.005 for later.
		while (tickTime > tickStep) {
			tickTime -= tickStep;
			updateAnimation();
			if (!animating) {
				if (null != animationListener) {
					animationListener.animationDone(this);
				}
				// Stepping stops once the subclass ends the animation, leaving the remaining time
				// in tickTime.
				break;
			}
		}
	}

	public boolean animationDone() {
		return !animating;
	}
	
	public boolean stillAnimating(){
		return animating;
	}
	
	public void setListener(AnimatedGameObjectEventsListener agoListener){
		animationListener = agoListener;
	}

	/**
	 * The listener fires only when animating actually changes, so repeated start or stop calls do
	 * not repeat callbacks.
	 */
	public boolean start() {
		if(!animating && animationListener != null)
			animationListener.animationStarted(this);	
		animating = true;
		return animating;
	}
	
	public void stop(){
		if(animating && animationListener != null)
			animationListener.animationDone(this);	
		animating = false;
	}

	protected abstract void updateAnimation();	
}
