/*
 * Drag handle on MakerScene that carries the pickup sprite with the finger and grows the cotton
 * while the pickup is over the upper rectangle. On each ACTION_MOVE the pickup is centred on the
 * touch if the touch is inside the lower rectangle. Then, while scene.started is false and the
 * pickup's top-left corner is strictly inside upperRectangle, cottonScale grows. When the scale
 * reaches 1 the pour ends: the music pauses, the animations stop, the final sound plays and the
 * next button appears.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*package*/ class PourDragSprite extends Sprite {

	final MakerScene scene;

	PourDragSprite(final MakerScene scene, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The touch is converted to scene coordinates so it can be compared with the rectangles'
		// and the pickup's positions.
		float[] touchSceneCoord = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);

		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			//Detected the finger has been lifted anywhere in the game.


		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
		{
			//Only follow the finger while it is inside the lower rectangle
			if (touchSceneCoord[0] > scene.lowerRectangle.getX() && touchSceneCoord[0] < (scene.lowerRectangle.getX()+scene.lowerRectangle.getWidth()) && touchSceneCoord[1] > scene.lowerRectangle.getY() && touchSceneCoord[1] < (scene.lowerRectangle.getY()+scene.lowerRectangle.getHeight())) {
				// Half the size is subtracted so the centre sits under the finger: a touch at x
				// 200 on a 100-wide sprite sets x to 150.
				scene.pickupSprite.setPosition(touchSceneCoord[0]-(scene.pickupSprite.getWidth()/2), touchSceneCoord[1]-(scene.pickupSprite.getHeight()/2));
			}


			//Handle pouring
			if (scene.pickupSprite.getX() > scene.upperRectangle.getX() && scene.pickupSprite.getX() < (scene.upperRectangle.getX()+scene.upperRectangle.getWidth()) && scene.pickupSprite.getY() > scene.upperRectangle.getY() && scene.pickupSprite.getY() < (scene.upperRectangle.getY()+scene.upperRectangle.getHeight()) && !scene.started)
			{//Pour
				// Growth happens per move event, not per second, so its pace follows how often
				// events arrive. Starting from 0.3, it takes about 100 moves ((1 - 0.3) / 0.007)
				// to reach 1.
				if (scene.cottonScale < 1f)
				{
					//Cotton
					scene.cottonScale+=0.007f;

					scene.cottonSprite.setScale(scene.cottonScale);

				}
				else
				{
					// Setting started first makes the !started test fail on later moves, so growth
					// stops and this block runs once.
					scene.started = true;

					scene.gameManager.machineMusic.pause();

					// StartPourSprite set this flag to true when it started the music.
					scene.settings.machineMusicPlaying = false;
					scene.stickSprite.clearEntityModifiers();
					scene.animatedCotton.stopAnimation();

					scene.gameManager.finalSound.play();

					//Show the button
					if (!scene.nextButton.hasParent())
					{
						// The hasParent guard stops a second attach and a second slide-out of the
						// next button.
						scene.attachChild(scene.nextButton);
						scene.slideOut();
					}	

				}
			}
		}
		return true;
	}

	@Override
	public void onAttached() {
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
