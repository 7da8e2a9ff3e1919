/*
 * Hosts a CottonEatView in a translucent, full-screen, untitled dialog that the back key cannot
 * cancel; the view gets the dialog so its home button can dismiss it.
 */
package com.alvotro.cottoncandymaker.managers;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.ui.activity.BaseGameActivity;

public class FullscreenDialog extends Dialog {
	
	@SuppressWarnings("deprecation")
	public FullscreenDialog(BaseGameActivity context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		CottonEatView dialogView = new CottonEatView(context, this);
		setContentView(dialogView);
		setCancelable(false);
	}

}
