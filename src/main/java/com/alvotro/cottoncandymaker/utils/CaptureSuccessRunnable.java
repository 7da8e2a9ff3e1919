/*
 * UI-thread task that passes the saved file's path to the caller's callback. When captureScreen
 * was given a null callback, the success is dropped without notice.
 */
package com.alvotro.cottoncandymaker.utils;

import org.andengine.entity.util.ScreenCapture;

class CaptureSuccessRunnable implements Runnable {

    final CaptureCallback owner;
    private final ScreenCapture.IScreenCaptureCallback callback;
    private final String filename;

    CaptureSuccessRunnable(CaptureCallback owner, ScreenCapture.IScreenCaptureCallback callback, String filename) {
            this.owner = owner;
            this.callback = callback;
            this.filename = filename;
    }

    @Override
    public void run() {
            if (callback != null) {
                    callback.onScreenCaptured(filename);
            }        
    }
}
