/*
 * Draws into the game's frame buffer through one Canvas, and decodes pixmaps from asset files.
 * Each drawPixmap form ends in a single Canvas call; the partial form forwards to the scaled one
 * with the source size as the target size.
 */
package drabeza.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import drabeza.framework.Graphics;
import drabeza.framework.Pixmap;

/**
 * Draws with a Canvas on the frame buffer; pixmaps are decoded from the assets.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	protected Bitmap frameBuffer;
	Canvas canvas;
	/**
	 * Both rectangles are reused by every partial draw instead of being allocated per call.
	 */
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	/**
	 * The format is a preference: an image with transparency keeps it, and the pixmap reports the
	 * format it was decoded in.
	 */
	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = format == PixmapFormat.RGB565 ? Bitmap.Config.RGB_565
				: Bitmap.Config.ARGB_8888;
		Bitmap bitmap;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
		// decodeStream gives null rather than throwing when the data is not an image it can read.
		if (bitmap == null)
			throw new RuntimeException("Couldn't decode bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap, bitmap.getConfig() == Bitmap.Config.RGB_565
				? PixmapFormat.RGB565 : PixmapFormat.ARGB8888);
	}

	@Override
	public void clear(int color) {
		canvas.drawColor(color);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// Only AndroidPixmap instances can be drawn; any other Pixmap fails this cast.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		// Target size equals source size, so the region is copied unscaled.
		drawPixmap(pixmap, x, y, srcWidth, srcHeight, srcX, srcY, srcWidth, srcHeight);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int width, int height,
			int srcX, int srcY, int srcWidth, int srcHeight) {
		// Rect takes right and bottom as exclusive edges: srcX 30 with srcWidth 30 covers columns
		// 30 to 59.
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + width, y + height);
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}
}
