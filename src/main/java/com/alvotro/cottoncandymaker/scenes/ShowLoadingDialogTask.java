/*
 * UI-thread task that shows an indeterminate progress dialog during the photo capture and stores
 * it on the PhotoScene, where SecondCaptureCallback dismisses it.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.app.ProgressDialog;

class ShowLoadingDialogTask
        implements Runnable {
    final CaptureButtonSprite2 owner;

    ShowLoadingDialogTask(CaptureButtonSprite2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.progressDialog = ProgressDialog.show(this.owner.owner.gameManager.activity, "Loading....", "Wait a movement...", true);
    }
}
