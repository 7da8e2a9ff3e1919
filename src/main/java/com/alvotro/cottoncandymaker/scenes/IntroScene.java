/*
 * Splash scene that builds its sprites from splashLibrary, loops the animal animation, blinks the
 * bird and moves on to the main menu after 5 seconds. The blink is a cycle spread over three
 * classes. scheduleReveal hides the bird and waits 2 seconds, IntroFadeListener shows it and waits
 * 0.3 seconds on the sun, and IntroFadeNextListener calls scheduleReveal again.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.view.KeyEvent;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

import com.alvotro.cottoncandymaker.managers.BaseScene;

public class IntroScene extends BaseScene
{

    private static final IntroScene INSTANCE = new IntroScene();
    private Sprite background;
    private Sprite cloud;
    /**
     * Package-private so the fade listeners can show the bird and hang the follow-up delay on the
     * sun.
     */
    Sprite bird;
    Sprite sun;
    private Sprite playButton;
    private AnimatedSprite animal;

    public IntroScene()
    {
        // Binding on DOWN keeps the later MOVE and UP events of a touch going to the area or
        // listener that took the DOWN.
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    public static IntroScene getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public Scene createChildScene()
    {
        return null;
    }

    @Override
    public void onSceneCreated() {}

    @Override
    public void onLoad() {
        this.background = new Sprite(0.0F, 0.0F, this.gameManager.splashLibrary.get(4), this.gameManager.engine.getVertexBufferObjectManager());
        this.cloud = new Sprite(105.0F, 342.0F, this.gameManager.splashLibrary.get(1), this.gameManager.engine.getVertexBufferObjectManager());
        this.bird = new Sprite(194.0F, 465.0F, this.gameManager.splashLibrary.get(2), this.gameManager.engine.getVertexBufferObjectManager());
        this.sun = new Sprite(293.0F, 167.0F, this.gameManager.splashLibrary.get(0), this.gameManager.engine.getVertexBufferObjectManager());
        this.playButton = new Sprite(193.0F, 537.0F, this.gameManager.splashLibrary.get(3), this.gameManager.engine.getVertexBufferObjectManager());
        this.animal = new AnimatedSprite(242.0F, 534.0F, this.gameManager.tongueAnimRegion, this.gameManager.engine.getVertexBufferObjectManager());
        // Attach order is draw order: the background is drawn first and the play button last, on
        // top.
        attachChild(this.background);
        attachChild(this.sun);
        attachChild(this.cloud);
        attachChild(this.bird);
        attachChild(this.animal);
        attachChild(this.playButton);
        // 200 ms per frame, looping.
        this.animal.animate(200L, true);
        this.bird.setVisible(false);
        scheduleReveal();
        // The timer fires once, after 5 seconds, and switches to the main menu at whatever point
        // the blink cycle has reached.
        registerUpdateHandler(new TimerHandler(5.0F, new IntroTimerCallback(this)));
    }

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onUnload() {}

    public void scheduleReveal()
    {
        this.bird.setVisible(false);
        registerEntityModifier(new DelayModifier(2.0F, new IntroFadeListener(this)));
    }
}
