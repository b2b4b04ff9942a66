/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: keeps the regions added to it; build checks that each fits. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	final List<TextureRegion> regions = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	/**
	 * The builder is ignored and each region is checked alone against the atlas size, while
	 * AndEngine packs all regions together and throws if they cannot all fit.
	 */
	public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> textureAtlasBuilder) throws TextureAtlasBuilderException {
		for (TextureRegion region : regions) {
			if (region.getWidth() > getWidth() || region.getHeight() > getHeight()) {
				throw new TextureAtlasBuilderException("A region does not fit the atlas.");
			}
		}
	}
}
