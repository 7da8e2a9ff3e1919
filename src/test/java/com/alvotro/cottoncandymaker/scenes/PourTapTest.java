/*
 * Checks that a tap tips the jar once. A tap right after entering does nothing. After 1.5 seconds,
 * a tap tips the jar to -90 degrees, starts the particles, and removes both the shake listener and
 * the jar's touch area. Five seconds later pouring stops and the next button is attached.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PourTapTest {
	@Test
	public void aTapTipsTheJarOnce() {
		Player player = new Player();
		player.pour();
		PourFlavorScene pour = PourFlavorScene.getInstance();
		player.tap(pour.flavorSprite);
		assertEquals(0, pour.flavorSprite.getRotation(), 0);

		player.idle(1.5);
		player.tap(pour.flavorSprite);
		player.idle(1);
		assertEquals(-90, pour.flavorSprite.getRotation(), 0);
		assertTrue(pour.flavorParticles.isParticlesSpawnEnabled());
		assertTrue(shadowOf(pour.sensorManager).getListeners().isEmpty());
		// With the jar gone from the touch areas, further taps cannot reach it.
		assertFalse(pour.getTouchAreas().contains(pour.flavorSprite));

		player.idle(5);
		assertFalse(pour.flavorParticles.isParticlesSpawnEnabled());
		assertTrue(pour.nextButton.hasParent());
	}
}
