/*
 * A pulsing button on PhotoScene that, on release, plays a click, sets settings.cottonIndex back
 * to 0 and switches to FlavorScene. Like the other buttons on this scene, it adds its touch area
 * when attached and removes it when detached.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

class MenuButtonSprite extends Sprite {

	private final PhotoScene photoScene;

	MenuButtonSprite(final PhotoScene photoscene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.photoScene = photoscene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

			photoScene.gameManager.clickSound.play();
			// Resetting the index before switching means the next scene starts from cotton type 0,
			// not the type used for this photo.
			photoScene.settings.cottonIndex = 0;
			photoScene.sceneManager.switchScene(FlavorScene.getInstance());

		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

		}
		// Every touch is consumed, but only the release does anything.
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
