package com.alvotro.cottoncandymaker.scenes;

import android.widget.Toast;

/**
 * Same message as ShowNetworkErrorToastTask, for the more-games button. Duration 0 is
 * Toast.LENGTH_SHORT.
 */
class ShowNetworkErrorToastTask2
        implements Runnable
{
    final MoreGamesButtonSprite owner;

    ShowNetworkErrorToastTask2(MoreGamesButtonSprite paramMoreGamesButtonSprite)
    {
        this.owner=paramMoreGamesButtonSprite;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.owner.gameManager.activity.getApplicationContext(), "Unable to perform action. Please check your network connectivity!", 0).show();
    }
}
