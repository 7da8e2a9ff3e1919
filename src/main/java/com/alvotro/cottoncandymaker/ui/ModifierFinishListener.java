package com.alvotro.cottoncandymaker.ui;

import com.alvotro.cottoncandymaker.managers.HudSceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

/**
 * Hides the HUD when the watched modifier finishes; its start is ignored.
 */
class ModifierFinishListener implements IEntityModifier.IEntityModifierListener {
    final SelectionScene scene;

    ModifierFinishListener(SelectionScene scene1) {
        scene = scene1;
    }

    public void handleFinished(
            IModifier imodifier,
            IEntity ientity) {
        // Runs once per finish, however the modifier was registered.
        HudSceneManager.getInstance().hideHud();
    }

    public void handleStarted(
            IModifier imodifier,
            IEntity ientity) {
    }

    public void onModifierFinished(IModifier<IEntity> imodifier, IEntity obj) {
        handleFinished(imodifier, obj);
        
    }

    public void onModifierStarted(IModifier<IEntity> imodifier, IEntity obj) {
        handleStarted(imodifier, obj); 
    }
}
