// Stand-in for AndEngine's ScreenGrabber: an entity that, on the next update, renders the engine's frame into a bitmap.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

public class ScreenGrabber extends Entity {
	public interface IScreenGrabberCallback {
		void onScreenGrabbed(Bitmap bitmap);
		void onScreenGrabFailed(Exception exception);
	}

	private IScreenGrabberCallback callback;
	private int grabX, grabY, grabWidth, grabHeight;

	// The frame is rendered at width x height; the bitmap holds its region from x,y.
	public void grab(int x, int y, int width, int height, IScreenGrabberCallback callback) {
		grabX = x;
		grabY = y;
		grabWidth = width;
		grabHeight = height;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		IScreenGrabberCallback pending = callback;
		if (pending == null) {
			return;
		}
		callback = null;
		Bitmap bitmap;
		try {
			bitmap = render(this, grabX, grabY, grabWidth, grabHeight);
		} catch (RuntimeException e) {
			pending.onScreenGrabFailed(e);
			return;
		}
		pending.onScreenGrabbed(bitmap);
	}

	// Renders the frame of the engine that updates the scene holding this entity.
	static Bitmap render(IEntity entity, int x, int y, int width, int height) {
		IEntity root = entity;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		Engine engine = root instanceof Scene ? ((Scene) root).getEngine() : null;
		if (engine == null) {
			throw new IllegalStateException("Not in a scene updated by an engine");
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-x, -y);
		engine.onDrawFrame(canvas, width, height);
		return bitmap;
	}
}
