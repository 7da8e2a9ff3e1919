// Stand-in for AndEngine's Camera: the visible area of the scene and the HUD drawn over it.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private float x, y, width, height;
	private HUD hud;

	public Camera(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getXMin() {
		return x;
	}

	public float getYMin() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean hasHUD() {
		return hud != null;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(HUD hud) {
		this.hud = hud;
		if (hud != null) {
			hud.setCamera(this);
		}
	}
}
