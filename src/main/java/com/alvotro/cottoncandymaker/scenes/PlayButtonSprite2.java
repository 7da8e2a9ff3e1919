/*
 * Main-menu play button. A press shows playHighlight and dragging outside the button hides it. A
 * release inside plays the click sound and switches to the FlavorScene instance, while a release
 * outside only hides the highlight. Every event is consumed, and the touch's scene position is
 * kept in the scene's shared touchPoint.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

class PlayButtonSprite2 extends Sprite {

    final MainMenuScene owner;

    PlayButtonSprite2(MainMenuScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        // Scene coordinates are needed because the bounds test compares them with the button's
        // getX and getY, taken as its top-left corner.
        this.owner.touchPoint = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
        {
            if ((this.owner.touchPoint[0] < this.owner.playButton.getX()) || (this.owner.touchPoint[0] > this.owner.playButton.getX() + this.owner.playButton.getWidth()) || (this.owner.touchPoint[1] < this.owner.playButton.getY()) || (this.owner.touchPoint[1] > this.owner.playButton.getY() + this.owner.playButton.getHeight()))
            {
                this.owner.playHighlight.setVisible(false);
                this.owner.playButton.setVisible(true);
            }
            return true;
        }
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
        {
            this.owner.playHighlight.setVisible(true);
            return true;
        }
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            // Strict bounds: a release exactly on the left edge at x 27 counts as outside, while
            // the MOVE test above treats the same point as inside.
            if ((this.owner.touchPoint[0] > this.owner.playButton.getX()) && (this.owner.touchPoint[0] < this.owner.playButton.getX() + this.owner.playButton.getWidth()) && (this.owner.touchPoint[1] > this.owner.playButton.getY()) && (this.owner.touchPoint[1] < this.owner.playButton.getY() + this.owner.playButton.getHeight()))
            {
                this.owner.playHighlight.setVisible(false);
                this.owner.gameManager.clickSound.play();
                this.owner.sceneManager.switchScene(FlavorScene.getInstance());
                return true;
            }
            this.owner.playHighlight.setVisible(false);
            this.owner.playButton.setVisible(true);
            return true;
        }
        return true;
    }

    @Override
    public void onAttached()
    {
        Helpers.getInstance().breathe(this, 1.0F);
        this.owner.registerTouchArea(this);
        super.onAttached();
    }

    @Override
    public void onDetached()
    {
        // Unregistering before the base detach stops the scene from sending touches to a button it
        // no longer holds.
        this.owner.unregisterTouchArea(this);
        super.onDetached();
    }
}
