/*
 * Button on MakerScene. On release it plays the click sound, then hides the HUD if it is showing,
 * or else moves on to PourFlavorScene. One release does only one of the two, so with the HUD up a
 * second release is needed to move on.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.managers.HudSceneManager;

/*package*/ class PauseButtonSprite extends Sprite {

	final MakerScene scene;

	PauseButtonSprite(final MakerScene scene, float pX, float pY,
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
			//Switch to the Flavor scene
			if (scene.settings.hudVisible)
			{
				// Clearing the flag before hiding is what sends the next release to the
				// switchScene branch.
				scene.settings.hudVisible = false;
				HudSceneManager.getInstance().hideHud();	
			}
			else
			{
				scene.sceneManager.switchScene(PourFlavorScene.getInstance());
			}

		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
		}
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
