package com.alvotro.cottoncandymaker.managers;

import org.andengine.entity.scene.CameraScene;

/**
 * Base of the scenes HudSceneManager shows on the camera's HUD. show runs initialize, then onShow.
 */
public abstract class BaseHud extends CameraScene {
	public ResourceManager resources = ResourceManager.getInstance();
	public GameManager settings = GameManager.getInstance();
	public HudSceneManager hudSceneManager = HudSceneManager.getInstance();

	public void show() {
		initialize();
		onShow();
	}

	public abstract void initialize();

	public abstract void onShow();
}
