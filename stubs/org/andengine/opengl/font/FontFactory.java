/* Stand-in for AndEngine's FontFactory: loads the typeface from the assets. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	/**
	 * The texture size, options and antiAlias are ignored here, unlike AndEngine, where they set
	 * up the font's glyph texture.
	 */
	public static Font createFromAsset(FontManager fontManager, TextureManager textureManager, int textureWidth, int textureHeight,
			TextureOptions textureOptions, AssetManager assetManager, String assetPath, float size, boolean antiAlias, int color) {
		return new Font(fontManager, Typeface.createFromAsset(assetManager, assetPath), size, color);
	}
}
