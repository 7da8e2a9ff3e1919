/*
 * Checks back on the pour scene. After 1.5 seconds one sensor listener is registered. Back returns
 * to flavors and removes that listener. A second later a selection is open and the pour scene
 * holds no children.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PourBackTest {
	@Test
	public void backLeavesToTheFlavorsAndStopsListeningForShakes() {
		Player player = new Player();
		player.pour();
		// The listener count is checked only after this idle.
		player.idle(1.5);
		PourFlavorScene pour = PourFlavorScene.getInstance();
		assertEquals(1, shadowOf(pour.sensorManager).getListeners().size());

		player.back();
		assertSame(FlavorScene.getInstance(), player.scene());
		assertTrue(shadowOf(pour.sensorManager).getListeners().isEmpty());
		player.idle(1);
		assertNotNull(player.selection());
		assertEquals(0, pour.getChildCount());
	}
}
