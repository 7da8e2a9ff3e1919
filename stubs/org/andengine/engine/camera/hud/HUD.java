// Stand-in for AndEngine's HUD: a camera scene without background, drawn and touched above the engine's scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() {
		setBackgroundEnabled(false);
	}
}
