package drabeza.framework.implementation;

import drabeza.framework.Pixmap;

/**
 * A strip of equally sized frames in rows and columns. x, y, width and height show one frame at a
 * time, the first one to begin with, or the whole strip after showAll.
 */
public class TextureStripAsset extends TextureAsset {
	/**
	 * A frame's place in the strip.
	 */
	public static class PositionInStrip {
		public int row;
		public int column;
	}

	final int stripX;
	final int stripY;
	final int stripWidth;
	final int stripHeight;
	final int frameWidth;
	final int frameHeight;
	final int rows;
	final int columns;
	PositionInStrip frame = new PositionInStrip();

	public TextureStripAsset(Pixmap asset, int x, int y, int width, int height,
			int frameWidth, int frameHeight, int rows, int columns) {
		super(asset, x, y, width, height);
		stripX = x;
		stripY = y;
		stripWidth = width;
		stripHeight = height;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.rows = rows;
		this.columns = columns;
		showFrame();
	}

	public int rows() {
		return rows;
	}

	public int columns() {
		return columns;
	}

	public int frameWidth() {
		return frameWidth;
	}

	public int frameHeight() {
		return frameHeight;
	}

	/**
	 * Moves to the next frame along the row, then to the next row, and after the last frame back
	 * to the first.
	 */
	public void nextFrame() {
		frame.column++;
		if (frame.column >= columns) {
			frame.column = 0;
			frame.row = (frame.row + 1) % rows;
		}
		showFrame();
	}

	public void showAll() {
		x = stripX;
		y = stripY;
		width = stripWidth;
		height = stripHeight;
	}

	void showFrame() {
		x = stripX + frame.column * frameWidth;
		y = stripY + frame.row * frameHeight;
		width = frameWidth;
		height = frameHeight;
	}
}
