package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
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
		assertEquals(asset(player, "Ribbon/ribbon_2.png"), centre(start.ribbonSprite));
		assertFalse(start.backButton.hasParent());

		player.tap(379, 63);
		player.pick(Player.WALLPAPER);
		assertEquals(asset(player, "Bg/4.png"), centre((Sprite) start.getChildByIndex(0)));
		assertTrue(start.backButton.hasParent());

		player.tap(start.backButton);
		MakerScene2 maker2 = MakerScene2.getInstance();
		assertSame(maker2, player.scene());
		assertEquals(asset(player, "Bg/4.png"), centre((Sprite) maker2.getChildByIndex(0)));
		assertEquals(asset(player, "Ribbon/ribbon_2.png"), centre(maker2.ribbonSprite));
		assertFalse(maker2.backButton.hasParent());
	}

	static int centre(Sprite sprite) {
		ITextureRegion region = sprite.getTextureRegion();
		return region.getTexture().getBitmap().getPixel((int) (region.getTextureX() + region.getWidth() / 2),
				(int) (region.getTextureY() + region.getHeight() / 2));
	}

	static int asset(Player player, String name) throws Exception {
		Bitmap image = BitmapFactory.decodeStream(player.activity.getAssets().open("gfx/SpriteCollection/" + name));
		return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
	}
}
