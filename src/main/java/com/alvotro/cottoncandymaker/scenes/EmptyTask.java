/*
 * Runnable with an empty run body, which MakerScene2.onLoad posts to the UI thread.
 */
package com.alvotro.cottoncandymaker.scenes;

class EmptyTask implements Runnable {
	final MakerScene2 scene;
	
	EmptyTask(MakerScene2 scene) {
		this.scene = scene;
	}
	
	@Override
	public void run() {
	}
}
