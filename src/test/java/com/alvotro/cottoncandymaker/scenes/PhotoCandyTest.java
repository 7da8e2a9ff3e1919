package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.*;
import static org.junit.Assert.assertEquals;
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
public class PhotoCandyTest {
	Player player;

	@Test
	public void photoShowsThePicksAndTheStickerWhereItWasDragged() throws Exception {
		player = new Player();
		player.maker2();
		player.tap(70, 62);
		player.pick(CANDY);
		player.tap(388, 75);
		player.pick(STICKER);
		player.drag(295, 492, 200, 350, 150, 250);
		player.tap(430, 673);
		player.idle(0.5);

		PhotoScene photo = PhotoScene.getInstance();
		assertSame(photo, player.scene());
		String dir = "gfx/SpriteCollection/";
		assertShows(dir + "Bg/" + WALLPAPER + ".png", photo.getChildByIndex(0));
		assertShows(dir + "BigStick/stick_" + STICK + ".png", photo.getChildByIndex(1));
		assertShows(dir + "CottonBig/cotton_" + FLAVOR + ".png", photo.cottonSprite);
		assertShows(dir + "Ribbon/ribbon_" + RIBBON + ".png", photo.ribbonSprite);
		assertShows(dir + "Candy/" + CANDY + ".png", photo.candySprite);
		assertShows(dir + "Decore/" + STICKER + ".png", photo.decorSprite);
		// The sticker (130x145) stands centred where the finger left it.
		assertEquals(150 - 65, photo.decorSprite.getX(), 0.01);
		assertEquals(250 - 72.5, photo.decorSprite.getY(), 0.01);
		assertEquals(1, player.resources.wellDoneSound.getPlayCount());

		player.tap(photo.menuButton);
		assertSame(FlavorScene.getInstance(), player.scene());
		assertEquals("the flavor is picked anew", 0, photo.settings.cottonIndex);
	}

	void assertShows(String asset, Object entity) throws Exception {
		ITextureRegion region = ((Sprite) entity).getTextureRegion();
		int shown = region.getTexture().getBitmap().getPixel((int) (region.getTextureX() + region.getWidth() / 2), (int) (region.getTextureY() + region.getHeight() / 2));
		Bitmap image = BitmapFactory.decodeStream(player.activity.getAssets().open(asset));
		assertEquals(asset, Integer.toHexString(image.getPixel(image.getWidth() / 2, image.getHeight() / 2)), Integer.toHexString(shown));
	}
}
