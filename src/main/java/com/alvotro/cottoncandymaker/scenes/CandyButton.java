/*
 * Button that opens the candy picker for MakerScene2, which places it at (10, 12). When the finger
 * lifts, it plays the click sound and asks the scene manager to show a SelectionScene for "candy"
 * bound to the MakerScene2 singleton. It only gets touches while attached, because onAttached
 * registers its touch area and onDetached removes it.
 */
package com.alvotro.cottoncandymaker.scenes;

import com.alvotro.cottoncandymaker.ui.SelectionScene;
import com.alvotro.cottoncandymaker.utils.Helpers;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Button to go to candy selection screen
 */
class CandyButton extends Sprite {
    final MakerScene2 scene;

    CandyButton(MakerScene2 scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only ACTION_UP does anything, so the picker opens on release and not on press.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            // Play sound and show HUD
            scene.gameManager.clickSound.play();
            scene.sceneManager.showHud(new SelectionScene("candy", MakerScene2.getInstance()), false, true, true);

        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
        }
        // Returning true for every action consumes the touch, so touch areas underneath never see
        // it.
        return true;
    }

    @Override
    public void onAttached() {
        // Helpers wobble is called with 0.5f on each attach, before the touch area is registered.
        Helpers.getInstance().wobble(this, 0.5f);
        scene.registerTouchArea(this);
        super.onAttached();
    }

    @Override
    public void onDetached() {
        scene.unregisterTouchArea(this);
        super.onDetached();
    }
}
