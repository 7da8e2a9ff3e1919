/*
 * Checks the photo's save and capture buttons against a 480x800 drawing of the surface view made
 * before any tap. Save writes coffee.jpg at that size in the gallery folder under external
 * storage. The file matches the screen at the candy but not at the save button, and the button is
 * still visible afterwards. Save also shows a toast and starts a chooser around a send intent that
 * carries the share text and the file. Capture only writes the file. With a folder in the file's
 * place, save shows a toast naming the file and starts nothing.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.constants.GameConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoSaveTest {
	@Test
	public void saveWritesAndSharesThePhotoCaptureOnlyWritesIt() throws Exception {
		Player player = new Player();
		player.photo();
		PhotoScene photo = PhotoScene.getInstance();
		File jpeg = new File(Environment.getExternalStorageDirectory(), "Coffee Maker Gallery/coffee.jpg");
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// The drawing is made before the tap, so it includes the save button. The saved image must
		// differ from it at the button's centre.
		player.activity.surfaceView.draw(new Canvas(screen));
		// Both centres are taken once, so the screen and the saved image are sampled at the same
		// points.
		float[] candy = player.center(photo.candySprite), button = player.center(photo.saveButton);

		player.tap(photo.saveButton);
		Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
		assertEquals(480, saved.getWidth());
		assertEquals(800, saved.getHeight());
		assertTrue(near(screen.getPixel((int) candy[0], (int) candy[1]), saved.getPixel((int) candy[0], (int) candy[1])));
		assertTrue("the button is left out", !near(screen.getPixel((int) button[0], (int) button[1]), saved.getPixel((int) button[0], (int) button[1])));
		assertTrue(photo.saveButton.isVisible());
		assertEquals("Photo Saved to Gallery!", ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(GameConstants.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("coffee.jpg", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

		// Deleting the file first makes the later exists() show that capture wrote a new file.
		assertTrue(jpeg.delete());
		player.tap(photo.captureButton);
		assertTrue(jpeg.exists());
		assertNull(shadowOf(player.activity).getNextStartedActivity());

		assertTrue("a folder in the photo's place fails the write", jpeg.delete() && jpeg.mkdir());
		player.tap(photo.saveButton);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("coffee.jpg"));
		assertNull(shadowOf(player.activity).getNextStartedActivity());
		assertTrue(photo.saveButton.isVisible());

	}

	static boolean near(int a, int b) {
		// Sums the absolute red, green and blue gaps, ignores alpha, and allows a total under 24
		// to absorb JPEG loss. For example, gaps of 10, 8 and 5 sum to 23 and pass, while 10, 8
		// and 6 make 24 and fail.
		return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 24;
	}
}
