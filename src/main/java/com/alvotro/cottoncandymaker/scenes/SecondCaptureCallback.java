/*
 * Last step of the photo capture chain. Whether the second shot succeeds or fails, the loading
 * dialog that ShowLoadingDialogTask stored on PhotoScene is dismissed. Only on success does it
 * then open a FullscreenDialog, kept in resultDialog.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.util.ScreenCapture;

import com.alvotro.cottoncandymaker.managers.FullscreenDialog;

class SecondCaptureCallback
        implements ScreenCapture.IScreenCaptureCallback {

    private FullscreenDialog resultDialog;
    final FirstCaptureCallback owner;

    SecondCaptureCallback(FirstCaptureCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onScreenCaptureFailed(String filename, Exception exception)
    {
        this.owner.owner.owner.progressDialog.dismiss();
    }

    @Override
    public void onScreenCaptured(String filename) {
        this.owner.owner.owner.progressDialog.dismiss();
        this.resultDialog = new FullscreenDialog(this.owner.owner.owner.gameManager.activity);
        this.resultDialog.show();
    }
}
