package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

/**
 * Runs at the end of the 0.3 s delay on the sun. scheduleReveal hides the bird and starts the next
 * 2 s wait.
 */
class IntroFadeNextListener
        implements IEntityModifier.IEntityModifierListener
{
    final IntroFadeListener listener;

    IntroFadeNextListener(IntroFadeListener paramIntroFadeListener)
    {
        this.listener=paramIntroFadeListener;
    }

    public void handleStart(IModifier paramIModifier, IEntity paramIEntity) {
    }

    public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
    {
        this.listener.scene.scheduleReveal();
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
        handleFinish((IModifier)modifier, (IEntity)item);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
        handleStart((IModifier)modifier, (IEntity)item);
    }
}
