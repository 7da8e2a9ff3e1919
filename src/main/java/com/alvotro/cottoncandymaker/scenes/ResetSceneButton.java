/*
 * Button on MakerScene2. On release it sets the five make levels in settings back to 1, plays the
 * click sound and switches to StartScene. Unlike the other buttons, it calls super before
 * registering its touch area on attach and before unregistering it on detach.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*package*/ class ResetSceneButton extends Sprite {

	final MakerScene2 scene;

	ResetSceneButton(final MakerScene2 scene, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			
			//Reset all make values
			scene.settings.candyLevel = 1;
			scene.settings.cottonLevel = 1;
			scene.settings.flavorLevel = 1;
			scene.settings.decoreLevel = 1;
			scene.settings.ribbonLevel = 1;
			
			// The levels are reset before the switch, so they already read 1 when switchScene is
			// called.
			scene.gameManager.clickSound.play();
			scene.sceneManager.switchScene(StartScene.getInstance());
			
		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
		}
		return true;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		scene.registerTouchArea(this);
	}

	@Override
	public void onDetached() {
		super.onDetached();
		scene.unregisterTouchArea(this);
	}

}
