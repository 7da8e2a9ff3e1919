/*
 * Update handler that HudSceneManager.switchScene registers for a timed switch; it works entirely
 * through the manager's package-private fields and unregisters itself when done.
 */
package com.alvotro.cottoncandymaker.managers;

import org.andengine.engine.handler.IUpdateHandler;

// Drives a timed scene switch: activates the new scene on the second frame
// and finishes once the scene's duration has elapsed.
class SceneSwitchHandler implements IUpdateHandler {
	final HudSceneManager owner;

	SceneSwitchHandler(HudSceneManager owner) {
	  this.owner = owner;
	 }

	@Override
	public void reset() {
		
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		// transitionFrames starts at -1, so the first update makes it 0 and the second makes it 1;
		// elapsed grows from the first update on.
		this.owner.transitionFrames++;
		this.owner.currentScene.elapsed += secondsElapsed;
		if (this.owner.transitionFrames == 1) {
			if (this.owner.previousScene != null) {
				this.owner.previousScene.pause();
				this.owner.previousScene.deactivate();
			}
			this.owner.currentScene.activate();
		}
		// Finishing needs at least a third update even with a duration of 0; resetting elapsed,
		// the frame count and transitioning lets the next switch start clean.
		if (this.owner.transitionFrames > 1 && this.owner.currentScene.elapsed >= this.owner.currentScene.duration) {
			this.owner.currentScene.clearChildScene();
			this.owner.currentScene.onSceneCreated();
			this.owner.currentScene.resume();
			this.owner.previousScene = this.owner.currentScene;
			this.owner.currentScene.elapsed = 0;
			this.owner.transitionFrames = -1;
			this.owner.engine.unregisterUpdateHandler(this);
			this.owner.transitioning = false;
		}
	}

}
