package com.alvotro.cottoncandymaker.scenes;

import android.widget.Toast;

/**
 * Posted to the UI thread. Duration 0 is Toast.LENGTH_SHORT, and the toast uses the application
 * context.
 */
class ShowNetworkErrorToastTask
        implements Runnable
{
    final RateButtonSprite owner;

    ShowNetworkErrorToastTask(RateButtonSprite paramRateButtonSprite)
    {
        this.owner=paramRateButtonSprite;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.owner.gameManager.activity.getApplicationContext(), "Unable to perform action. Please check your network connectivity!", 0).show();
    }
}
