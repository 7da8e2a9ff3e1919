/*
 * Listener for the 0.3 s delay set in PourFlavorScene.onLoad. When the delay ends, it moves the
 * flavor jar from x 500 to 250 over half a second.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.util.modifier.IModifier;

/*package*/ class SlideInListener implements IEntityModifierListener
{

	final PourFlavorScene scene;

	SlideInListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The listener passes itself, not the scene, to SlideInDoneListener.
		scene.flavorSprite.registerEntityModifier(new MoveXModifier(0.5f, 500, 250, new SlideInDoneListener(this)));
	}
};
