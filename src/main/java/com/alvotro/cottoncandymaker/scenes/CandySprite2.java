/*
 * Sprite holding a MakerScene2 reference. MakerScene2.onLoad builds it at (140, 290) from the
 * candy region and keeps it hidden until showCandy is called.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CandySprite2 extends Sprite {
    final MakerScene2 scene;

    CandySprite2(MakerScene2 scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }
}
