/* Stand-in for AndEngine's ITiledTextureRegion: a set of tiles, each with its own size. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion {
	float getWidth(int tileIndex);

	float getHeight(int tileIndex);
}
