/* Stand-in for AndEngine's FontManager: keeps the fonts loaded. */
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> fontsLoaded = new HashSet<Font>();

	void loadFont(Font font) {
		fontsLoaded.add(font);
	}
}
