/*
 * Checks that back, and the options button while the machine runs, both return to PourFlavorScene
 * with the machine music stopped. In between it repeats the pour and a second stick pick to check
 * the stick image changes.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakerLeaveTest {
	@Test
	public void backAndOptionsReturnToThePourAndStopTheMachine() throws Exception {
		Player player = new Player();
		player.maker();
		MakerScene maker = MakerScene.getInstance();
		PourFlavorScene pour = PourFlavorScene.getInstance();
		Music machine = player.resources.machineMusic;

		player.back();
		// Back from the maker goes to the pour scene, not the stick selection.
		assertSame(pour, player.scene());
		assertFalse(machine.isPlaying());

		// Again to the sticks: another pick replaces the stick image in the reused atlas.
		player.idle(1.5);
		player.tap(pour.flavorSprite);
		player.idle(6);
		player.tap(430, 673);
		player.pick(2);
		assertSame(maker, player.scene());
		assertEquals(player.asset("SpriteCollection/Stick/stick_2.png"), colour(maker.pickupSprite));

		// Leaving through the options button while the machine runs pauses its music.
		player.tap(maker.startButton);
		// The start button starts the machine music at once.
		assertTrue(machine.isPlaying());
		player.tap(30, 650);
		assertSame(pour, player.scene());
		assertFalse(machine.isPlaying());
	}
}
