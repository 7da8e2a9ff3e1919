/*
 * Update-thread task that detaches the ScreenCapture entity from its scene after a successful
 * capture, so the capture entity does not stay in the scene.
 */
package com.alvotro.cottoncandymaker.utils;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;

class CaptureSuccessCleanup implements Runnable {

    final CaptureCallback owner;
    private final Scene scene;
    private final ScreenCapture capture;

    CaptureSuccessCleanup(CaptureCallback owner, Scene scene, ScreenCapture capture) {
            this.owner = owner;
            this.scene = scene;
            this.capture = capture;
    }

    @Override
    public void run() {
            scene.detachChild(capture);
    }
}
