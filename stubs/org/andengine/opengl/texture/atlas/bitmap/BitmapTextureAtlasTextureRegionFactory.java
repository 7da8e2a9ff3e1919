// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: copies an asset image into an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private BitmapTextureAtlasTextureRegionFactory() {
	}

	// Places the image at x,y in the atlas; a missing asset or an image that does not fit throws.
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, AssetManager assets, String path, int x, int y) {
		Bitmap image;
		try {
			image = decodeAsset(assets, path);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot load asset " + path, e);
		}
		int width = image.getWidth(), height = image.getHeight();
		if (x < 0 || y < 0 || x + width > atlas.getWidth() || y + height > atlas.getHeight()) {
			throw new IllegalArgumentException(path + " (" + width + "x" + height + " at " + x + "," + y
					+ ") does not fit the " + atlas.getWidth() + "x" + atlas.getHeight() + " atlas");
		}
		new Canvas(atlas.getBitmap()).drawBitmap(image, null, new Rect(x, y, x + width, y + height), null);
		return new TextureRegion(atlas, x, y, width, height);
	}

	// Decodes an asset at its stored pixel size.
	public static Bitmap decodeAsset(AssetManager assets, String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		try (InputStream in = assets.open(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null) {
				throw new IOException("Cannot decode " + path);
			}
			return bitmap;
		}
	}
}
