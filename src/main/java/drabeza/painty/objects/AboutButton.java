package drabeza.painty.objects;

import java.util.ArrayList;
import java.util.Random;

import drabeza.framework.Graphics;
import drabeza.framework.implementation.AnimatedGameObject;
import drabeza.framework.implementation.AnimatedGameObjectEventsListener;
import drabeza.framework.implementation.GameObjectEventsListener;
import drabeza.framework.implementation.TextureService;
import drabeza.framework.implementation.TextureStripAsset;
import drabeza.painty.Assets;

/**
 * Used to display Painty's icon animation on the welcome screen.
 */
public class AboutButton extends AnimatedGameObject {
	/**
	 * Cleared after every draw, so each chosen cell is drawn exactly once.
	 */
	ArrayList<FrameToDisplay> framesToPresent = new ArrayList<FrameToDisplay>();
	Random randomize = new Random();

	int tmpColumn;
	int tmpRow;

	int rowCount;
	int columnCount;

	int textureFrameWidth;
	int textureFrameHeight;

	int displayFrameWidth;
	int displayFrameHeight;
	int displayedFrameCount;

	int left;
	int top;

	TextureStripAsset.PositionInStrip framePosition;
	boolean[][] randomFrame;

	public AboutButton(String id, int x, int y, int width, int height, GameObjectEventsListener listener, AnimatedGameObjectEventsListener agoListener) {

		super(id, x, y, width, height,
				TextureService.get(Assets.WelcomeScreen.about[Assets.INDEX_ENABLED]),
				TextureService.get(Assets.WelcomeScreen.about[Assets.INDEX_TOUCHED]),
				TextureService.get(Assets.WelcomeScreen.about[Assets.INDEX_DISABLED]),
				listener, agoListener);

		TextureStripAsset theImage = (TextureStripAsset) image;

		rowCount = theImage.rows();
		columnCount = theImage.columns();

		textureFrameWidth = theImage.frameWidth();
		textureFrameHeight = theImage.frameHeight();

		// Integer division: a 130-pixel-wide button with 4 columns gives 32-pixel cells, and the 2
		// leftover pixels are never drawn to.
		displayFrameWidth = width / columnCount;
		displayFrameHeight = height / rowCount;

		left = x;
		top = y;

		tickStep = 0.03f;
		// Built as boolean[columns][rows], so it is indexed [column][row]. Every cell starts
		// false, meaning not yet shown.
		randomFrame = new boolean[theImage.columns()][theImage.rows()];
	} 

	// While the animation runs only the newly chosen frames are drawn;
	// once it is over the image is drawn as a whole.
	@Override
	public void present(Graphics g) {
		// The isEmpty check matters for the last cell. The update that adds it also clears
		// animating, and this check still lets that cell be drawn before the whole image takes
		// over.
		if(animating||!framesToPresent.isEmpty()) {
			for(FrameToDisplay frame: framesToPresent) {
				g.drawPixmap(image.asset, frame.xTarget, frame.yTarget, displayFrameWidth, displayFrameHeight, 
						frame.xImage, frame.yImage, textureFrameWidth, textureFrameHeight);
			}
			framesToPresent.clear();
		} else {
			// Will draw all frames as one.
			super.present(g);
		}
	}

	@Override
	public boolean start() {
		return super.start();
	}

	@Override
	public void stop() {
		super.stop();
	}

	/**
	 * Gets a random frame in the image which was not already chosen and adds
	 * the frame to the frames to present.
	 */
	@Override
	protected void updateAnimation() {
		if(animating) {
			// Retries until it hits an unused cell. The animation stops as soon as the last cell
			// is taken, so each tick adds exactly one new cell.
			do {
				tmpRow = randomize.nextInt(rowCount);
				tmpColumn = randomize.nextInt(columnCount);

			} while(randomFrame[tmpColumn][tmpRow]);
			randomFrame[tmpColumn][tmpRow] = true;

			FrameToDisplay display = new FrameToDisplay();
			// For example, left 10, column 2 and 30-pixel cells give xTarget 70.
			display.xTarget = left+tmpColumn*displayFrameWidth;
			display.yTarget = top+tmpRow*displayFrameHeight;

			// The source uses the texture frame size while the target uses the display cell size,
			// so each cell is scaled when drawn.
			display.xImage = image.x+textureFrameWidth*tmpColumn;
			display.yImage = image.y+textureFrameHeight*tmpRow;

			framesToPresent.add(display);
			displayedFrameCount++;

			// If all frames were presented then stop the animation and 
			// display the image as a whole. 
			if(displayedFrameCount >= (rowCount*columnCount)) {
				animating = false;
				((TextureStripAsset)image).showAll();
			}
		}
	}

	/**
	 * Holds information for a single 'about' frame: 
	 * xImage, yImage - source coordinates in the image,
	 * xTarget, yTarget - location on the 'about' button.
	 */
	class FrameToDisplay {
		int xImage;
		int yImage;
		int xTarget;
		int yTarget;
	}
}
