/*
 * Checks that reaching the pour scene stores the picked flavor as the game manager's cotton index.
 * It also checks that the flavor and particle sprites come from the PourFlavorSheet assets and
 * that the third ad controller gets one request.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.managers.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PourPickTest {
	@Test
	public void aPickedFlavorIsPoured() throws Exception {
		Player player = new Player();
		player.pour();
		assertSame(PourFlavorScene.getInstance(), player.scene());
		assertEquals(Player.FLAVOR, GameManager.getInstance().cottonIndex);
		assertEquals(player.asset("PourFlavorSheet/Flavor/3.png"), colour(PourFlavorScene.getInstance().flavorSprite));
		assertEquals(player.asset("PourFlavorSheet/Particle/3.png"), colour(PourFlavorScene.getInstance().particleSprite));
		// A fresh Player counts only this flow's requests, so one request means the pour scene
		// asked once.
		assertEquals(1, player.resources.adControllerC.getRequestCount());
	}

}
