/*
 * The flavor jar on PourFlavorScene. Releasing a touch on it does what a shake does in
 * ShakeSensorListener: it stops shake listening, tilts the jar down and drops its own touch area
 * so it tilts only once. It does not register itself on attach; StartShakeListener makes it
 * touchable after the spoon slides in.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*package*/ class FlavorSprite extends Sprite	{
 
     final PourFlavorScene scene;

	FlavorSprite(final PourFlavorScene scene, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{

			//AND stop listening for it.
			scene.stopShakeListening();
			//Lets rotate the flavor down
			scene.tiltFlavorDown();

			//Now unregister the touch area
			scene.unregisterTouchArea(this);
		}

		return true;
	}

	@Override
	public void onAttached() {
		super.onAttached();
	}

	@Override
	public void onDetached() {
		// Drops any slide or tilt modifiers still running, along with their listeners, when the
		// jar leaves the scene.
		this.clearEntityModifiers();
		super.onDetached();
	}

}
