/*
 * StartScene.onUnload posts this to the update thread; it clears the cotton and stick locks, then
 * detaches all children.
 */
package com.alvotro.cottoncandymaker.scenes;

class ResetStartTask implements Runnable {
	final StartScene scene;
	
	ResetStartTask(StartScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.settings.cottonLocked = false;
		scene.settings.stickLocked = false;
		scene.detachChildren();
	}
}
