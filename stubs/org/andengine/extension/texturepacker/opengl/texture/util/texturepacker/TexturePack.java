/* Stand-in for the AndEngine TexturePacker extension's TexturePack: a texture and its regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;

public class TexturePack {
	private final Texture texture;
	private final TexturePackTextureRegionLibrary textureRegionLibrary;

	public TexturePack(Texture texture, TexturePackTextureRegionLibrary textureRegionLibrary) {
		this.texture = texture;
		this.textureRegionLibrary = textureRegionLibrary;
	}

	public Texture getTexture() {
		return texture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return textureRegionLibrary;
	}

	public void loadTexture() {
		texture.load();
	}
}
