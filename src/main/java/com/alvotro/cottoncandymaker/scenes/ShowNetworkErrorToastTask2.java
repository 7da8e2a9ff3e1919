/*
 * Runnable that MoreGamesButtonSprite posts to the UI thread after a release with no network. It
 * shows a short toast built on the activity's application context.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.widget.Toast;

/**
 * Same message as ShowNetworkErrorToastTask, for the more-games button.
 */
class ShowNetworkErrorToastTask2
        implements Runnable
{
    final MoreGamesButtonSprite owner;

    ShowNetworkErrorToastTask2(MoreGamesButtonSprite owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Toast.show needs a looper thread such as the UI thread, which is why this runs as a
        // posted task.
        Toast.makeText(this.owner.owner.gameManager.activity.getApplicationContext(), "Unable to perform action. Please check your network connectivity!", Toast.LENGTH_SHORT).show();
    }
}
