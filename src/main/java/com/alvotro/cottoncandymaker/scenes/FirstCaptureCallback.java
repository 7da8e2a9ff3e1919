/*
 * Second step of the photo capture chain. Once the first shot succeeds, it hides the cotton and
 * candy sprites of the PhotoScene, reached through CaptureButtonSprite2. It then takes a second
 * shot and hands the result to SecondCaptureCallback.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.util.ScreenCapture;

import com.alvotro.cottoncandymaker.utils.Helpers;

class FirstCaptureCallback
        implements ScreenCapture.IScreenCaptureCallback
{
    final CaptureButtonSprite2 owner;

    FirstCaptureCallback(CaptureButtonSprite2 owner)
    {
        this.owner = owner;
    }

    /**
     * A failed first shot ends the chain here, and no second capture is taken.
     */
    @Override
    public void onScreenCaptureFailed(String filename, Exception exception) {
    }

    @Override
    public void onScreenCaptured(String filename) {
        this.owner.owner.cottonSprite.setVisible(false);
        this.owner.owner.candySprite.setVisible(false);
        Helpers.captureScreen(this.owner.owner, this.owner.owner.gameManager.activity, (int)this.owner.owner.gameManager.screenRight, (int)this.owner.owner.gameManager.screenBottom, new SecondCaptureCallback(this), "cotton_b");
    }
}
