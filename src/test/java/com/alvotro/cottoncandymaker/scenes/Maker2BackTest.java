package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.scenes.StartDecorTest.asset;
import static com.alvotro.cottoncandymaker.scenes.StartDecorTest.centre;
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
public class Maker2BackTest {
	@Test
	public void backFromTheSecondMakerResetsTheRibbonAndWallpaperPicks() throws Exception {
		Player player = new Player();
		player.maker2();
		player.back();
		StartScene start = StartScene.getInstance();
		assertSame(start, player.scene());
		assertFalse(start.ribbonSprite.isVisible());
		assertEquals(asset(player, "Bg/1.png"), centre((Sprite) start.getChildByIndex(0)));
		assertFalse(start.backButton.hasParent());
	}
}
