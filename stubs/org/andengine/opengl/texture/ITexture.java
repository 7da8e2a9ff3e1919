// Stand-in for AndEngine's ITexture: an image that regions are cut from.
package org.andengine.opengl.texture;

import android.graphics.Bitmap;

public interface ITexture {
	void load();
	void unload();
	boolean isLoadedToHardware();
	int getWidth();
	int getHeight();
	Bitmap getBitmap();
}
