/*
 * Identifies a brush by a color index and a shape index, with color 0 meaning empty. It packs the
 * pair into one integer id and parses ids back, in either the current layout or an older one.
 */
package drabeza.painty;

public class BrushId {

	public int shapeIndex = 0;
	public int colorIndex = 0;

	public void clone(BrushId src) {
		this.colorIndex = src.colorIndex;
		this.shapeIndex = src.shapeIndex;
	}

	public void set(int colorIndex, int shapeIndex) {
		this.colorIndex = colorIndex;
		this.shapeIndex = shapeIndex;
	}

	public void set(int colorIndex) {
		this.colorIndex = colorIndex;
		this.shapeIndex = 1;
	}

	public void reset() {
		this.colorIndex = 0;
		this.shapeIndex = 0;
	}

	public boolean isEmpty() {
		return colorIndex == 0;
	}

	public boolean identical(BrushId other) {
		return colorIndex == other.colorIndex && shapeIndex == other.shapeIndex;
	}

	public int toId() {
		// The id is (color-1)*20+shape. For example, color 3 with shape 5 gives 45, and any brush
		// with color 0 gives 0.
		return colorIndex > 0 ? (colorIndex - 1) * 20 + shapeIndex : 0;
	}

	/**
	 * Id 0 resets the brush. Otherwise, when lastVersion is false, values of 100 or more use the
	 * old color*100+shape layout (305 gives color 3, shape 5). Values from 1 to 15 become that
	 * color with shape 1, and anything else resets.
	 */
	public void fromId(int maskId, boolean lastVersion) {

		if (maskId == 0) {
			reset();
		}
		else if (lastVersion) {
			if (!tryParseLastVersion(maskId)) {
				reset();
			}
		}
		else if (!tryParseVersion1_2(maskId)) {
			if (maskId > 0 && maskId <= 15) {
				colorIndex = maskId;
				shapeIndex = 1;
			}
			else {
				reset();
			}
		}
	}

	/**
	 * Parse the mask ID, assumed to be in the latest format.
	 */
	private boolean tryParseLastVersion(int maskId) {
		boolean parsed = true;
		try {
			// This reverses toId: 45/20+1 gives color 3 and 45%20 gives shape 5. Any result
			// outside 1 to 15 becomes 0.
			colorIndex = (maskId / 20) + 1;
			colorIndex = colorIndex < 1 || colorIndex > 15 ? 0 : colorIndex;
			shapeIndex = maskId % 20;
			shapeIndex = shapeIndex < 1 || shapeIndex > 15 ? 0 : shapeIndex;
		}
		catch (Exception e) {
			parsed = false;
		}
		return parsed;
	}

	/**
	 * Parse the mask ID assuming it was built in the version 1.2 format
	 */
	private boolean tryParseVersion1_2(int maskId) {
		boolean parsed = false;
		if (maskId >= 100) {
			try {
				colorIndex = maskId / 100;
				colorIndex = colorIndex > 15 ? 1 : colorIndex;
				shapeIndex = maskId % 100;
				shapeIndex = shapeIndex == 0 ? 1 : shapeIndex;
				shapeIndex = shapeIndex > 15 ? 0 : shapeIndex;

				parsed = true;
			}
			catch (Exception e) {
				parsed = false;
			}
		}
		return parsed;
	}
}
