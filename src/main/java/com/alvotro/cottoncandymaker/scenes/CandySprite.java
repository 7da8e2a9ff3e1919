/*
 * Draws the candy image chosen for PhotoScene at a given position; it accepts the scene in its
 * constructor but has no touch handling of its own.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CandySprite extends Sprite {

	CandySprite(final PhotoScene photoscene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
