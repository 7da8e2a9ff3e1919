/*
 * Listener for the jar's slide-out that attaches PourFlavorScene's next button once the move
 * finishes.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class ShowTargetListener implements IEntityModifierListener
{

	final PourFlavorScene scene;

	ShowTargetListener(final PourFlavorScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

		// ExtraButtonSprite.onAttached registers the button's touch area, so the button only
		// becomes tappable at this point.
		scene.attachChild(scene.nextButton);

	}

};
