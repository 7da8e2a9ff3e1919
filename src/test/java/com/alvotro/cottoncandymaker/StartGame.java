package com.alvotro.cottoncandymaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: mvn -B -q test -Dtest=StartGame -Dseconds=8 starts the game, runs
 * its clock for that many seconds and saves the screen as a PNG (-Dout=PATH, else
 * target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void run() throws Exception {
		Player player = new Player();
		player.idle(Double.parseDouble(System.getProperty("seconds", "8")));
		Bitmap screen = Bitmap.createBitmap(player.activity.surfaceView.getWidth(), player.activity.surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
		player.activity.surfaceView.draw(new Canvas(screen));
		File out = new File(System.getProperty("out", "target/screen.png")).getAbsoluteFile();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screen saved to " + out);
	}
}
