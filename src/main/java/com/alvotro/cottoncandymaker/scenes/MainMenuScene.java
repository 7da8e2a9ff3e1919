/*
 * Main menu scene with a shared instance. onLoad counts the visit, starts the looping menu music
 * if it is not already playing, builds the backdrop, clouds, hint, animated animal and three
 * buttons, and starts the hint delay. onUnload posts the removal of all children to the update
 * thread. The play, rate and more-games buttons are separate Sprite subclasses that read this
 * scene's package-private fields, show a highlight child on press and share touchPoint for their
 * bounds tests.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.view.KeyEvent;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

import com.alvotro.cottoncandymaker.utils.Helpers;
import com.alvotro.cottoncandymaker.managers.BaseScene;
import com.alvotro.cottoncandymaker.managers.ResourceManager;

public class MainMenuScene extends BaseScene {

    private static final MainMenuScene INSTANCE = new MainMenuScene();
    private Sprite background;
    Sprite logo;
    private Sprite title;
    private Sprite cloudLayer;
    private Sprite cloud1;
    private Sprite cloud2;
    private Sprite cloud3;
    private Sprite cloud4;
    private AnimatedSprite animal;
    /**
     * Buttons, highlights and the hint are package-private because the button sprites and
     * MainMenuFadeListener change them directly.
     */
    Sprite playButton;
    Sprite hint;
    Sprite playHighlight;
    Sprite rateButton;
    Sprite moreGamesButton;
    Sprite moreGamesHighlight;
    Sprite rateHighlight;
    /**
     * Scene coordinates of the latest touch on any of the three buttons, overwritten by each
     * touch. Index 0 is x and index 1 is y.
     */
    float[] touchPoint;

    public MainMenuScene()
    {
        // Binding on DOWN and MOVE lets a button that took the press keep getting MOVE and UP
        // events after the finger leaves it. That is why the buttons test their own bounds on
        // those events.
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public static MainMenuScene getInstance()
    {
        return INSTANCE;
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event)
    {
        // Back pressed down is reported handled even when a dialog is showing and nothing is done.
        // Every other key, and back released, returns false.
        boolean handled = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            if (!this.gameManager.activity.isDialogShowing())
            {
                // An open child scene is closed first, so the exit confirmation only appears when
                // no child scene is open.
                if (getInstance().hasChildScene())
                {
                    getInstance().clearChildScene();
                }
                else
                {
                    Helpers.getInstance().confirmExit();
                }
            }
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    @Override
    public Scene createChildScene()
    {
        return null;
    }


    @Override
    public void onSceneCreated()
    {
    }


    @Override
    public void onLoad()
    {
        // This runs on every load, so playCount grows by one each time the menu is shown.
        this.settings.playCount+=1;

        try
        {
            // Music starts only when it is not already playing, so returning to the menu does not
            // restart it. Any exception is printed and the menu is still built.
            if (!this.gameManager.menuMusic.isPlaying())
            {
                this.settings.menuMusicEnabled = true;
                this.gameManager.menuMusic.play();
                this.gameManager.menuMusic.setLooping(true);
                this.gameManager.menuMusic.setVolume(0.3F);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        this.background = new Sprite(0.0F, 0.0F, this.gameManager.mainMenuLibrary.get(9), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.logo = new Sprite(293.0F, 167.0F, this.gameManager.mainMenuLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.title = new Sprite(213.0F, 343.0F, this.gameManager.mainMenuLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        // Clouds 1 to 3 become children of cloudLayer, so their positions are relative to it. For
        // example, cloud1 at (67, 45) lands at (67, 70) in the scene while cloudLayer sits at (0,
        // 25).
        this.cloudLayer = new Sprite(0.0F, 25.0F, this.gameManager.mainMenuLibrary.get(14), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.cloud1 = new Sprite(67.0F, 45.0F, this.gameManager.mainMenuLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.cloud2 = new Sprite(0.0F, 12.0F, this.gameManager.mainMenuLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.cloud3 = new Sprite(381.0F, 13.0F, this.gameManager.mainMenuLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        this.cloud4 = new Sprite(303.0F, 536.0F, this.gameManager.mainMenuLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        this.hint = new Sprite(308.0F, 465.0F, this.gameManager.mainMenuLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.animal = new AnimatedSprite(354.0F, 536.0F, this.gameManager.tongueAnimRegion, this.gameManager.engine.getVertexBufferObjectManager());

        // Each highlight sits at (0, 0) inside its button and starts hidden. The button's touch
        // handler shows it on press and hides it on release or drag-out.
        this.playHighlight = new Sprite(0.0F, 0.0F, this.gameManager.mainMenuLibrary.get(11), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.playHighlight.setVisible(false);
        this.playButton = new PlayButtonSprite2(this, 27.0F, 344.0F, this.gameManager.mainMenuLibrary.get(10), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.rateHighlight = new Sprite(0.0F, 0.0F, this.gameManager.mainMenuLibrary.get(8), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.rateHighlight.setVisible(false);
        this.rateButton = new RateButtonSprite(this, 37.0F, 458.0F, this.gameManager.mainMenuLibrary.get(7), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        this.moreGamesHighlight = new Sprite(0.0F, 0.0F, this.gameManager.mainMenuLibrary.get(13), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.moreGamesHighlight.setVisible(false);
        this.moreGamesButton = new MoreGamesButtonSprite(this, 18.0F, 605.0F, this.gameManager.mainMenuLibrary.get(12), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        // Attach order is draw order, so the buttons come last and draw above the clouds, hint and
        // animal.
        attachChild(this.background);
        attachChild(this.logo);

        attachChild(this.cloudLayer);
        this.cloudLayer.attachChild(this.cloud1);
        this.cloudLayer.attachChild(this.cloud2);
        this.cloudLayer.attachChild(this.cloud3);

        attachChild(this.title);
        attachChild(this.hint);
        attachChild(this.animal);
        attachChild(this.cloud4);
        attachChild(this.playButton);
        this.playButton.attachChild(this.playHighlight);
        attachChild(this.rateButton);
        this.rateButton.attachChild(this.rateHighlight);
        attachChild(this.moreGamesButton);
        this.moreGamesButton.attachChild(this.moreGamesHighlight);
        this.animal.animate(200L, true);
        scheduleHintFade();
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onPause()
    {
    }

    @Override
    public void onUnload()
    {
        // Detaching the children runs each button's onDetached, which unregisters its touch area.
        // Posting to the update thread runs the removal between engine updates.
        this.gameManager.activity.runOnUpdateThread(new DetachChildrenTask2(this));
    }

    public void scheduleHintFade()
    {
        // The hint stays hidden for 2 seconds, and then MainMenuFadeListener shows it.
        this.hint.setVisible(false);
        registerEntityModifier(new DelayModifier(2.0F, new MainMenuFadeListener(this)));
    }
}
