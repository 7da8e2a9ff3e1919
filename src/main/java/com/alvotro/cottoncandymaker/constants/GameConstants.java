/*
 * Holds shared colors and the share message; shareText is built at class initialization from the
 * activity's package name, so ResourceManager's activity must exist before any field here is first
 * read.
 */
package com.alvotro.cottoncandymaker.constants;

import android.graphics.Color;

import com.alvotro.cottoncandymaker.managers.ResourceManager;

public class GameConstants {
	
	public final static int colorRed = Color.rgb(255, 0, 0);
	public final static int colorGreen = Color.rgb(198, 246, 7);
	public final static String shareText = "https://play.google.com/store/apps/details?id=" + ResourceManager.getInstance().activity.getPackageName()
			+ "\nHey friends! Let\ufffds make some delicious Cotton Candy dessert with this fun Cotton Candy Maker game. Don\ufffdt \njust make cotton candies for yourself! Share this sweet treat with your friends!";
	
}
