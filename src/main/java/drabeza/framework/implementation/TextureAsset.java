package drabeza.framework.implementation;

import drabeza.framework.Pixmap;

/**
 * A region of a pixmap, given by its top-left corner and size.
 */
public class TextureAsset {
	public Pixmap asset;
	public int x;
	public int y;
	public int width;
	public int height;

	public TextureAsset(Pixmap asset, int x, int y, int width, int height) {
		this.asset = asset;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The whole pixmap.
	 */
	public TextureAsset(Pixmap asset) {
		this(asset, 0, 0, asset.getWidth(), asset.getHeight());
	}
}
