/*
 * Listens to entity modifiers of a SelectionScene and hides the HUD through the HudSceneManager
 * singleton when a modifier finishes, while the start callback does nothing. The framework
 * callbacks forward to handleFinished and handleStarted, so behaviour changes belong in those two
 * methods.
 */
package com.alvotro.cottoncandymaker.ui;

import com.alvotro.cottoncandymaker.managers.HudSceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class ModifierFinishListener implements IEntityModifier.IEntityModifierListener {
    final SelectionScene scene;

    ModifierFinishListener(SelectionScene scene) {
        this.scene = scene;
    }

    public void handleFinished(
            IModifier pModifier,
            IEntity pItem) {
        HudSceneManager.getInstance().hideHud();
    }

    public void handleStarted(
            IModifier pModifier,
            IEntity pItem) {
    }

    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        handleFinished(pModifier, pItem);
        
    }

    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        handleStarted(pModifier, pItem); 
    }
}
