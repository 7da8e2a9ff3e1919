/*
 * Singleton that swaps the engine's main scene and shows an overlay scene on the camera HUD.
 * switchScene swaps untimed scenes at once. A timed scene gets its transition scene as a child,
 * and SceneSwitchHandler finishes the swap over later frames through transitionFrames,
 * transitioning, currentScene and previousScene. showHud and hideHud work as a pair: hideHud
 * removes the HUD only if showHud created it, and clears the overlay that showHud placed on
 * previousScene.
 */
package com.alvotro.cottoncandymaker.managers;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class HudSceneManager {
	private static final HudSceneManager instance = new HudSceneManager();

	BaseScene currentScene;
	public BaseScene previousScene;
	public BaseHud hudScene;
	/**
	 * Read once when the singleton is built, so ResourceManager.init must run before this class is
	 * first used.
	 */
	Engine engine = ResourceManager.getInstance().engine;
	int transitionFrames = -1;
	boolean transitioning = false;

	private IUpdateHandler transitionHandler = new SceneSwitchHandler(this);
	private Scene overlayScene;
	private boolean hadHud = false;
	public boolean hudActive = false;

	private HudSceneManager() {

	}

	public static HudSceneManager getInstance() {
		return instance;
	}

	public void showHud(BaseHud scene, boolean sceneModalDraw, boolean sceneModalUpdate, boolean sceneModalTouch) {
		if (engine.getCamera().hasHUD()) {
			hadHud = true;
		} else {
			hadHud = false;
			HUD hud = new HUD();
			engine.getCamera().setHUD(hud);
		}

		// With any modal flag set, an empty scene with no background is also set as a child of
		// previousScene with the same flags; previousScene must be non-null here.
		if (sceneModalDraw || sceneModalUpdate || sceneModalTouch) {
			engine.getCamera().getHUD().setChildScene(scene, sceneModalDraw, sceneModalUpdate, sceneModalTouch);
			if (overlayScene == null) {
				overlayScene = new Scene();
				overlayScene.setBackgroundEnabled(false);
			}
			previousScene.setChildScene(overlayScene, sceneModalDraw, sceneModalUpdate, sceneModalTouch);
		} else
			engine.getCamera().getHUD().setChildScene(scene);

		scene.setCamera(engine.getCamera());
		scene.show();
		hudActive = true;
		hudScene = scene;
	}

	public void switchScene(BaseScene scene) {
		engine.getCamera().set(0, 0, 480, 800);
		if (scene.timed) {
			scene.setChildScene(scene.getTransitionScene(), true, true, true);

			// A switch during a running transition keeps the handler registered, restarts its
			// frame count and finishes the interrupted scene before replacing it.
			if (transitioning) {
				transitionFrames = -1;
				currentScene.clearChildScene();
				currentScene.onSceneCreated();
			} else {
				engine.registerUpdateHandler(transitionHandler);
				transitioning = true;
			}
			currentScene = scene;
			engine.setScene(currentScene);
		} else {
			currentScene = scene;
			engine.setScene(currentScene);
			if (previousScene != null) {
				previousScene.pause();
				previousScene.deactivate();
			}
			currentScene.activate();
			currentScene.resume();
			previousScene = currentScene;
		}
	}

	public void hideHud() {
		if (!hudActive)
			return;
		engine.getCamera().getHUD().clearChildScene();

		if (previousScene.hasChildScene() && previousScene.getChildScene() == overlayScene)
			previousScene.clearChildScene();

		if (!hadHud)
			engine.getCamera().setHUD(null);

		hudActive = false;
		hudScene = null;
	}
}
