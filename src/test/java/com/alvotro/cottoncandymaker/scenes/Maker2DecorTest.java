/*
 * Runs the game to MakerScene2, picks candy 6 through the button at 70,62 and sticker 7 through
 * the one at 388,75, and checks each sprite turns visible with its image. The next button appears
 * only after both picks. A drag moves the sticker, and next leads to PhotoScene.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.managers.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Maker2DecorTest {
	@Test
	public void candyAndADraggedStickerLeadToThePhoto() throws Exception {
		Player player = new Player();
		player.maker2();
		MakerScene2 maker2 = MakerScene2.getInstance();
		GameManager settings = GameManager.getInstance();
		assertSame(maker2, player.scene());
		assertFalse(maker2.candySprite.isVisible());
		assertFalse(maker2.decoreSprite.isVisible());

		player.tap(70, 62);
		player.pick(Player.CANDY);
		assertTrue(maker2.candySprite.isVisible());
		assertEquals(player.asset("SpriteCollection/Candy/6.png"), colour(maker2.candySprite));
		// With only the candy picked, the next button is still off.
		assertFalse(maker2.nextButton.hasParent());

		player.tap(388, 75);
		player.pick(Player.STICKER);
		assertTrue(maker2.decoreSprite.isVisible());
		assertEquals(player.asset("SpriteCollection/Decore/7.png"), colour(maker2.decoreSprite));
		assertTrue(maker2.nextButton.hasParent());

		// The sticker (130x145 at 230,420) follows the finger, centred under it.
		player.drag(295, 492, 250, 400, 200, 300);
		// The drag ends at 200,300: x = 200 - 130/2 = 135 and y = 300 - 145/2 = 227.5.
		assertEquals(135, maker2.decoreSprite.getX(), 0.01);
		assertEquals(227.5, maker2.decoreSprite.getY(), 0.01);
		// GameManager's candyX and candyY hold the sticker's position, not the candy's.
		assertEquals(135, settings.candyX, 0.01);
		assertEquals(227.5, settings.candyY, 0.01);

		player.tap(maker2.nextButton);
		assertSame(PhotoScene.getInstance(), player.scene());
	}
}
