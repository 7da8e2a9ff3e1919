package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class StartShakeListener implements IEntityModifierListener
{

	final PourFlavorScene scene;

	StartShakeListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

	}

	/**
	 * Runs when the spoon finishes sliding in. Shaking and tapping both work from here; whichever
	 * fires first stops shake listening and unregisters the jar.
	 */
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		//Start the shake listener
		scene.startShakeListening(); 

		//Touch the flavor so you can use it.
		scene.registerTouchArea(scene.flavorSprite);

		//Start the spoon scooping
		scene.loopSpoonRotation();
	}

};
