package com.alvotro.cottoncandymaker.scenes;

import org.andengine.opengl.texture.region.ITextureRegion;

import com.alvotro.cottoncandymaker.managers.BaseScene;

/**
 * Stick pick: a background with the stick selection over it. A pick opens MakerScene; back leaves
 * to PourFlavorScene.
 */
public class StickScene extends FlavorScene {
	private static final StickScene instance = new StickScene();

	public static StickScene getInstance() {
		return instance;
	}

	@Override
	protected BaseScene previousStep() {
		return PourFlavorScene.getInstance();
	}

	@Override
	protected ITextureRegion background() {
		return gameManager.storeLibrary.get(0);
	}

	@Override
	protected String category() {
		return "stick";
	}
}
