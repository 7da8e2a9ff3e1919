package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class SlideInDoneListener implements IEntityModifierListener
{
	final SlideInListener listener;

	SlideInDoneListener(final SlideInListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	/**
	 * The jar has slid in: the lid drops and the spoon follows.
	 */
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		listener.scene.dropLid();
	}
};
