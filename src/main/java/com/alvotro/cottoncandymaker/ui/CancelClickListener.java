/*
 * Cancels the dialog without touching the rating preference, so the prompt can reappear.
 */
package com.alvotro.cottoncandymaker.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
