/*
 * Sprite the player drags around MakerScene2. Each MOVE event recenters it under the finger and
 * saves its new top-left corner into settings.candyX and settings.candyY, so the chosen spot
 * outlives the sprite. It registers its touch area on attach and removes it on detach. The scene's
 * touch-area binding keeps MOVE events arriving when the finger moves faster than the sprite.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DraggableSprite extends Sprite {
    final MakerScene2 scene;

    DraggableSprite(MakerScene2 scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Converts the local touch point to scene coordinates, since setPosition works in the
        // scene's space.
        final float touchOnScene[] = this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);

        // UP and DOWN are accepted but change nothing; only MOVE repositions the sprite.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
        } else  if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
            // Center the sprite under the finger and remember its position
            setPosition(touchOnScene[0] - scene.decoreSprite.getWidth() / 2, touchOnScene[1] - scene.decoreSprite.getHeight() / 2);
            // Saves the top-left corner, not the touch point. For example, a touch at (300, 500)
            // with a 100x100 decoreSprite stores (250, 450).
            scene.settings.candyX = getX();
            scene.settings.candyY = getY();
        }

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
