/* Stand-in for AndEngine's TextureRegion: a rectangle of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion {
	private final Texture texture;
	private final float x, y, width, height;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
