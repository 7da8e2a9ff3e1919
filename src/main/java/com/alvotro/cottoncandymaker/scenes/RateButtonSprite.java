/*
 * Main-menu button that plays the click sound on a release inside its bounds. With the network
 * available it opens a developer store page through an ACTION_VIEW intent, and otherwise it posts
 * ShowNetworkErrorToastTask to the UI thread. Bounds come from the scene's rateButton field, which
 * holds this sprite, and the touch position goes into the scene's shared touchPoint.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

/**
 * Same press, drag-off and release pattern as the play button, but its highlight is
 * rateHighlight.
 */
class RateButtonSprite extends Sprite {
    final MainMenuScene owner;

    RateButtonSprite(MainMenuScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The play and more-games buttons also write touchPoint, so it holds this button's touch
        // only until another button is touched.
        this.owner.touchPoint = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
        {
            // Dragging outside hides the highlight, and nothing re-shows it if the finger comes
            // back, so the button is then released without a highlight.
            if ((this.owner.touchPoint[0] < this.owner.rateButton.getX()) || (this.owner.touchPoint[0] > this.owner.rateButton.getX() + this.owner.rateButton.getWidth()) || (this.owner.touchPoint[1] < this.owner.rateButton.getY()) || (this.owner.touchPoint[1] > this.owner.rateButton.getY() + this.owner.rateButton.getHeight()))
            {
                this.owner.rateHighlight.setVisible(false);
                this.owner.rateButton.setVisible(true);
            }
            return true;
        }
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
        {
            this.owner.rateHighlight.setVisible(true);
            return true;
        }
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            // Strict test: for a button at (37, 458), a release at exactly x 37 or y 458 counts as
            // outside and only hides the highlight.
            if ((this.owner.touchPoint[0] > this.owner.rateButton.getX()) && (this.owner.touchPoint[0] < this.owner.rateButton.getX() + this.owner.rateButton.getWidth()) && (this.owner.touchPoint[1] > this.owner.rateButton.getY()) && (this.owner.touchPoint[1] < this.owner.rateButton.getY() + this.owner.rateButton.getHeight()))
            {
                this.owner.rateHighlight.setVisible(false);
                this.owner.gameManager.clickSound.play();
                if (Helpers.getInstance().isNetworkAvailable())
                {
                    this.owner.gameManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }
                else
                {
                    this.owner.gameManager.activity.runOnUiThread(new ShowNetworkErrorToastTask(this));
                }
            }
            else
            {
                this.owner.rateHighlight.setVisible(false);
                this.owner.rateButton.setVisible(true);
            }
            return true;
        }
        return true;
    }

    @Override
    public void onAttached()
    {
        // Registering as a touch area in onAttached ties touch delivery to the button being part
        // of the scene, and onDetached undoes it.
        Helpers.getInstance().breathe(this, 1.0F);
        this.owner.registerTouchArea(this);
        super.onAttached();
    }

    @Override
    public void onDetached()
    {
        this.owner.unregisterTouchArea(this);
        super.onDetached();
    }
}
