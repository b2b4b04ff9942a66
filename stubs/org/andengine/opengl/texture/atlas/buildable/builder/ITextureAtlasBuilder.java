/* Stand-in for AndEngine's ITextureAtlasBuilder and its exception. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String message) {
			super(message);
		}
	}
}
