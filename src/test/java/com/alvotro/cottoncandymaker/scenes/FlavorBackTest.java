/*
 * Checks that back from the flavor selection leads to the main menu with the camera's HUD removed,
 * and that Play at 117,389 opens FlavorScene again.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlavorBackTest {
	@Test
	public void backFromTheFlavorsLeavesToTheMenuWithoutTheSelection() {
		Player player = new Player();
		player.flavors();
		// One second lets the selection drop in before back is pressed.
		player.idle(1);
		player.back();
		assertSame(MainMenuScene.getInstance(), player.scene());
		assertFalse(player.resources.engine.getCamera().hasHUD());

		player.tap(117, 389);
		assertSame(FlavorScene.getInstance(), player.scene());
	}
}
