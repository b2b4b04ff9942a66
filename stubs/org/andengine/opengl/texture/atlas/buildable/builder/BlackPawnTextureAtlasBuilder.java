/* Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: keeps its spacing and padding; no pixels are packed. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int textureAtlasBorderSpacing, textureAtlasSourceSpacing, textureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(int textureAtlasBorderSpacing, int textureAtlasSourceSpacing, int textureAtlasSourcePadding) {
		this.textureAtlasBorderSpacing = textureAtlasBorderSpacing;
		this.textureAtlasSourceSpacing = textureAtlasSourceSpacing;
		this.textureAtlasSourcePadding = textureAtlasSourcePadding;
	}
}
