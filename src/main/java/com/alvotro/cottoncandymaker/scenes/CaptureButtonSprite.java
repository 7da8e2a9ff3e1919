/*
 * A pulsing button on PhotoScene that saves a photo of the scene on release, without the share
 * step that follows a save from the save button. Its touch area is registered with the scene when
 * the button is attached and removed when it is detached, so touches stop reaching it once it
 * leaves the scene.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

class CaptureButtonSprite extends Sprite {

	private final PhotoScene photoScene;

	CaptureButtonSprite(final PhotoScene photoscene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.photoScene = photoscene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

			photoScene.gameManager.clickSound.play();
			photoScene.takeScreenshot(false);

		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

		}
		// Returning true consumes every touch on the button, down and move included, not just the
		// release that does the work.
		return true;
	}

	@Override
	public void onAttached() {
		Helpers.getInstance().pulse(this, 0.5f, 1.05f);

		// Registering here rather than in the constructor ties touch handling to attachment, so a
		// button built but never attached gets no touches.
		photoScene.registerTouchArea(this);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		photoScene.unregisterTouchArea(this);
		super.onDetached();
	}
}
