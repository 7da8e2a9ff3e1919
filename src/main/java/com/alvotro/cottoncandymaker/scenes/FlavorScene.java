package com.alvotro.cottoncandymaker.scenes;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

import com.alvotro.cottoncandymaker.managers.BaseScene;
import com.alvotro.cottoncandymaker.ui.SelectionScene;

/**
 * Flavor pick: a background with the flavor selection over it. A pick opens PourFlavorScene; back
 * leaves to the main menu. StickScene is the same with the stick selection.
 */
public class FlavorScene extends BaseScene {
	private static final FlavorScene instance = new FlavorScene();

	public static FlavorScene getInstance() {
		return instance;
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			gameManager.clickSound.play();
			settings.hudVisible = false;
			sceneManager.hideHud();
			sceneManager.switchScene(previousStep());
			return true;
		}
		return false;
	}

	protected BaseScene previousStep() {
		return MainMenuScene.getInstance();
	}

	protected ITextureRegion background() {
		return gameManager.flavorSelectionLibrary.get(0);
	}

	protected String category() {
		return "flavor";
	}

	@Override
	public Scene createChildScene() {
		return null;
	}

	@Override
	public void onSceneCreated() {
	}

	@Override
	public void onLoad() {
		attachChild(new Sprite(0, 0, background(), gameManager.engine.getVertexBufferObjectManager()));
		// Shown on the next update, once the switch to this scene has finished and it is the
		// previous scene the HUD's overlay goes on.
		gameManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				sceneManager.showHud(new SelectionScene(category(), FlavorScene.this), false, true, true);
			}
		});
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onUnload() {
		gameManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
			}
		});
	}
}
