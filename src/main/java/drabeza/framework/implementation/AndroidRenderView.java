package drabeza.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's view. Each draw runs one frame: the screen is updated and presented into the frame
 * buffer, which is drawn scaled into the display's bounds; then the view asks to be drawn again.
 */
public class AndroidRenderView extends View {
	AndroidGame game;
	Bitmap frameBuffer;
	long startTime = SystemClock.uptimeMillis();

	public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	/**
	 * The time spent paused does not count as a frame's time.
	 */
	public void resume() {
		startTime = SystemClock.uptimeMillis();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		long now = SystemClock.uptimeMillis();
		float deltaTime = (now - startTime) / 1000.0f;
		startTime = now;

		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		canvas.drawBitmap(frameBuffer, null, game.display.getBounds(), null);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		game.input.onTouch(event);
		game.gestureDetector.onTouchEvent(event);
		return true;
	}
}
