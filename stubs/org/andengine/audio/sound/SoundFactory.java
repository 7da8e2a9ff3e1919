// Stand-in for AndEngine's SoundFactory: checks that the asset exists and returns a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private static String assetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	public static Sound createSoundFromAsset(SoundManager manager, Context context, String name) throws IOException {
		context.getAssets().open(assetBasePath + name).close();
		return new Sound();
	}
}
