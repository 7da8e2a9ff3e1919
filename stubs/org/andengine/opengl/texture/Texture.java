// Stand-in for AndEngine's Texture: an ITexture backed by a Bitmap; load/unload only track the state.
package org.andengine.opengl.texture;

import android.graphics.Bitmap;

public class Texture implements ITexture {
	private final Bitmap bitmap;
	private boolean loaded;

	public Texture(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void load() {
		loaded = true;
	}

	@Override
	public void unload() {
		loaded = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return loaded;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}
}
