/*
 * Keeps preference key names and, on construction, stores the application's package name in a
 * static field shared by all instances.
 */
package com.alvotro.cottoncandymaker.managers;

import android.content.Context;

public class GameSettings {
	private static String packageName = "";
	private static String tutorialKey = "DA_TUTORIAL";
	private String rateUsKey = "RATE_US", directDealKey = "DIRECT_DEAL", firstTimeKey = "IS_FIRST_TIME";
	private Context context;
	
	public GameSettings(Context context) {
		this.context = context;
		packageName = this.context.getApplicationContext().getPackageName();
	}
}
