/*
 * Checks that play acts only on a release over it. Pressing at (117, 389) shows the highlight, and
 * moving to (300, 700) hides it. Releasing there keeps the menu. A full tap on the button then
 * opens the flavor scene with a selection open.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPlayTest {
	@Test
	public void playOpensTheFlavorsOnlyWhenReleasedOnIt() {
		Player player = new Player();
		player.menu();
		MainMenuScene menu = MainMenuScene.getInstance();

		player.touch(MotionEvent.ACTION_DOWN, 117, 389);
		assertTrue(menu.playHighlight.isVisible());
		player.touch(MotionEvent.ACTION_MOVE, 300, 700);
		assertFalse(menu.playHighlight.isVisible());
		player.touch(MotionEvent.ACTION_UP, 300, 700);
		assertSame(menu, player.scene());

		// A tap presses and releases on the same spot, unlike the moved release above.
		player.tap(117, 389);
		assertSame(FlavorScene.getInstance(), player.scene());
		assertNotNull(player.selection());
	}
}
