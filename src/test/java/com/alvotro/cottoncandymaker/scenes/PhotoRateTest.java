/*
 * Checks the photo screen's rate prompt over many games. A first photo shows no prompt. again
 * replays the whole game to a new photo, and nextPrompt repeats it until a new dialog shows.
 * Cancel closes the prompt and starts nothing, so a later photo prompts again. Rate! starts a
 * market view intent and stores dontshowagain in the apprater preferences. After that, more photos
 * up to the next count divisible by 6 bring no new dialog.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.alvotro.cottoncandymaker.Player;
import com.alvotro.cottoncandymaker.managers.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoRateTest {
	Player player;

	@Test
	public void cancelledPromptComesBackRatedPromptNever() {
		player = new Player();
		player.photo();
		assertNull("1 divides by neither 2 nor 3", ShadowAlertDialog.getLatestAlertDialog());

		AlertDialog prompt = nextPrompt();
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Cancel
		player.idle(0.1);
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(player.activity).getNextStartedActivity());

		prompt = nextPrompt();
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // Rate!
		player.idle(0.1);
		assertFalse(prompt.isShowing());
		Intent page = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details", page.getScheme() + "://" + page.getData().getHost());
		assertTrue(player.activity.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
		// At least one more game runs. The loop stops on a count divisible by 6, a count at which
		// nextPrompt expects a prompt, so a dialog here would show that the stored flag is
		// ignored.
		do
			again();
		while (GameManager.getInstance().photoCount % 6 != 0);
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Makes new photos until the prompt shows; a count of 6 divides by 2 and 3, so it must by then. */
	AlertDialog nextPrompt() {
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		do
			again();
		while (ShadowAlertDialog.getLatestAlertDialog() == last && GameManager.getInstance().photoCount % 6 != 0);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(last, prompt);
		assertTrue(prompt.isShowing());
		return prompt;
	}

	/** Home to the machine and through the game again to a new photo. */
	void again() {
		// Home from the photo leads back to the maker, so each round starts with a new spin.
		player.tap(PhotoScene.getInstance().homeButton);
		assertSame(MakerScene.getInstance(), player.scene());
		player.spin();
		// (430, 673) is the next spot tapped to move on from each scene in these tests.
		player.tap(430, 673);
		player.tap(77, 70);
		player.pick(RIBBON);
		player.tap(379, 63);
		player.pick(WALLPAPER);
		player.tap(430, 673);
		player.tap(70, 62);
		player.pick(CANDY);
		player.tap(388, 75);
		player.pick(STICKER);
		player.tap(430, 673);
		player.idle(0.5);
		assertSame(PhotoScene.getInstance(), player.scene());
	}
}
