/*
 * Checks the launch: IntroScene with its 6 children is the scene at once, and after 5 s of looper
 * time the main menu shows 3 touch areas and plays its music.
 */
package com.alvotro.cottoncandymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvotro.cottoncandymaker.scenes.IntroScene;
import com.alvotro.cottoncandymaker.scenes.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheIntroThenTheMainMenu() {
		Player player = new Player();
		assertSame(IntroScene.getInstance(), player.scene());
		assertEquals(6, player.scene().getChildCount());

		// Exactly 5 s is enough here; Player.menu waits 5.5 to leave a margin.
		player.idle(5);
		MainMenuScene menu = MainMenuScene.getInstance();
		assertSame(menu, player.scene());
		assertEquals(3, menu.getTouchAreas().size());
		assertTrue(player.resources.menuMusic.isPlaying());
	}
}
