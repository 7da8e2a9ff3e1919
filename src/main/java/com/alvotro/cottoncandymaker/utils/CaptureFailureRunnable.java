/*
 * UI-thread task that reports a failed capture. When a callback was given, it receives the file
 * name and the exception; the stack trace is printed whether or not a callback exists, so a null
 * callback is allowed.
 */
package com.alvotro.cottoncandymaker.utils;

import org.andengine.entity.util.ScreenCapture;

class CaptureFailureRunnable implements Runnable {

    final CaptureCallback owner;
    private final ScreenCapture.IScreenCaptureCallback callback;
    private final String filename;
    private final Exception error;

    CaptureFailureRunnable(CaptureCallback owner, ScreenCapture.IScreenCaptureCallback callback, String filename, Exception error) {
            this.owner = owner;
            this.callback = callback;
            this.filename = filename;
            this.error = error;
    }

    @Override
    public void run() {
            if (callback != null) {
                    callback.onScreenCaptureFailed(filename, error);
            }
            error.printStackTrace();
    }
}
