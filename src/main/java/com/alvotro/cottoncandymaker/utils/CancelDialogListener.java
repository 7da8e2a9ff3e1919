package com.alvotro.cottoncandymaker.utils;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final Helpers owner;

	CancelDialogListener(Helpers owner1) {
		owner = owner1;
	}

    public void onClick(
            DialogInterface dialoginterface,
            int i) {
        // Only closes the dialog; the game keeps running.
        dialoginterface.cancel();
    }
}
