/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized by the image read from the assets. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * This stub only reads the image's size, while AndEngine also draws its pixels onto the atlas
	 * at x, y.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options size = readSize(context, assetPath);
		return new TextureRegion(atlas, x, y, size.outWidth, size.outHeight);
	}

	/**
	 * The region stays at 0, 0, whereas in AndEngine the builder assigns its position when the
	 * atlas is built.
	 */
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String assetPath) {
		TextureRegion region = createFromAsset(atlas, context, assetPath, 0, 0);
		atlas.regions.add(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readSize(context, assetPath);
		float tileWidth = size.outWidth / (float) columns, tileHeight = size.outHeight / (float) rows;
		TextureRegion[] tiles = new TextureRegion[columns * rows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(atlas, x + (i % columns) * tileWidth, y + (i / columns) * tileHeight, tileWidth, tileHeight);
		}
		return new TiledTextureRegion(atlas, tiles);
	}

	private static BitmapFactory.Options readSize(Context context, String assetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + assetPath, e);
		}
		return options;
	}
}
