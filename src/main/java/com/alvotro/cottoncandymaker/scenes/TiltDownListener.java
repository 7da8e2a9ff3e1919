/*
 * Reacts to the end of the jar's tilt down. The flavor particles start spawning and the return is
 * scheduled; FlavorReturnListener then stops them and tips the jar up, and TiltUpListener slides
 * it out.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class TiltDownListener implements IEntityModifierListener
{
	/**
	 * The scene whose particles and next step this listener drives.
	 */
	final PourFlavorScene scene;

	TiltDownListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	/**
	 * The jar is tipped: the flavor pours until FlavorReturnListener stops it.
	 */
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		scene.flavorParticles.setParticlesSpawnEnabled(true);
		scene.scheduleFlavorReturn();
	}
};
