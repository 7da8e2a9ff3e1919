// Stand-in for AndEngine's ScreenCapture: an entity that, on the next update, saves the engine's frame as a PNG file.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

/**
 * Saves the frame on the next update by drawing the engine's frame again, whereas AndEngine's
 * ScreenCapture reads pixels while drawing.
 */
public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String path);
		void onScreenCaptureFailed(String path, Exception exception);
	}

	private IScreenCaptureCallback callback;
	private int captureWidth, captureHeight;
	private String path;

	public void capture(int width, int height, String path, IScreenCaptureCallback callback) {
		captureWidth = width;
		captureHeight = height;
		this.path = path;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		IScreenCaptureCallback pending = callback;
		if (pending == null) {
			return;
		}
		callback = null;
		try (FileOutputStream out = new FileOutputStream(path)) {
			ScreenGrabber.render(this, 0, 0, captureWidth, captureHeight).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException | RuntimeException e) {
			pending.onScreenCaptureFailed(path, e);
			return;
		}
		pending.onScreenCaptured(path);
	}
}
