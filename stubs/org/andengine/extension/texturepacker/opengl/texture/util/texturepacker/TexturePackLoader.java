// Stand-in for AndEngine's TexturePackLoader: reads a texture pack XML and its image from the assets.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {
	private final String assetBasePath;

	/**
	 * The TextureManager argument is ignored in this stub, unlike AndEngine's loader, which uses
	 * it to create its textures.
	 */
	public TexturePackLoader(TextureManager textureManager, String assetBasePath) {
		this.assetBasePath = assetBasePath;
	}

	// Reads <texture file=..> and its <textureregion id x y width height> entries; the file is relative to the base path.
	public TexturePack loadFromAsset(AssetManager assets, String xmlName) throws TexturePackParseException {
		String path = assetBasePath + xmlName;
		try (InputStream in = assets.open(path)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			ITexture texture = null;
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					texture = new Texture(BitmapTextureAtlasTextureRegionFactory.decodeAsset(assets, assetBasePath + parser.getAttributeValue(null, "file")));
				} else if (parser.getName().equals("textureregion")) {
					// Only id, x, y, width and height are read here, so a rotated or trimmed
					// region stays a plain rectangle, unlike in AndEngine's parser.
					library.put(Integer.parseInt(parser.getAttributeValue(null, "id")), new TexturePackerTextureRegion(texture,
							number(parser, "x"), number(parser, "y"), number(parser, "width"), number(parser, "height")));
				}
			}
			if (texture == null) {
				throw new IOException("No <texture> element");
			}
			return new TexturePack(texture, library);
		} catch (IOException | XmlPullParserException | RuntimeException e) {
			throw new TexturePackParseException("Cannot read texture pack " + path, e);
		}
	}

	private static float number(XmlPullParser parser, String name) {
		return Float.parseFloat(parser.getAttributeValue(null, name));
	}
}
