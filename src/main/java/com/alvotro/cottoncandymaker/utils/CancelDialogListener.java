/*
 * Dialog button listener that cancels the dialog whose button was pressed, closing it with no
 * further action.
 */
package com.alvotro.cottoncandymaker.utils;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final Helpers owner;

	CancelDialogListener(Helpers owner) {
		this.owner = owner;
	}

    public void onClick(
            DialogInterface dialog,
            int which) {
        dialog.cancel();
    }
}
