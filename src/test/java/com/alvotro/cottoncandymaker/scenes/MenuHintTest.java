/*
 * Checks twice that the menu hint starts hidden, shows after 1.6 seconds and is hidden again 0.7
 * seconds later.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuHintTest {
	@Test
	public void theHintBlinks() {
		Player player = new Player();
		player.menu();
		MainMenuScene menu = MainMenuScene.getInstance();
		// Each pass idles 2.3 seconds (1.6 + 0.7), so the second pass checks that the cycle
		// repeats from hidden.
		for (int blink = 0; blink < 2; blink++) {
			assertFalse(menu.hint.isVisible());
			player.idle(1.6);
			assertTrue(menu.hint.isVisible());
			player.idle(0.7);
		}
	}
}
