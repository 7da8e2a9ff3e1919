/*
 * Checks that picking a stick on the stick scene opens the maker scene after showing one
 * interstitial ad. It then checks that the maker's pickup and cotton sprites use the expected
 * textures. The show count is read before the pick, so only the show caused by the pick is
 * counted.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakerStickPickTest {
	@Test
	public void pickingAStickOpensTheMakerWithThatStickAfterAnAd() throws Exception {
		Player player = new Player();
		player.sticks();
		assertSame(StickScene.getInstance(), player.scene());
		int shows = player.resources.interstitialAd.getShowCount();

		player.pick(Player.STICK);
		MakerScene maker = MakerScene.getInstance();
		assertSame(maker, player.scene());
		assertEquals(shows + 1, player.resources.interstitialAd.getShowCount());
		// colour gives the sprite's texture for comparison with the asset that player.asset loads,
		// so these lines check which stick and cotton images the maker uses.
		assertEquals(player.asset("SpriteCollection/Stick/stick_5.png"), colour(maker.pickupSprite));
		assertEquals(player.asset("SpriteCollection/Cotton/cotton_3.png"), colour(maker.cottonSprite));
		// Right after the pick, the pickup sprite exists but is not attached to the scene.
		assertFalse(maker.pickupSprite.hasParent());
	}

}
