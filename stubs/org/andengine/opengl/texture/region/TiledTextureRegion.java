/* Stand-in for AndEngine's TiledTextureRegion: the tiles of one texture, by index. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final Texture texture;
	private final TextureRegion[] tiles;

	public TiledTextureRegion(Texture texture, TextureRegion... tiles) {
		this.texture = texture;
		this.tiles = tiles;
	}

	@Override
	public float getWidth(int tileIndex) {
		return tiles[tileIndex].getWidth();
	}

	@Override
	public float getHeight(int tileIndex) {
		return tiles[tileIndex].getHeight();
	}
}
