// Stand-in for AndEngine's BitmapTextureAtlas: a blank bitmap texture that images are copied into.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
		super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	// Erases every image copied in so far.
	public void clearTextureAtlasSources() {
		getBitmap().eraseColor(Color.TRANSPARENT);
	}
}
