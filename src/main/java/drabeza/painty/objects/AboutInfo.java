/*
 * Slides the about panel sideways between a hidden spot one image-width left of zero and the x
 * passed to the constructor. Each start() flips the direction from the last settled state, marks
 * the state Undefined and plays a whoosh; updateAnimation() then moves it 5 pixels a step until an
 * end is reached and sets Open or Close. present() skips drawing while the panel rests at the
 * hidden spot.
 */
package drabeza.painty.objects;

import drabeza.framework.Graphics;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.AudioPlayer;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureAsset;
import drabeza.painty.Assets;

/**
 * Handles the about information panel animation.  
 */
public class AboutInfo extends AnimatedGameObject {
	protected enum State {
		Undefined,
		Open,
		Close
	}
	
	final int STEP_IN_PIXEL = 5;

	int direction = 0;
	int xFinal = 0;
	int xInitial = 0;
	State state = State.Close;

	public AboutInfo(String id, int x, int y, TextureAsset image, GameObjectEventsListener goListener, 
			AnimatedGameObjectEventsListener agoListener) {
		super(id, x, y, image.width, image.height, 
				image, null, null, goListener, agoListener);
		tickStep = 0.0001f;
		xFinal = x;
		xInitial = -image.width;
		this.x = xInitial;
	}

	public boolean isOpen() {
		return State.Open == state;
	}
	
	public boolean isClose() {
		return State.Close == state;
	}

	/**
	 * Starts the about information animation.
	 */
	@Override
	public boolean start() {
		if(!animating) {
			super.start();
			// A closed panel moves right (+1) to open, an open one moves left (-1); a call made
			// mid-slide is ignored by the guard above.
			direction = State.Close == state ? 1:-1; 
			state = State.Undefined;
			tickStep = 0.0001f;
			AudioPlayer.play(Assets.soundWhoosh);
		}		
		return animating;
	}

	@Override
	protected void updateAnimation() {
		if(animating) {
			x = x + STEP_IN_PIXEL*direction;
			tickStep += 0.0002f;
			// Clamping keeps the panel from overshooting: starting at -100 with xFinal 12, steps
			// go ..., 10, 15, and 15 is cut back to 12.
			if(direction>0 && x >= xFinal) {
				x = xFinal;
				state = State.Open;
				animating = false;		
			} else if(direction<0 && x <= xInitial) {
				x = xInitial;
				state = State.Close;
				animating = false;
			}

		}
	}	

	@Override
	public void present(Graphics g) {
		if(x>xInitial) {
			g.drawPixmap(image.asset, x, y, drawBound.width(), drawBound.height(), 
					image.x, image.y, image.width, height);
		}
	}
}
