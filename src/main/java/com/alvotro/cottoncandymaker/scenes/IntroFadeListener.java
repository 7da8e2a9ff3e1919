/*
 * Half of a repeating reveal cycle for the intro bird. When the 2-second delay from
 * IntroScene.scheduleReveal ends, the bird is shown and a 0.3-second delay starts on the sun.
 * IntroFadeNextListener then calls scheduleReveal again, which hides the bird.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class IntroFadeListener
        implements IEntityModifier.IEntityModifierListener
{
    final IntroScene scene;

    IntroFadeListener(IntroScene scene)
    {
        this.scene = scene;
    }

    public void handleStart(IModifier pModifier, IEntity pItem) {
    }

    public void handleFinish(IModifier pModifier, IEntity pItem)
    {
        this.scene.bird.setVisible(true);
        // The follow-up delay is registered on the sun entity, so it advances as the sun is
        // updated.
        this.scene.sun.registerEntityModifier(new DelayModifier(0.3F, new IntroFadeNextListener(this)));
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
