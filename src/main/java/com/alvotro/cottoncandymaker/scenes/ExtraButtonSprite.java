/*
 * Button on PourFlavorScene that plays the click sound and switches to StickScene when a touch is
 * released on it. It registers its touch area when attached and removes it when detached, so it
 * only responds while it is on the scene.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*package*/ class ExtraButtonSprite extends Sprite {

	final PourFlavorScene scene;

	ExtraButtonSprite(final PourFlavorScene scene, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			scene.gameManager.clickSound.play();
			//Go to the stick scene
			scene.sceneManager.switchScene(StickScene.getInstance());
		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
		}
		// True marks every action as handled, down and move included, so touch areas under the
		// button do not get the event.
		return true;
	}

	@Override
	public void onAttached() {
		scene.registerTouchArea(this);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		scene.unregisterTouchArea(this);
		super.onDetached();
	}

}
