/*
 * Relays the result of a ScreenCapture. Each outcome posts two tasks: a notification runnable to
 * the UI thread, which calls the caller's callback, and a cleanup runnable to the update thread,
 * which detaches the ScreenCapture entity from the scene it was attached to. Nothing here orders
 * the two tasks against each other, since they run on different threads.
 */
package com.alvotro.cottoncandymaker.utils;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.ui.activity.BaseGameActivity;

class CaptureCallback implements ScreenCapture.IScreenCaptureCallback {

	private final ScreenCapture.IScreenCaptureCallback callback;
	private final BaseGameActivity activity;
	private final Scene scene;
	private final ScreenCapture capture;
	
	CaptureCallback(BaseGameActivity activity, ScreenCapture.IScreenCaptureCallback callback, Scene scene, ScreenCapture capture) {
		this.activity = activity;
		this.callback = callback;
		this.scene = scene;
		this.capture = capture;
	}
	
    @Override
    public void onScreenCaptureFailed(final String filename, final Exception exception) {
            this.activity.runOnUiThread(new CaptureFailureRunnable(this, this.callback, filename, exception));
            // The detach runs on the engine's update thread, where scene graph changes belong,
            // while the callback runs on the UI thread.
            this.activity.runOnUpdateThread(new CaptureFailureCleanup(this, this.scene, this.capture));
    }

    @Override
    public void onScreenCaptured(final String filename) {
            this.activity.runOnUiThread(new CaptureSuccessRunnable(this, this.callback, filename));     
            this.activity.runOnUpdateThread(new CaptureSuccessCleanup(this, this.scene, this.capture));
    }
}
