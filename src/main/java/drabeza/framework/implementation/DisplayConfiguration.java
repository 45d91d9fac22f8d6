/*
 * Maps a fixed-size game world onto the screen. updateBound computes world-to-screen scale factors
 * and the screen rectangle the world occupies; contains, xToWorld and yToWorld then use that
 * rectangle and scale to turn touch coordinates into world units, so updateBound must run before
 * them.
 */
package drabeza.framework.implementation;

import android.graphics.Rect;

public class DisplayConfiguration {
	public enum Layout {
		Stretch, Center, Right, Left, Top, bottom
	};

	Rect screenBound = new Rect();
	Layout layout;
	int worldWidth;
	int worldHeight;
	float world2ScreenX = 1;
	float world2ScreenY = 1;

	public DisplayConfiguration( int w, int h, Layout l) {
		worldWidth = w;
		worldHeight = h;
		layout = l;				
	}
	
	public void updateBound(boolean modeChanged, int screenWidth, int screenHeight){
		int w,h;
		// modeChanged swaps world width and height, fitting the world in the other orientation.
		if(modeChanged){
			w = worldHeight;
			h = worldWidth;
		}else{
			w = worldWidth;
			h = worldHeight;
		}	
		world2ScreenX = (float)screenWidth   / (float)w;
		world2ScreenY = (float)screenHeight  / (float)h;
		
		boolean needLayout = false;
		// Scales within 1% of 1 count as exact, so the whole screen is used without bars.
		if(Math.abs(1 - world2ScreenX) > 0.01)
			needLayout = true;
		else if(Math.abs(1 - world2ScreenY) > 0.01)
			needLayout = true;
		
		// Stretch keeps separate x and y scales and fills the screen.
		if(Layout.Stretch == layout || !needLayout){
			screenBound.set(0, 0, screenWidth, screenHeight);
		}else{			
			int scaledWidth, scaledHeight, xOffset, yOffset;
			float uniformScale = Math.min(world2ScreenX, world2ScreenY);
			// Left, Right, Top and bottom pin the scaled world to that edge, and center it the
			// other way.
			if(world2ScreenX < world2ScreenY){
				scaledHeight = (int)(h * uniformScale);
				yOffset = (screenHeight - scaledHeight)/2;
				if(Layout.Top == layout)
					yOffset = 0;
				else if(Layout.bottom == layout)
					yOffset = screenHeight - scaledHeight;
				
				screenBound.set(0, yOffset, screenWidth, yOffset + scaledHeight);
			}
			else{
				scaledWidth  = (int)(w * uniformScale);
				xOffset = (screenWidth - scaledWidth)/2;
				if(Layout.Left == layout)
					xOffset = 0;
				else if(Layout.Right == layout)
					xOffset = screenWidth - scaledWidth;

				screenBound.set(xOffset, 0, xOffset + scaledWidth, screenHeight);
			}					
			world2ScreenX = uniformScale;
			world2ScreenY = uniformScale;
		}		
	}
	
	public boolean contains(float x, float y) {
		return screenBound.contains((int)x, (int)y);
	}

	public Rect getBounds() {
		return screenBound;
	}
	
	public float xToWorld(float screenX){
		return (screenX - screenBound.left)/world2ScreenX;
	}
	public float yToWorld(float screenY){
		return (screenY - screenBound.top)/world2ScreenY;
	}
	public float yScaling(){
		return world2ScreenY;
	}
}
