/*
 * Bottom-left button of StartScene at (10, 633). On release it plays the click sound and switches
 * to the MakerScene singleton. Unlike the other buttons, it calls super before registering or
 * unregistering its touch area, and it does not call wobble.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Button to return to the maker scene
 */
class ToMenuButton extends Sprite {
    final StartScene scene;

    ToMenuButton(StartScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The switch runs on ACTION_UP; the empty DOWN branch leaves presses without effect.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            scene.gameManager.clickSound.play();
            scene.sceneManager.switchScene(MakerScene.getInstance());
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

        }
        // Returns true for every action, so the touch ends here.
        return true;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        scene.registerTouchArea(this);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        scene.unregisterTouchArea(this);
    }
}
