/*
 * Entity modifier listener that calls scheduleHintFade on the scene held by its
 * MainMenuFadeListener when the modifier finishes; the start callback does nothing.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class ModifierListener implements IEntityModifierListener {
	final MainMenuFadeListener scene;
	
	ModifierListener(MainMenuFadeListener scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
		scene.scene.scheduleHintFade();
	}
}
