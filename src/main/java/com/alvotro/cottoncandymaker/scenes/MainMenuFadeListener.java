/*
 * Listener for the 2-second delay that MainMenuScene.scheduleHintFade registers on the scene. When
 * the delay finishes, it shows the hint and starts a 0.3-second delay on the logo, handing the end
 * of that delay to ModifierListener. The start callback does nothing.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class MainMenuFadeListener
        implements IEntityModifier.IEntityModifierListener
{
    final MainMenuScene scene;

    MainMenuFadeListener(MainMenuScene scene)
    {
        this.scene = scene;
    }

    public void handleStart(IModifier pModifier, IEntity pItem) {}

    public void handleFinish(IModifier pModifier, IEntity pItem)
    {
        this.scene.hint.setVisible(true);
        this.scene.logo.registerEntityModifier(new DelayModifier(0.3F, new ModifierListener(this)));
    }
    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
        handleFinish(modifier, item); }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
        handleStart(modifier, item); }
}
