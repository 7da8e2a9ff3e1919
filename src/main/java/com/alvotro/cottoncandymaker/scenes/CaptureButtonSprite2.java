/*
 * Button on the PhotoScene that starts a two-shot screen capture. A release plays the click sound
 * and hides the six photo-screen buttons, including this one. It then posts ShowLoadingDialogTask
 * to the UI thread and captures "cotton_a". FirstCaptureCallback hides the cotton and candy
 * sprites and captures "cotton_b", and SecondCaptureCallback closes the loading dialog. The sprite
 * only gets touches while it is attached, because it registers itself as a touch area of the owner
 * scene.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

class CaptureButtonSprite2 extends Sprite {
    final PhotoScene owner;

    CaptureButtonSprite2(PhotoScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        // Only the release starts the capture. DOWN and MOVE reach the final return and are
        // consumed without effect.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            this.owner.gameManager.clickSound.play();
            this.owner.eatButton.setVisible(false);
            this.owner.menuButton.setVisible(false);
            this.owner.captureButton.setVisible(false);
            this.owner.playButton.setVisible(false);
            this.owner.homeButton.setVisible(false);
            this.owner.saveButton.setVisible(false);
            this.owner.gameManager.activity.runOnUiThread(new ShowLoadingDialogTask(this));
            // The screen size comes from screenRight and screenBottom, truncated to whole pixels
            // by the int casts.
            Helpers.captureScreen(this.owner, this.owner.gameManager.activity, (int)this.owner.gameManager.screenRight, (int)this.owner.gameManager.screenBottom, new FirstCaptureCallback(this), "cotton_a");
            return true;
        }
        return true;
    }

    @Override
    public void onAttached()
    {
        Helpers.getInstance().wobble(this, 0.5F);
        this.owner.registerTouchArea(this);
        super.onAttached();
    }

    @Override
    public void onDetached()
    {
        // Unregistering on detach stops the scene from routing touches to a sprite it no longer
        // holds.
        this.owner.unregisterTouchArea(this);
        super.onDetached();
    }

}
