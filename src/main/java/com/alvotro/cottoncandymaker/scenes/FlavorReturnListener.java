package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class FlavorReturnListener implements IEntityModifierListener
{
	final PourFlavorScene scene;

	FlavorReturnListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	/**
	 * The pour is over: the particles stop and the jar tips back up.
	 */
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		scene.flavorParticles.setParticlesSpawnEnabled(false);
		scene.tiltFlavorUp();
	}
};
