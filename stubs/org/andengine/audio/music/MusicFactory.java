/* Stand-in for AndEngine's MusicFactory: opens the file from the assets, so a missing one throws IOException. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetBasePath + assetPath).close();
		return new Music();
	}
}
