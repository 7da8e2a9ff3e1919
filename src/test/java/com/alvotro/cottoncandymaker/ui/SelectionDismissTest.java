/*
 * Checks the two ways to close a selection without a pick: back, and the selection's close button.
 * After either, the camera has no HUD, the start scene keeps its ribbon hidden or its first
 * background, and no next button shows. Back with nothing open then leaves for the maker scene.
 */
package com.alvotro.cottoncandymaker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.scenes.MakerScene;
import com.alvotro.cottoncandymaker.scenes.StartScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionDismissTest {
	@Test
	public void backAndTheCloseButtonHideASelectionWithoutAPick() throws Exception {
		Player player = new Player();
		player.start();
		StartScene start = StartScene.getInstance();

		// Back with the ribbon selection open only hides it.
		player.tap(77, 70);
		// The idle lets the selection finish opening before back is pressed.
		player.idle(1);
		player.back();
		assertSame(start, player.scene());
		// No HUD on the camera is how the test sees that the selection is closed.
		assertFalse(player.resources.engine.getCamera().hasHUD());
		assertFalse(start.ribbonSprite.isVisible());

		// The close button hides the wallpaper selection; the background stays the first one.
		player.tap(379, 63);
		player.idle(1);
		assertNotNull(player.selection());
		player.tap(player.selection().closeButton);
		player.idle(1);
		assertFalse(player.resources.engine.getCamera().hasHUD());
		// The first background is decoded from the assets and compared with the scene's texture at
		// pixel (240, 400).
		Bitmap first = BitmapFactory.decodeStream(player.activity.getAssets().open("gfx/SpriteCollection/Bg/1.png"));
		ITextureRegion background = ((Sprite) start.getChildByIndex(0)).getTextureRegion();
		assertEquals(first.getPixel(240, 400), background.getTexture().getBitmap().getPixel(240, 400));
		assertFalse(start.nextButton.hasParent());

		// With no selection open, back leaves for the maker.
		player.back();
		assertSame(MakerScene.getInstance(), player.scene());
	}
}
