// Stand-in for AndEngine's TiledTextureRegion: the frames of an animation, in order.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion {
	private final ITextureRegion[] tiles;

	public TiledTextureRegion(ITexture texture, ITextureRegion... tiles) {
		this.tiles = tiles;
	}

	public int getTileCount() {
		return tiles.length;
	}

	public ITextureRegion getTextureRegion(int index) {
		return tiles[index];
	}
}
