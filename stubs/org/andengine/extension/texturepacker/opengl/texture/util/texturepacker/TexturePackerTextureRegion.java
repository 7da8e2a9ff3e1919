// Stand-in for AndEngine's TexturePackerTextureRegion: a region listed in a texture pack.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	public TexturePackerTextureRegion(ITexture texture, float x, float y, float width, float height) {
		super(texture, x, y, width, height);
	}
}
