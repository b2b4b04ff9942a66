/* Stand-in for AndEngine's IBitmapTextureAtlasSource, named only as a type argument. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
