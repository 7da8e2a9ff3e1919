/*
 * Opens the store page through a market: URI, then, if an editor was given, commits dontshowagain
 * as true so AppRater stops prompting, and closes the dialog.
 */
package com.alvotro.cottoncandymaker.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateClickListener implements DialogInterface.OnClickListener {
	
	private final SharedPreferences.Editor editor;
	private final Context context;
	
    RateClickListener(Context context, SharedPreferences.Editor editor) {
		this.context = context;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        // If no app handles the market: URI this throws, so the flag below is not saved.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvotro.cottoncandymaker")));
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.cancel();
    }

}
