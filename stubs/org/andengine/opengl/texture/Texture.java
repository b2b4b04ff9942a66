/* Stand-in for AndEngine's Texture: a size and options; no pixels are kept. */
package org.andengine.opengl.texture;

public class Texture {
	private final TextureManager textureManager;
	private final int width, height;
	private final TextureOptions textureOptions;

	public Texture(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
		this.textureOptions = textureOptions;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void load() {
		textureManager.loadTexture(this);
	}
}
