/* Stand-in for the AndEngine TexturePacker extension's region: a texture region with its id in the pack. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int id;

	public TexturePackerTextureRegion(Texture texture, int id, float x, float y, float width, float height) {
		super(texture, x, y, width, height);
		this.id = id;
	}
}
