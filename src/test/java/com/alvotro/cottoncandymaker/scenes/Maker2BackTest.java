/*
 * Checks that back from MakerScene2 returns to StartScene with the ribbon hidden, the background
 * back to Bg/1 and the next button detached.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Maker2BackTest {
	@Test
	public void backFromTheSecondMakerResetsTheRibbonAndWallpaperPicks() throws Exception {
		Player player = new Player();
		player.maker2();
		player.back();
		StartScene start = StartScene.getInstance();
		assertSame(start, player.scene());
		assertFalse(start.ribbonSprite.isVisible());
		// The first child is the background; its middle pixel must match Bg/1 again, not the
		// wallpaper picked.
		assertEquals(player.asset("SpriteCollection/Bg/1.png"), colour((Sprite) start.getChildByIndex(0)));
		assertFalse(start.nextButton.hasParent());
	}
}
