/*
 * Reacts to the end of the jar's tilt back up, the last step after FlavorReturnListener, by
 * sliding the jar out of PourFlavorScene.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class TiltUpListener implements IEntityModifierListener
{
	/**
	 * The scene whose slide-out runs once the tilt ends.
	 */
	final PourFlavorScene scene;

	TiltUpListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	/**
	 * The jar is upright again: it slides out.
	 */
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		scene.slideFlavorOut();
	}
};
