/*
 * Runs to MakerScene and starts the machine. It checks the looping music, the stick arriving after
 * 3.5 s with the cotton on it, the cotton's tint, a drag too low that changes nothing, and a full
 * spin. That spin stops the music and animation, leaves the stick still and plays the final sound
 * once. Next then leads to StartScene.
 */
package com.alvotro.cottoncandymaker.scenes;

import static com.alvotro.cottoncandymaker.Player.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.alvotro.cottoncandymaker.Player;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakerSpinTest {
	@Test
	public void spinningTheCottonFullStopsTheMachineAndShowsTheNextButton() throws Exception {
		Player player = new Player();
		player.maker();
		MakerScene maker = MakerScene.getInstance();
		Music machine = player.resources.machineMusic;

		player.tap(maker.startButton);
		assertTrue(machine.isPlaying());
		assertTrue(machine.isLooping());
		// Right after start the stick is not yet attached; 3.5 s later it is on the scene.
		assertFalse(maker.pickupSprite.hasParent());
		player.idle(3.5);
		assertSame(maker, maker.pickupSprite.getParent());
		assertSame(maker.pickupSprite, maker.cottonSprite.getParent());
		// The spinning cotton shows tinted with the flavor's colour (that of cotton_3).
		int frame = colour(maker.animatedCotton), seen = drawnCentre(maker.animatedCotton);
		int tint = player.asset("SpriteCollection/Cotton/cotton_3.png");
		// Shifts 0, 8 and 16 take blue, green and red; each drawn channel must be frame × tint /
		// 255 within 1, e.g. 200 and 128 give 100.4, so 100 passes.
		for (int shift = 0; shift <= 16; shift += 8)
			assertEquals((frame >> shift & 255) * (tint >> shift & 255) / 255f, seen >> shift & 255, 1);

		// Dragged below the lower area, the stick stays put and its cotton does not grow.
		float x = maker.pickupSprite.getX(), y = maker.pickupSprite.getY();
		// Both later points, 200,600 and 300,700, are below the area, so the cotton's scale stays
		// 0.
		player.drag(188, 410, 200, 600, 300, 700);
		assertEquals(x, maker.pickupSprite.getX(), 0);
		assertEquals(y, maker.pickupSprite.getY(), 0);
		assertEquals(0, maker.cottonSprite.getScaleX(), 0);

		// Read before the spin so that exactly one more play of the final sound can be checked.
		int finals = player.resources.finalSound.getPlayCount();
		player.spin(); // its tap on the start button does nothing now: the start is one-shot
		assertNotEquals(y, maker.pickupSprite.getY());
		assertEquals(1, maker.cottonSprite.getScaleX(), 0.01);
		assertFalse(machine.isPlaying());
		assertFalse(maker.animatedCotton.isAnimationRunning());
		float shake = maker.stickSprite.getX();
		// The stick's x does not change over 0.07 s, so no shake is running after the finish.
		player.idle(0.07);
		assertEquals(shake, maker.stickSprite.getX(), 0);
		assertEquals(finals + 1, player.resources.finalSound.getPlayCount());

		player.tap(430, 673);
		assertSame(StartScene.getInstance(), player.scene());
		assertFalse(machine.isPlaying());
	}

	/**
	 * Draws only this sprite on a blank 480x800 bitmap and reads the pixel at its middle, taken
	 * from its x and y plus half its size.
	 */
	static int drawnCentre(Sprite sprite) {
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		sprite.onDraw(new Canvas(screen));
		return screen.getPixel((int) (sprite.getX() + sprite.getWidth() / 2), (int) (sprite.getY() + sprite.getHeight() / 2));
	}
}
