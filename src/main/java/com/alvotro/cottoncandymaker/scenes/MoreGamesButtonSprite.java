/*
 * Main-menu button that follows the same press, drag-off and release pattern as the other menu
 * buttons. DOWN shows its highlight and a MOVE outside its bounds hides it. An UP inside plays the
 * click sound, and when there is no network it posts ShowNetworkErrorToastTask2. Bounds come from
 * the scene's moreGamesButton field, which holds this sprite.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.alvotro.cottoncandymaker.utils.Helpers;

/**
 * Third menu button. Its highlight is moreGamesHighlight, and a release inside loads an ad through
 * adControllerB.
 */
class MoreGamesButtonSprite extends Sprite {
    final MainMenuScene owner;

    MoreGamesButtonSprite(MainMenuScene owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The local touch point is converted to scene coordinates so it can be compared with this
        // button's getX and getY, which are treated as its top-left corner.
        this.owner.touchPoint = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
        {
            // The outside test uses strict comparisons, so a point exactly on an edge still counts
            // as inside here. Moving back inside does not bring the highlight back.
            if ((this.owner.touchPoint[0] < this.owner.moreGamesButton.getX()) || (this.owner.touchPoint[0] > this.owner.moreGamesButton.getX() + this.owner.moreGamesButton.getWidth()) || (this.owner.touchPoint[1] < this.owner.moreGamesButton.getY()) || (this.owner.touchPoint[1] > this.owner.moreGamesButton.getY() + this.owner.moreGamesButton.getHeight()))
            {
                this.owner.moreGamesHighlight.setVisible(false);
                this.owner.moreGamesButton.setVisible(true);
            }
            return true;
        }
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
        {
            this.owner.moreGamesHighlight.setVisible(true);
            return true;
        }
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
        {
            // The inside test is also strict, so a release exactly on an edge counts as outside.
            // For a button at x 18 with width w, both x 18 and x 18 + w go to the else branch.
            if ((this.owner.touchPoint[0] > this.owner.moreGamesButton.getX()) && (this.owner.touchPoint[0] < this.owner.moreGamesButton.getX() + this.owner.moreGamesButton.getWidth()) && (this.owner.touchPoint[1] > this.owner.moreGamesButton.getY()) && (this.owner.touchPoint[1] < this.owner.moreGamesButton.getY() + this.owner.moreGamesButton.getHeight()))
            {
                this.owner.moreGamesHighlight.setVisible(false);
                this.owner.gameManager.clickSound.play();
                if (Helpers.getInstance().isNetworkAvailable())
                {
                    // Both the ad load and the error toast are posted to the UI thread instead of
                    // running in the touch handler.
                    this.owner.gameManager.activity.runOnUiThread(new LoadAdTask(this));
                }
                else
                {
                    this.owner.gameManager.activity.runOnUiThread(new ShowNetworkErrorToastTask2(this));
                }
            }
            else
            {
                this.owner.moreGamesHighlight.setVisible(false);
                this.owner.moreGamesButton.setVisible(true);
            }
            return true;
        }
        return true;
    }

    @Override
    public void onAttached()
    {
        // Starts Helpers.breathe on this sprite with 1.0F and registers for touches before the
        // base onAttached runs.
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
