/*
 * Menu button on PourFlavorScene. On release it plays the click sound and then does one of two
 * things: if settings.hudVisible is set it clears the flag and hides the HUD, otherwise it
 * switches back to FlavorScene. PourFlavorScene.handleKey makes the same choice for the back key.
 * It registers its touch area on attach and removes it on detach.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.managers.HudSceneManager;

/*package*/ class MenuButtonSprite3 extends Sprite {

	final PourFlavorScene scene;

	MenuButtonSprite3(final PourFlavorScene scene, float pX, float pY,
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
			//Switch to Flavor Scene
			if (scene.settings.hudVisible)
			{
				// The flag is cleared here, so the next release takes the else branch and leaves
				// the scene.
				scene.settings.hudVisible = false;

				HudSceneManager.getInstance().hideHud();

			}
			else 
			{
				//Scene to switch to (back)
				scene.sceneManager.switchScene(FlavorScene.getInstance());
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
