/*
 * Runnable that attaches the banner ad to the interstitial ad held by ResourceManager. It then
 * shows the interstitial reached through the holder scene's gameManager.
 */
package com.alvotro.cottoncandymaker.scenes;

import com.alvotro.cottoncandymaker.managers.ResourceManager;
import com.alvotro.cottoncandymaker.managers.BaseScene;

class SceneSwitchTask
        implements Runnable
{
    final BaseScene holder;

    SceneSwitchTask(BaseScene holder)
    {
        this.holder = holder;
    }

    @Override
    public void run() {
        ResourceManager.getInstance().interstitialAd.attachBanner(ResourceManager.getInstance().bannerAd);
        this.holder.gameManager.interstitialAd.show();
    }
}
