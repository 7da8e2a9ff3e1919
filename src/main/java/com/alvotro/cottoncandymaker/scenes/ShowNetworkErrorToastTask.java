package com.alvotro.cottoncandymaker.scenes;

import android.widget.Toast;

/**
 * Posted to the UI thread. The toast uses the application context.
 */
class ShowNetworkErrorToastTask
        implements Runnable
{
    final RateButtonSprite owner;

    ShowNetworkErrorToastTask(RateButtonSprite owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.owner.gameManager.activity.getApplicationContext(), "Unable to perform action. Please check your network connectivity!", Toast.LENGTH_SHORT).show();
    }
}
