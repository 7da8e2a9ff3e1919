package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

/**
 * Same blink cycle as the intro. The hint is hidden for 2 s and then shown, followed by a 0.3 s
 * delay on the logo handled by ModifierListener.
 */
class MainMenuFadeListener
        implements IEntityModifier.IEntityModifierListener
{
    final MainMenuScene scene;

    MainMenuFadeListener(MainMenuScene paramMainMenuScene)
    {
        this.scene=paramMainMenuScene;
    }

    public void handleStart(IModifier paramIModifier, IEntity paramIEntity) {;}

    public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
    {
        this.scene.hint.setVisible(true);
        this.scene.logo.registerEntityModifier(new DelayModifier(0.3F, new ModifierListener(this)));
    }
    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
        // The casts hold because entity modifiers pass their entity as the item.
        handleFinish((IModifier)modifier, (IEntity)item); }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
        handleStart((IModifier)modifier, (IEntity)item); }
}
