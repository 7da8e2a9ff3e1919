/*
 * UI-thread task from the more-games button that loads an ad through the game manager's
 * adControllerB.
 */
package com.alvotro.cottoncandymaker.scenes;

class LoadAdTask
        implements Runnable
{
    final MoreGamesButtonSprite owner;

    LoadAdTask(MoreGamesButtonSprite owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.gameManager.adControllerB.loadAd();
    }
}
