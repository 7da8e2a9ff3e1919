// Stand-in for AndEngine's TextureRegion: the rectangle x,y,width,height of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Its width and height are never scaled or rotated, unlike AndEngine's TextureRegion.
 */
public class TextureRegion implements ITextureRegion {
	private final ITexture texture;
	private final float x, y, width, height;

	public TextureRegion(ITexture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public ITexture getTexture() {
		return texture;
	}

	@Override
	public float getTextureX() {
		return x;
	}

	@Override
	public float getTextureY() {
		return y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}
}
