// Stand-in for AndEngine's Sprite: draws a texture region at its size.
package org.andengine.entity.sprite;

import android.graphics.Canvas;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Paints its region onto an Android Canvas and ignores the vertex buffer manager, unlike
 * AndEngine's OpenGL Sprite.
 */
public class Sprite extends Entity {
	private final ITextureRegion region;

	public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.region = region;
		width = region.getWidth();
		height = region.getHeight();
	}

	public ITextureRegion getTextureRegion() {
		return region;
	}

	@Override
	protected void draw(Canvas canvas) {
		drawRegion(canvas, getTextureRegion(), 0, 0, width, height, newPaint());
	}
}
