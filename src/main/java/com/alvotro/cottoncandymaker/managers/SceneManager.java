/*
 * Singleton that sets the engine's scene with the same flow as HudSceneManager.switchScene, but
 * using pendingScene and currentScene. An untimed scene replaces currentScene at once, after
 * currentScene is paused and deactivated. A timed scene gets its transition child, and a
 * SceneTransitionHandler registered on the engine takes over.
 */
package com.alvotro.cottoncandymaker.managers;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;

public class SceneManager {
	private static final SceneManager instance = new SceneManager();

	public BaseScene currentScene;
	BaseScene pendingScene;
	/**
	 * Read when the singleton is built, so ResourceManager.init must have run first.
	 */
	Engine engine = ResourceManager.getInstance().engine;
	int transitionFrames = -1;
	boolean transitioning = false;
	
	private IUpdateHandler transitionHandler = new SceneTransitionHandler(this);
	private boolean hadOverlay = false;
	public boolean active = false;

	private SceneManager() {
	}

	public static SceneManager getInstance() {
		return instance;
	}

	public void setScene(BaseScene scene) {
		// The camera is reset to the 480 by 800 design area on every call.
		engine.getCamera().set(0, 0, 480, 800);
        if (scene.timed) {
        	scene.setChildScene(scene.getTransitionScene(), true, true, true);
        	
        	if (transitioning) {
        		transitionFrames = -1;
        		pendingScene.clearChildScene();
        		pendingScene.onSceneCreated();
        	}
        	else {
        		engine.registerUpdateHandler(transitionHandler);
        		transitioning = true;
        	}
            pendingScene = scene;
            engine.setScene(pendingScene);
        } else {
            pendingScene = scene;
            engine.setScene(pendingScene);
            if ( currentScene != null) {
                 currentScene.pause();
                 currentScene.deactivate();
            }
            pendingScene.activate();
            pendingScene.resume();
             currentScene = pendingScene;
        }
    }

}
