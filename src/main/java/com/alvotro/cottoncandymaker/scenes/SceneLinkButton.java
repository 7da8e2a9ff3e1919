/*
 * Forward button built by StartScene as nextButton at (390, 633). A released touch plays the click
 * sound and switches the scene manager to the MakerScene2 singleton. It registers its touch area
 * on attach and unregisters it on detach, so it responds only while attached.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Button to go to the next scene
 */
class SceneLinkButton extends Sprite {
    final StartScene scene;

    SceneLinkButton(StartScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The switch happens on ACTION_UP, so a press followed by a release counts as a single
        // tap.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            // Play sound and switch scenes
            scene.gameManager.clickSound.play();
            scene.sceneManager.switchScene(MakerScene2.getInstance());
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
        }
        // Consuming every action keeps areas underneath from seeing the touch.
        return true;
    }

    @Override
    public void onAttached() {
        scene.registerTouchArea(this);
        super.onAttached();
    }

    @Override
    public void onDetached() {
        scene.unregisterTouchArea(this);
        super.onDetached();
    }
}
