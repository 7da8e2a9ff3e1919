/*
 * Walks the start scene's two picks. The ribbon spot at (77, 70) leads to a pick that shows the
 * ribbon but no next button yet. The wallpaper spot at (379, 63) leads to a pick that changes the
 * background and attaches the next button. Next opens the second maker with the same background
 * and ribbon and without its own next button.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartDecorTest {
	@Test
	public void ribbonAndWallpaperPicksShowAndThenLeadToTheSecondMaker() throws Exception {
		Player player = new Player();
		player.start();
		StartScene start = StartScene.getInstance();
		assertSame(start, player.scene());
		assertFalse(start.ribbonSprite.isVisible());

		player.tap(77, 70);
		player.pick(Player.RIBBON);
		assertTrue(start.ribbonSprite.isVisible());
		assertEquals(player.asset("SpriteCollection/Ribbon/ribbon_2.png"), colour(start.ribbonSprite));
		// One pick is not enough: the next button shows only after the wallpaper is picked too.
		assertFalse(start.nextButton.hasParent());

		player.tap(379, 63);
		player.pick(Player.WALLPAPER);
		// Child 0 of the scene is read as the background sprite.
		assertEquals(player.asset("SpriteCollection/Bg/4.png"), colour((Sprite) start.getChildByIndex(0)));
		assertTrue(start.nextButton.hasParent());

		player.tap(start.nextButton);
		MakerScene2 maker2 = MakerScene2.getInstance();
		assertSame(maker2, player.scene());
		assertEquals(player.asset("SpriteCollection/Bg/4.png"), colour((Sprite) maker2.getChildByIndex(0)));
		assertEquals(player.asset("SpriteCollection/Ribbon/ribbon_2.png"), colour(maker2.ribbonSprite));
		assertFalse(maker2.nextButton.hasParent());
	}

}
