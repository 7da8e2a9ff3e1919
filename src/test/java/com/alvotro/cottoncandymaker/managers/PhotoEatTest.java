/*
 * Plays the whole game to the photo, taps eat and checks what follows: two saved captures, a
 * loading dialog that has closed, a FullscreenDialog holding CottonEatView with its toast, a bite
 * that clears a circle of cotton with a sound, and a tap that leaves to the main menu and closes
 * the dialog.
 */
package com.alvotro.cottoncandymaker.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.scenes.MainMenuScene;
import com.alvotro.cottoncandymaker.scenes.PhotoScene;
import com.baobaomian.huatangpro.R;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PhotoEatTest {
	@Test
	public void eatCapturesTheCandyBitesTheCottonAndGoesHome() {
		Player player = new Player();
		// Gives Robolectric's media player a 300 ms duration and no preparation delay for the two
		// clips, so they can be prepared and played.
		for (int clip : new int[] { R.raw.bite, R.raw.click }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + player.activity.getPackageName() + "/" + clip), new ShadowMediaPlayer.MediaInfo(300, 0));
		}
		player.photo();
		float[] candy = player.center(PhotoScene.getInstance().candySprite);
		ITextureRegion eat = player.resources.finalLibrary.get(2);
		// The eat button is finalLibrary image 2 drawn at 9,151, so its middle is at 9 + width/2,
		// 151 + height/2.
		player.tap(9 + eat.getWidth() / 2, 151 + eat.getHeight() / 2);

		String dir = Environment.getExternalStorageDirectory() + "/CottonCandy/";
		Bitmap a = BitmapFactory.decodeFile(dir + "cotton_a.png"), b = BitmapFactory.decodeFile(dir + "cotton_b.png");
		// At the candy's centre the two captures must differ, because cotton_b is saved without
		// the candy.
		assertNotEquals("the candy is left out of b", a.getPixel((int) candy[0], (int) candy[1]), b.getPixel((int) candy[0], (int) candy[1]));
		// The first dialog shown is the loading ProgressDialog; by now it is closed and the latest
		// one is the FullscreenDialog.
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
		assertFalse("loading closed", ShadowDialog.getShownDialogs().get(0).isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FullscreenDialog && dialog.isShowing());
		assertEquals("Tap to Eat...", ShadowToast.getTextOfLatestToast());

		CottonEatView view = (CottonEatView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// >>> 24 takes the alpha byte unsigned, so opaque reads 255 and not -1.
		assertEquals(255, view.cottonBitmap.getPixel(240, 400) >>> 24);
		touch(view, MotionEvent.ACTION_DOWN, 240, 400);
		touch(view, MotionEvent.ACTION_UP, 240, 400);
		assertEquals("bitten", 0, view.cottonBitmap.getPixel(240, 400) >>> 24);
		// The pixel 35 px right of the bite is still opaque, so the bitten circle reaches less
		// than 35 px from the touch.
		assertEquals("outside the mask's circle", 255, view.cottonBitmap.getPixel(240 + 35, 400) >>> 24);
		assertEquals(255, view.cottonBitmap.getPixel(100, 700) >>> 24);
		assertTrue(view.biteSound.isPlaying());

		// A tap near the top left, at 50,70 in the view's own pixels, leads back to the main menu.
		touch(view, MotionEvent.ACTION_DOWN, 50, 70);
		touch(view, MotionEvent.ACTION_UP, 50, 70);
		player.idle(0.5);
		assertSame(MainMenuScene.getInstance(), player.scene());
		assertFalse(dialog.isShowing());
	}

	/**
	 * Sends events straight to the view in its own coordinates, without the 480x800 scaling
	 * Player.touch applies.
	 */
	static void touch(CottonEatView view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
