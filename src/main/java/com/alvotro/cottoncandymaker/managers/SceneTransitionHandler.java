/*
 * Registered on the engine, it works through SceneManager's fields transitionFrames, pendingScene,
 * currentScene and transitioning. pendingScene must be set before registering, since every update
 * adds to its elapsed time.
 */
package com.alvotro.cottoncandymaker.managers;

import org.andengine.engine.handler.IUpdateHandler;

// Drives SceneManager's timed switch: activates the pending scene on the second frame
// and finishes once the scene's duration has elapsed.
class SceneTransitionHandler implements IUpdateHandler {
	final SceneManager owner;

	SceneTransitionHandler(SceneManager owner) {
		this.owner = owner;
	}

	@Override
	public void reset() {

	}

	@Override
	public void onUpdate(float secondsElapsed) {
		this.owner.transitionFrames++;
		// Time counts from the first update, the frame before activation included.
		this.owner.pendingScene.elapsed += secondsElapsed;
		if (this.owner.transitionFrames == 1) {
			// On the very first switch there is no scene to pause.
			if (this.owner.currentScene != null) {
				this.owner.currentScene.pause();
				this.owner.currentScene.deactivate();
			}
			this.owner.pendingScene.activate();
		}
		// The > 1 keeps the finish at least one update after activation: with duration 0, update 1
		// activates and update 2 finishes.
		if (this.owner.transitionFrames > 1 && this.owner.pendingScene.elapsed >= this.owner.pendingScene.duration) {
			this.owner.pendingScene.clearChildScene();
			this.owner.pendingScene.onSceneCreated();
			this.owner.pendingScene.resume();
			this.owner.currentScene = this.owner.pendingScene;
			// Reset so the scene's next timed entry starts again from zero.
			this.owner.pendingScene.elapsed = 0;
			// Starting from -1, the next switch's first update brings the count to 0 and its
			// second to 1, where activation happens.
			this.owner.transitionFrames = -1;
			this.owner.engine.unregisterUpdateHandler(this);
			this.owner.transitioning = false;
		}
	}

}
