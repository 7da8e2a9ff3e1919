/*
 * Button on the PhotoScene that plays the click sound and switches to the MakerScene instance on
 * release. There is no bounds test, so any UP delivered to it counts, and every event is consumed.
 * It registers as a touch area of the scene after the base attach and unregisters after the base
 * detach.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class MenuButtonSprite2 extends Sprite {
    final PhotoScene owner;

    MenuButtonSprite2(PhotoScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            this.owner.gameManager.clickSound.play();
            this.owner.sceneManager.switchScene(MakerScene.getInstance());
            return true;
        }
        return true;
    }

    @Override
    public void onAttached()
    {
        super.onAttached();
        this.owner.registerTouchArea(this);
    }

    @Override
    public void onDetached()
    {
        super.onDetached();
        this.owner.unregisterTouchArea(this);
    }
}
