package com.alvotro.cottoncandymaker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alvotro.cottoncandymaker.managers.CMMainActivity;
import com.alvotro.cottoncandymaker.managers.HudSceneManager;
import com.alvotro.cottoncandymaker.managers.ResourceManager;
import com.alvotro.cottoncandymaker.scenes.MakerScene;
import com.alvotro.cottoncandymaker.scenes.PourFlavorScene;
import com.alvotro.cottoncandymaker.ui.SelectionScene;

import java.io.IOException;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a person would: starts CMMainActivity, taps and drags at 480x800 design
 * coordinates through the engine's view, presses back through the activity and lets game time
 * pass through the main looper.
 */
public class Player {
	public final ActivityController<CMMainActivity> controller = Robolectric.buildActivity(CMMainActivity.class).setup();
	public final CMMainActivity activity = controller.get();
	public final ResourceManager resources = ResourceManager.getInstance();

	public void idle(double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public Scene scene() {
		return resources.engine.getScene();
	}

	public void touch(int action, float x, float y) {
		float sx = activity.surfaceView.getWidth() / 480f, sy = activity.surfaceView.getHeight() / 800f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		activity.surfaceView.dispatchTouchEvent(event);
		event.recycle();
		idle(0.05);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at the first point, moves through the others and lifts at the last. */
	public void drag(float... points) {
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2)
			touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
	}

	/** Taps the middle of an entity, wherever it stands. */
	public void tap(IEntity entity) {
		float[] middle = center(entity);
		tap(middle[0], middle[1]);
	}

	public float[] center(IEntity entity) {
		return entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.1);
	}

	/** Waits for the open selection to drop in and taps its n-th item (1..12). */
	public void pick(int n) {
		idle(1);
		tap(selection().items.get(n - 1));
		idle(1);
	}

	/** The middle pixel of the image a sprite shows. */
	public static int colour(Sprite sprite) {
		ITextureRegion region = sprite.getTextureRegion();
		return region.getTexture().getBitmap().getPixel((int) (region.getTextureX() + region.getWidth() / 2), (int) (region.getTextureY() + region.getHeight() / 2));
	}

	/** The middle pixel of an image under the assets' gfx/. */
	public int asset(String path) throws IOException {
		Bitmap image = BitmapFactory.decodeStream(activity.getAssets().open("gfx/" + path));
		return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
	}

	public SelectionScene selection() {
		return (SelectionScene) HudSceneManager.getInstance().hudScene;
	}

	// The way through the game, with the picks the tests look for.
	public static final int FLAVOR = 3, STICK = 5, RIBBON = 2, WALLPAPER = 4, CANDY = 6, STICKER = 7;

	/** The splash lasts 5 s. */
	public void menu() {
		idle(5.5);
	}

	/** Play, then the flavor selection drops in. */
	public void flavors() {
		menu();
		tap(117, 389);
	}

	public void pour() {
		flavors();
		pick(FLAVOR);
	}

	/** Taps the jar once it can be tipped, waits for the pour and takes the next button. */
	public void sticks() {
		pour();
		idle(1.5);
		tap(PourFlavorScene.getInstance().flavorSprite);
		idle(6);
		tap(430, 673);
	}

	public void maker() {
		sticks();
		pick(STICK);
	}

	/** Starts the machine and holds the stick under it until the cotton is full. */
	public void spin() {
		tap(MakerScene.getInstance().startButton);
		idle(3.5);
		float[] points = new float[2 * 150];
		points[0] = 188;
		points[1] = 410;
		for (int i = 2; i < points.length; i += 2) {
			points[i] = 200 + i % 4;
			points[i + 1] = 460;
		}
		drag(points);
	}

	public void start() {
		maker();
		spin();
		tap(430, 673);
	}

	public void maker2() {
		start();
		tap(77, 70);
		pick(RIBBON);
		tap(379, 63);
		pick(WALLPAPER);
		tap(430, 673);
	}

	public void photo() {
		maker2();
		tap(70, 62);
		pick(CANDY);
		tap(388, 75);
		pick(STICKER);
		tap(430, 673);
		idle(0.5);
	}
}
