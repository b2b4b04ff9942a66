/* Stand-in for AndEngine's BitmapTextureAtlas: a texture that regions are placed on. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		super(textureManager, width, height, textureOptions);
	}
}
