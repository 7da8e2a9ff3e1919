/*
 * Yes-button handler of the exit dialog: it stops the menu music, unloads screen resources and
 * finishes the activity. It then ends the whole process with System.exit(0), so no code after it
 * runs.
 */
package com.alvotro.cottoncandymaker.utils;

import android.content.DialogInterface;

import com.alvotro.cottoncandymaker.managers.ResourceManager;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final Helpers owner;

	ExitConfirmListener(Helpers owner) {
		this.owner = owner;
	}

    public void onClick(
            DialogInterface dialog,
            int which) {
        ResourceManager.getInstance().menuMusic.stop();
        ResourceManager.getInstance().unloadScreens();
        ResourceManager.getInstance().activity.finish();
        System.gc();
        System.exit(0);
    }
}
