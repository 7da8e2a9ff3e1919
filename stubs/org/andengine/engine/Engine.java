// Stand-in for AndEngine's Engine: runs the game clock on the main looper, routes touches and renders to a Canvas.
package org.andengine.engine;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine's Engine, which updates on its own update thread and draws with OpenGL ES, this
 * stub ticks through a Handler on the main looper and draws to a Canvas. Queued runnables, update
 * handlers, the scene and the HUD therefore all update on the main thread.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final Camera camera;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private final List<Runnable> queued = new ArrayList<>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final MusicManager musicManager = new MusicManager();
	private final SoundManager soundManager = new SoundManager();
	private Scene scene;
	private boolean running;
	private long lastTickMillis;

	public Engine(Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	// Runs at the start of the next update.
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (queued) {
			queued.add(runnable);
		}
	}

	// Updates every 16 ms on the main looper, with the real uptime passed since the last update.
	public void start() {
		if (!running) {
			running = true;
			lastTickMillis = SystemClock.uptimeMillis();
			handler.postDelayed(tick, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - lastTickMillis) / 1000f;
		lastTickMillis = now;
		handler.postDelayed(tick, FRAME_MILLIS);
		onUpdate(secondsElapsed);
	}

	public void onUpdate(float secondsElapsed) {
		List<Runnable> runnables;
		synchronized (queued) {
			runnables = new ArrayList<>(queued);
			queued.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(secondsElapsed);
			}
		}
		Scene current = scene;
		if (current != null) {
			current.setEngine(this);
			current.onUpdate(secondsElapsed);
		}
		HUD hud = camera.getHUD();
		if (hud != null) {
			hud.setEngine(this);
			hud.onUpdate(secondsElapsed);
		}
	}

	// The event is in camera coordinates: the HUD gets it first, then the scene (shifted by the camera position).
	public boolean onTouchEvent(TouchEvent event) {
		HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(event)) {
			return true;
		}
		return scene != null && scene.onSceneTouchEvent(
				new TouchEvent(event.getAction(), event.getX() + camera.getXMin(), event.getY() + camera.getYMin()));
	}

	// Draws the scene, then the HUD, scaled from the camera size to width x height pixels.
	public void onDrawFrame(Canvas canvas, int width, int height) {
		int saved = canvas.save();
		canvas.scale(width / camera.getWidth(), height / camera.getHeight());
		if (scene != null) {
			int sceneSaved = canvas.save();
			canvas.translate(-camera.getXMin(), -camera.getYMin());
			scene.onDraw(canvas);
			canvas.restoreToCount(sceneSaved);
		}
		HUD hud = camera.getHUD();
		if (hud != null) {
			hud.onDraw(canvas);
		}
		canvas.restoreToCount(saved);
	}
}
