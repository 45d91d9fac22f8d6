/*
 * Holds a decoded Bitmap together with the format it was decoded in; the size queries read the
 * bitmap.
 */
package drabeza.framework.implementation;

import android.graphics.Bitmap;

import drabeza.framework.Graphics.PixmapFormat;
import drabeza.framework.Pixmap;

/**
 * A Pixmap over an Android Bitmap.
 */
public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;
	PixmapFormat format;

	public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
		this.bitmap = bitmap;
		this.format = format;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public PixmapFormat getFormat() {
		return format;
	}

	@Override
	public void dispose() {
		// Recycling frees the bitmap's pixels, so the pixmap must not be drawn afterwards.
		bitmap.recycle();
	}
}
