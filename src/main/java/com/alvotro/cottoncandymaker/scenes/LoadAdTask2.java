/*
 * Runnable that PourFlavorScene.onLoad posts to the UI thread, asking the game manager's ad
 * controller to load an ad.
 */
package com.alvotro.cottoncandymaker.scenes;

/*package*/ class LoadAdTask2 implements Runnable
{
    /*package*/ final PourFlavorScene scene;

    /*package*/ LoadAdTask2(final PourFlavorScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        scene.gameManager.adControllerC.loadAd();
    }
}
