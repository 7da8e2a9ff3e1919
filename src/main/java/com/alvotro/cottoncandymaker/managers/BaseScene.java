package com.alvotro.cottoncandymaker.managers;

import android.view.KeyEvent;

import com.alvotro.cottoncandymaker.utils.Helpers;

import org.andengine.entity.scene.Scene;

/**
 * Base of every game scene. HudSceneManager drives the lifecycle: activate runs onLoad,
 * deactivate onUnload, resume onResume and pause onPause. A timed scene shows its transition
 * scene until duration seconds have elapsed.
 */
public abstract class BaseScene extends Scene {
	public ResourceManager gameManager = ResourceManager.getInstance();
	public GameManager settings = GameManager.getInstance();
	public HudSceneManager sceneManager = HudSceneManager.getInstance();
	public Helpers helpers = Helpers.getInstance();

	public boolean timed = false;
	public float elapsed = 0, duration = 0;

	public Scene getTransitionScene() {
		return new Scene();
	}

	public void activate() {
		onLoad();
	}

	public void deactivate() {
		onUnload();
	}

	public void resume() {
		onResume();
	}

	public void pause() {
		onPause();
	}

	public abstract boolean handleKey(int keyCode, KeyEvent event);

	public abstract Scene createChildScene();

	public abstract void onSceneCreated();

	public abstract void onLoad();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onUnload();
}
