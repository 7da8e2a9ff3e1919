// Stand-in for AndEngine's MusicFactory: checks that the asset exists and returns a silent Music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private static String assetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static Music createMusicFromAsset(MusicManager manager, Context context, String name) throws IOException {
		context.getAssets().open(assetBasePath + name).close();
		return new Music();
	}
}
