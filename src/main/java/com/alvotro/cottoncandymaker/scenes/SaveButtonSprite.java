/*
 * A pulsing button on PhotoScene that saves a photo on release. It passes true so that, once the
 * file is written, the activity handler is sent message 0. Its touch area is added to the scene
 * when the button is attached and removed when it is detached.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

class SaveButtonSprite extends Sprite {

	private final PhotoScene photoScene;

	SaveButtonSprite(final PhotoScene photoscene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.photoScene = photoscene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

			photoScene.gameManager.clickSound.play();
			// The share step runs only if the file was written. A failed save shows an error toast
			// and sends nothing.
			photoScene.takeScreenshot(true);

		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

		}
		// Down and move events are consumed too, so they do not reach areas underneath the button.
		return true;
	}

	@Override
	public void onAttached() {
		Helpers.getInstance().pulse(this, 0.5f, 1.05f);

		photoScene.registerTouchArea(this);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		photoScene.unregisterTouchArea(this);
		super.onDetached();
	}
}
