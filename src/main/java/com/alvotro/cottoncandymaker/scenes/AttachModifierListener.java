/*
 * Runs when a MakerScene entity modifier finishes. It puts the pickup sprite on the scene and the
 * cotton sprite on the pickup sprite, then starts the scene's slide-in.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/*package*/ class AttachModifierListener implements IEntityModifierListener {
	/*package*/ final MakerScene scene;
	/*package*/ AttachModifierListener(final MakerScene m) {
		scene = m;
	}
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		//Attach the pickup sprite and put the cotton on it

		if (!scene.pickupSprite.hasParent()){

			// AndEngine will not attach an entity that already has a parent, so the guard lets
			// this listener finish more than once without failing.
			scene.attachChild(scene.pickupSprite);
		}
		if (!scene.cottonSprite.hasParent()) {
			// The cotton is a child of the pickup sprite, so it moves along when PourDragSprite
			// repositions the pickup.
			scene.pickupSprite.attachChild(scene.cottonSprite);
		}

		scene.slideIn();
	}

}
