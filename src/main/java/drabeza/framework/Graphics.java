package drabeza.framework;

/**
 * Draws pixmaps into the game's frame buffer, in world coordinates.
 */
public interface Graphics {
	public static enum PixmapFormat {
		ARGB8888, RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void clear(int color);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight);

	/**
	 * Draws the source part scaled into width x height.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int width, int height,
			int srcX, int srcY, int srcWidth, int srcHeight);
}
