package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that goes from the photo scene back to the maker scene.
 */
class MenuButtonSprite2 extends Sprite {
    final PhotoScene owner;

    MenuButtonSprite2(PhotoScene paramPhotoScene, float paramFloat1, float paramFloat2, ITextureRegion paramITextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager) {
        super(paramFloat1, paramFloat2, paramITextureRegion, paramVertexBufferObjectManager);
        this.owner=paramPhotoScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
    {
        // Action 1 is ACTION_UP. All actions return true, so a touch never falls through to the
        // areas below.
        if (paramTouchEvent.getAction() == 1)
        {
            this.owner.gameManager.clickSound.play();
            this.owner.sceneManager.switchScene(MakerScene.getInstance());
            return true;
        }
        paramTouchEvent.getAction();
        return true;
    }

    @Override
    public void onAttached()
    {
        // The touch area stays registered exactly as long as the sprite is attached.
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
