/*
 * Start button on MakerScene. When attached it starts a breathing effect through Helpers and
 * becomes touchable. On release it unregisters itself and clears its modifiers so it fires only
 * once, then starts the looping machine music and calls scene.startAnimation.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

/*package*/ class StartPourSprite extends Sprite {

	final MakerScene scene;

	StartPourSprite(final MakerScene scene, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			// Unregistering here means later touches no longer reach the button, so the music and
			// animation cannot be started twice.
			scene.unregisterTouchArea(this);
			this.clearEntityModifiers();

			scene.gameManager.machineMusic.play();
			scene.gameManager.machineMusic.setLooping(true);

			// PourDragSprite sets this flag back to false when it pauses the music at the end of
			// the pour.
			scene.settings.machineMusicPlaying = true;

			scene.startAnimation();

		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
		}
		return true;
	}

	@Override
	public void onAttached() {
		Helpers.getInstance().breathe(this, 0.5f);

		//Set as touchable.
		scene.registerTouchArea(this);
		super.onAttached();
	}

	@Override
	public void onDetached() {
		scene.unregisterTouchArea(this);
		super.onDetached();
	}
	
}
