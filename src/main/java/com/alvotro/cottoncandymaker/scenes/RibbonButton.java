/*
 * Button that opens the ribbon picker for StartScene, which places it at (17, 20). On release it
 * plays the click sound and shows a SelectionScene for "ribbon" tied to the StartScene singleton.
 * It only takes touches while attached, because onAttached registers it with the scene and
 * onDetached unregisters it. Each attach also calls Helpers wobble with 0.5f.
 */
package com.alvotro.cottoncandymaker.scenes;

import com.alvotro.cottoncandymaker.ui.SelectionScene;
import com.alvotro.cottoncandymaker.utils.Helpers;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Button to go to ribbon selection
 */
class RibbonButton extends Sprite {
    final StartScene scene;

    RibbonButton(StartScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the finger lifting opens the picker; DOWN and MOVE change nothing.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            scene.gameManager.clickSound.play();
            scene.sceneManager.showHud(new SelectionScene("ribbon", StartScene.getInstance()), false,
                    true, true);

        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
        }
        // Returning true for every action stops the event here, so no touch area below receives
        // it.
        return true;
    }

    @Override
    public void onAttached() {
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
