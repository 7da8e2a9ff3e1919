/*
 * Checks that the menu music plays looped at volume 0.3 once the menu shows, stops when the
 * controller pauses and plays again on resume.
 */
package com.alvotro.cottoncandymaker.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;

import com.alvotro.cottoncandymaker.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuMusicTest {
	@Test
	public void menuMusicPausesAndResumesWithTheActivity() {
		Player player = new Player();
		player.menu();
		Music music = player.resources.menuMusic;
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		// The 0.001 tolerance absorbs float rounding of the stored volume.
		assertEquals(0.3f, music.getVolume(), 0.001f);

		player.controller.pause();
		assertFalse(music.isPlaying());
		player.controller.resume();
		assertTrue(music.isPlaying());
	}
}
