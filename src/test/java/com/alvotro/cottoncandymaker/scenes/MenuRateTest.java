/*
 * Taps the menu's rate spot at (127, 503). With a network, it starts a view intent for a
 * play.google.com page. With no active network, a second tap starts nothing and shows the
 * connectivity toast.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuRateTest {
	@Test
	public void rateOpensTheDeveloperPageOnlyWithANetwork() {
		Player player = new Player();
		player.menu();

		player.tap(127, 503);
		// getNextStartedActivity hands over the started intent and removes it. The null check
		// below therefore sees only what the second tap started.
		Intent page = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("play.google.com", page.getData().getHost());

		shadowOf((ConnectivityManager) player.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		player.tap(127, 503);
		assertNull(shadowOf(player.activity).getNextStartedActivity());
		assertEquals("Unable to perform action. Please check your network connectivity!", ShadowToast.getTextOfLatestToast());
	}
}
