package drabeza.framework.implementation;

import java.util.HashMap;

/**
 * Registry of texture regions by key, shared by every screen.
 */
public class TextureService {
	private static final HashMap<String, TextureAsset> textures = new HashMap<String, TextureAsset>();

	public static void set(String key, TextureAsset texture) {
		textures.put(key, texture);
	}

	public static TextureAsset get(String key) {
		return textures.get(key);
	}

	public static void clear() {
		textures.clear();
	}
}
