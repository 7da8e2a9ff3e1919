package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakerStickPickTest {
	@Test
	public void pickingAStickOpensTheMakerWithThatStickAfterAnAd() throws Exception {
		Player player = new Player();
		player.sticks();
		assertSame(StickScene.getInstance(), player.scene());
		int shows = player.resources.interstitialAd.getShowCount();

		player.pick(Player.STICK);
		MakerScene maker = MakerScene.getInstance();
		assertSame(maker, player.scene());
		assertEquals(shows + 1, player.resources.interstitialAd.getShowCount());
		assertEquals(asset(player, "Stick/stick_5.png"), centre(maker.pickupSprite));
		assertEquals(asset(player, "Cotton/cotton_3.png"), centre(maker.cottonSprite));
		assertFalse(maker.pickupSprite.hasParent());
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
