package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.managers.GameManager;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PourPickTest {
	@Test
	public void aPickedFlavorIsPoured() throws Exception {
		Player player = new Player();
		player.pour();
		assertSame(PourFlavorScene.getInstance(), player.scene());
		assertEquals(Player.FLAVOR, GameManager.getInstance().cottonIndex);
		assertEquals(image(player, "gfx/PourFlavorSheet/Flavor/3.png"), colour(player.resources.flavorRegion));
		assertEquals(image(player, "gfx/PourFlavorSheet/Particle/3.png"), colour(player.resources.particleRegion));
		assertEquals(1, player.resources.adControllerC.getRequestCount());
	}

	static int image(Player player, String path) throws Exception {
		Bitmap image = BitmapFactory.decodeStream(player.activity.getAssets().open(path));
		return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
	}

	static int colour(ITextureRegion region) {
		return region.getTexture().getBitmap().getPixel((int) (region.getTextureX() + region.getWidth() / 2), (int) (region.getTextureY() + region.getHeight() / 2));
	}
}
