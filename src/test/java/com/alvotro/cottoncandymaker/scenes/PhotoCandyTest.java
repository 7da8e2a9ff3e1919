/*
 * Plays from the second maker to the photo. It picks a candy and a sticker, drags the sticker to
 * (150, 250), taps next and idles half a second. It then checks that each photo sprite uses the
 * asset named by the Player pick constants and that the sticker centre sits at the drag's end. It
 * also checks that the well-done sound played once and that the menu button goes to flavors with
 * the cotton index reset to 0.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.entity.sprite.Sprite;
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
		// The drag ends at (150, 250), which is the point the position checks below are based on.
		player.drag(295, 492, 200, 350, 150, 250);
		player.tap(430, 673);
		player.idle(0.5);

		PhotoScene photo = PhotoScene.getInstance();
		assertSame(photo, player.scene());
		String dir = "SpriteCollection/";
		// Children 0 and 1 are read as the background and the big stick, so the photo scene must
		// add those two first.
		assertEquals(player.asset(dir + "Bg/" + WALLPAPER + ".png"), colour((Sprite) photo.getChildByIndex(0)));
		assertEquals(player.asset(dir + "BigStick/stick_" + STICK + ".png"), colour((Sprite) photo.getChildByIndex(1)));
		assertEquals(player.asset(dir + "CottonBig/cotton_" + FLAVOR + ".png"), colour(photo.cottonSprite));
		assertEquals(player.asset(dir + "Ribbon/ribbon_" + RIBBON + ".png"), colour(photo.ribbonSprite));
		assertEquals(player.asset(dir + "Candy/" + CANDY + ".png"), colour(photo.candySprite));
		assertEquals(player.asset(dir + "Decore/" + STICKER + ".png"), colour(photo.decorSprite));
		// The sticker (130x145) stands centred where the finger left it.
		assertEquals(150 - 65, photo.decorSprite.getX(), 0.01);
		// Half the 145 height is 72.5, so the top edge is at 250 - 72.5 = 177.5, just as the left
		// edge is at 150 - 65 = 85.
		assertEquals(250 - 72.5, photo.decorSprite.getY(), 0.01);
		assertEquals(1, player.resources.wellDoneSound.getPlayCount());

		player.tap(photo.menuButton);
		assertSame(FlavorScene.getInstance(), player.scene());
		assertEquals("the flavor is picked anew", 0, photo.settings.cottonIndex);
	}

}
