/*
 * Locks the surface's canvas, hands it to CottonEatView.drawView and posts it, over and over until
 * setRunning(false). When lockCanvas returns null, the pass is skipped and the loop tries again.
 */
package com.alvotro.cottoncandymaker.managers;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws CottonEatView onto its surface for as long as it runs.
 */
class DrawThread extends Thread {
	private final CottonEatView view;
	/**
	 * volatile, so a setRunning call from another thread ends the loop after the frame in
	 * progress.
	 */
	private volatile boolean running;

	DrawThread(CottonEatView view) {
		this.view = view;
	}

	void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		SurfaceHolder holder = view.getHolder();
		while (running) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					view.drawView(canvas);
				} finally {
					// In finally, so the canvas is posted even if drawView throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
