/*
 * Drives back on the main menu. Back opens an exit dialog, and a second back while the dialog
 * holds the window focus opens no new one. The negative button then closes the dialog and leaves
 * the activity running on the menu with its music playing. The test moves the window focus through
 * the controller itself, before the second back and after the click.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuExitTest {
	@Test
	public void backAsksToExitAndNoKeepsTheMenu() {
		Player player = new Player();
		player.menu();

		player.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you really want to exit the Game?", shadowOf(dialog).getMessage());

		// The dialog takes the window's focus, as on a device; back then does nothing.
		player.controller.windowFocusChanged(false);
		player.back();
		// The same dialog object is still the latest, so the second back created no new dialog.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Focus goes back to the window once the dialog is dismissed, undoing the earlier loss.
		player.controller.windowFocusChanged(true);
		player.idle(0.1);
		assertFalse(dialog.isShowing());
		assertFalse(player.activity.isFinishing());
		assertSame(MainMenuScene.getInstance(), player.scene());
		assertTrue(player.resources.menuMusic.isPlaying());
	}
}
