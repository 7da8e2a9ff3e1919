/*
 * Closes the intro reveal loop. When the 0.3-second delay on the sun ends, it calls scheduleReveal
 * on the scene reached through IntroFadeListener. That hides the bird and starts another 2-second
 * wait, so the bird shows for about 0.3 seconds in every 2.3.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class IntroFadeNextListener
        implements IEntityModifier.IEntityModifierListener
{
    final IntroFadeListener listener;

    IntroFadeNextListener(IntroFadeListener listener)
    {
        this.listener = listener;
    }

    public void handleStart(IModifier pModifier, IEntity pItem) {
    }

    public void handleFinish(IModifier pModifier, IEntity pItem)
    {
        this.listener.scene.scheduleReveal();
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
        handleFinish(modifier, item);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
        handleStart(modifier, item);
    }
}
