/*
 * Taps the menu's more-games spot at (108, 650) twice. With the default network, the tap makes one
 * request on the second ad controller and shows no toast. With no active network, the count stays
 * at 1 and a connectivity toast shows instead.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuMoreGamesTest {
	@Test
	public void moreGamesAsksForAnAdOnlyWithANetwork() {
		Player player = new Player();
		player.menu();

		player.tap(108, 650);
		assertEquals(1, player.resources.adControllerB.getRequestCount());
		assertEquals(0, ShadowToast.shownToastCount());

		// A null active network info makes the app's connectivity check see no network.
		shadowOf((ConnectivityManager) player.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		player.tap(108, 650);
		assertEquals(1, player.resources.adControllerB.getRequestCount());
		assertEquals("Unable to perform action. Please check your network connectivity!", ShadowToast.getTextOfLatestToast());
	}
}
