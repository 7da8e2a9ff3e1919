// Stand-in for AndEngine's RenderSurfaceView: a plain View that draws the engine's frame and feeds it touches.
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setRenderer(Engine engine) {
		this.engine = engine;
	}

	public int getSurfaceWidth() {
		return getWidth();
	}

	public int getSurfaceHeight() {
		return getHeight();
	}

	// Pixels are converted to camera units; pointer and outside events are ignored.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (engine == null || action > MotionEvent.ACTION_CANCEL) {
			return true;
		}
		Camera camera = engine.getCamera();
		float scaleX = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
		engine.onTouchEvent(new TouchEvent(action, event.getX() * scaleX, event.getY() * scaleY));
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (engine != null) {
			engine.onDrawFrame(canvas, getWidth(), getHeight());
		}
	}
}
