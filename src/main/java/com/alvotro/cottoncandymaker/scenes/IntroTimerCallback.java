/*
 * Timer callback for the intro. When the 5-second TimerHandler set in IntroScene.onLoad fires, it
 * asks the scene's sceneManager to switch to the MainMenuScene instance.
 */
package com.alvotro.cottoncandymaker.scenes;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class IntroTimerCallback
        implements ITimerCallback
{
    final IntroScene scene;

    IntroTimerCallback(IntroScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler)
    {
        this.scene.sceneManager.switchScene(MainMenuScene.getInstance());
    }
}
