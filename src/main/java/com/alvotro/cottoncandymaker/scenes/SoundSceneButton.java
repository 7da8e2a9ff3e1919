/*
 * Button on MakerScene2 that plays the click sound and switches to PhotoScene when a touch is
 * released on it. It is registered as a touch area only while attached.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*package*/ class SoundSceneButton extends Sprite {

	final MakerScene2 scene;

	SoundSceneButton(final MakerScene2 scene, float pX, float pY,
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
			scene.sceneManager.switchScene(PhotoScene.getInstance());
			
		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
		}
		// True on every action keeps the event from reaching touch areas under the button.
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
