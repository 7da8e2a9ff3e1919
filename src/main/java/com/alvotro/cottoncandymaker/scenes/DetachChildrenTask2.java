/*
 * Runnable that detaches all children of the scene returned by MainMenuScene.getInstance().
 */
package com.alvotro.cottoncandymaker.scenes;

class DetachChildrenTask2 implements Runnable {
	final MainMenuScene scene;
	
	DetachChildrenTask2(MainMenuScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		MainMenuScene.getInstance().detachChildren();
	}
}
