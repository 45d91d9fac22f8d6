/*
 * Describes an image by its size and pixel format, and lets it be released.
 */
package drabeza.framework;

public interface Pixmap {
	public int getWidth();

	public int getHeight();

	public Graphics.PixmapFormat getFormat();

	public void dispose();
}
