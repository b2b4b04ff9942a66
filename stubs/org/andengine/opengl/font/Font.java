/* Stand-in for AndEngine's Font: a typeface at a size and colour; no glyphs are drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final FontManager fontManager;
	private final Typeface typeface;
	private final float size;
	private final int color;

	Font(FontManager fontManager, Typeface typeface, float size, int color) {
		this.fontManager = fontManager;
		this.typeface = typeface;
		this.size = size;
		this.color = color;
	}

	public void load() {
		fontManager.loadFont(this);
	}
}
