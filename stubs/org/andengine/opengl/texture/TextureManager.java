/* Stand-in for AndEngine's TextureManager: keeps the textures loaded; no pixels are uploaded. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> texturesLoaded = new HashSet<Texture>();

	public void loadTexture(Texture texture) {
		texturesLoaded.add(texture);
	}
}
