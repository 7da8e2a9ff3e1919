/*
 * A single shared scene that shows the finished cotton candy and saves screenshots of it. On each
 * load, onLoad counts the photo, plays a sound and may show the app rater. It reloads each chosen
 * image (background, stick, cotton, decor, candy, ribbon) into a reusable atlas picked by the
 * matching settings index, then attaches the sprites and buttons in draw order with the
 * ScreenGrabber last. The button sprites hold this scene. They register their own touch areas and
 * call takeScreenshot or switch scenes. takeScreenshot hides the six buttons, grabs the whole
 * surface, writes a JPEG to external storage, shows the buttons again and reports through toasts.
 * The back key is swallowed.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.entity.util.ScreenGrabber.IScreenGrabberCallback;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.math.MathUtils;

import com.alvotro.cottoncandymaker.utils.Helpers;
import com.alvotro.cottoncandymaker.managers.BaseScene;
import com.alvotro.cottoncandymaker.managers.ResourceManager;
import com.alvotro.cottoncandymaker.ui.AppRater;

public class PhotoScene extends BaseScene {
	/**
	 * Reused across visits. Each onLoad builds new sprites and a new ScreenGrabber over the old
	 * field values.
	 */
	private final static PhotoScene instance = new PhotoScene();
	private Sprite backgroundSprite;
	private Sprite headerSprite;
	private Sprite stickSprite;
	public Sprite decorSprite;
	public Sprite candySprite;
	public Sprite ribbonSprite;
	Sprite cottonSprite;
	Sprite saveButton;
	Sprite captureButton;
	Sprite menuButton;
	Sprite playButton;
	Sprite eatButton;
	Sprite homeButton;
	public ScreenGrabber screenGrabber;
	ProgressDialog progressDialog;

	public static PhotoScene getInstance() {
		return instance;
	}

	public PhotoScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		// Make all the touchable elements respond to move events
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Copies the whole bitmap from (0, 0) through an identity Matrix with filtering off.
	 */
	public Bitmap scaleBitmap(Bitmap bitmapToScale, int newHeight, int newWidth) {
		// get the original width and height
		int width = bitmapToScale.getWidth();
		int height = bitmapToScale.getHeight();
		return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, new Matrix(), false);

	}

	public void takeScreenshot(final boolean shareIt) {
		final int width = gameManager.activity.surfaceView.getSurfaceWidth();
		final int height = gameManager.activity.surfaceView.getSurfaceHeight();
		// The halves are rounded, so for example a 481-px width gives Math.round(240.5) = 241.
		final int halfWidth = Math.round(width / 2.0f);
		final int halfHeight = Math.round(height / 2.0f);
		// The buttons are hidden before the grab so they are not in the picture. The grab happens
		// when the ScreenGrabber draws, which comes after the other children because it is
		// attached last.
		homeButton.setVisible(false);
		playButton.setVisible(false);
		menuButton.setVisible(false);
		eatButton.setVisible(false);
		captureButton.setVisible(false);
		saveButton.setVisible(false);

		screenGrabber.grab(0, 0, width, height, new IScreenGrabberCallback() {
			@Override
			public void onScreenGrabbed(Bitmap pTexture) {
				Bitmap smallBitmap = scaleBitmap(pTexture, halfHeight, halfWidth);
				boolean saved = false;
				try {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// The JPEG is encoded in memory at full quality before any file is opened.
					smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

					File sdCardDirectory = Environment.getExternalStorageDirectory();
					// The folder sits at the root of external storage and is created, with any
					// missing parents, on the first save.
					File image = new File(sdCardDirectory.getAbsolutePath() + "/" + "Coffee Maker Gallery" + "/");

					if (!image.exists()) {
						image.mkdirs();
					}

					// The file name is fixed, so each save replaces the previous photo.
					File CaptureImage = new File(image, "coffee.jpg");
					CaptureImage.createNewFile();
					// write the bytes in file
					FileOutputStream fo = new FileOutputStream(CaptureImage);
					// The finally block closes the stream even when the write throws. If close
					// itself throws, the catch below runs and saved stays false.
					try {
						fo.write(bytes.toByteArray());
					} finally {
						fo.close();
					}
					// Set only after the bytes are written and the stream is closed, so the
					// success toast and the share step depend on a complete file.
					saved = true;

				} catch (final Exception e) {
					// Any failure while encoding, making the folder or writing is shown as the
					// exception's toString in a short toast.
					gameManager.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(gameManager.activity, e.toString(), Toast.LENGTH_SHORT).show();
						}
					});
				}

				if (saved) {
					gameManager.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(gameManager.activity, "Photo Saved to Gallery!", Toast.LENGTH_SHORT).show();
						}
					});
				}

				// The buttons come back whether or not the file was saved.
				homeButton.setVisible(true);
				playButton.setVisible(true);
				menuButton.setVisible(true);
				eatButton.setVisible(true);
				captureButton.setVisible(true);
				saveButton.setVisible(true);

				// true comes from the save button, which then sends message 0 to the activity
				// handler once the photo is written. The capture button passes false.
				if (shareIt && saved) {
					gameManager.activity.handler.sendEmptyMessage(0);

				}

			}

			@Override
			public void onScreenGrabFailed(Exception pException) {
				gameManager.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(gameManager.activity, "not taken", Toast.LENGTH_SHORT).show();
					}
				});

			}
		});

	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		// A back key-down is consumed and does nothing, so back cannot leave this scene.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;

		} else {
			// Back key-ups and other keys fall through to the caller.
			return false;
		}
	}

	@Override
	public Scene createChildScene() {
		return null;
	}

	@Override
	public void onLoad() {
		// The count keeps growing across visits and drives the rater check below.
		settings.photoCount++;

		gameManager.wellDoneSound.setVolume(0.4f);
		gameManager.wellDoneSound.play();

		// A new grabber each load. It is attached last in onLoad, which is what makes it draw
		// after everything else.
		screenGrabber = new ScreenGrabber();
		// If network is available, occasionally run the app rater
		if (Helpers.getInstance().isNetworkAvailable()) {
			// Draws 2 or 3. With photoCount 6 the rater check always passes, with 4 it passes only
			// when 2 is drawn, and with 5 it never passes.
			int randomInt = MathUtils.random(2, 3);
			if (settings.photoCount % randomInt == 0) {
				gameManager.activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Posted to the UI thread because onLoad is not running there.
						AppRater.showIfNeeded(gameManager.activity);
					}

				});
			}
		}

		// The atlas is made once at 480×800 and reused. Later loads clear its old source before
		// adding the new background.
		if (gameManager.backgroundAtlas == null) {
			gameManager.backgroundAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR);
		} else {
			gameManager.backgroundAtlas.clearTextureAtlasSources();
		}
		// The asset path uses settings.backgroundIndex directly, e.g. index 2 loads Bg/2.png.
		gameManager.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.backgroundAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/Bg/" + settings.backgroundIndex + ".png", 0, 0);
		gameManager.backgroundAtlas.load();

		backgroundSprite = new Sprite(0, 0, gameManager.backgroundRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		if (gameManager.bigStickAtlas == null) {
			gameManager.bigStickAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 36, 418, TextureOptions.BILINEAR);
		} else {
			gameManager.bigStickAtlas.clearTextureAtlasSources();
		}
		// The stick image is chosen by settings.stickIndex and must fit in 36×418.
		gameManager.bigStickRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.bigStickAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/BigStick/stick_" + settings.stickIndex + ".png", 0, 0);
		gameManager.bigStickAtlas.load();
		stickSprite = new Sprite(225, 403, gameManager.bigStickRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		if (gameManager.bigCottonAtlas == null) {
			gameManager.bigCottonAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 365, 496, TextureOptions.BILINEAR);
		} else {
			gameManager.bigCottonAtlas.clearTextureAtlasSources();
		}
		// The large cotton image uses the same settings.cottonIndex as the small one in
		// MakerScene.
		gameManager.bigCottonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.bigCottonAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/CottonBig/cotton_" + settings.cottonIndex + ".png", 0, 0);
		gameManager.bigCottonAtlas.load();

		cottonSprite = new Sprite(48, 105, gameManager.bigCottonRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		if (gameManager.decoreAtlas == null) {
			gameManager.decoreAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 137, 152, TextureOptions.BILINEAR);
		} else {
			gameManager.decoreAtlas.clearTextureAtlasSources();
		}
		gameManager.decoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.decoreAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/Decore/" + settings.decoreIndex + ".png", 0, 0);
		gameManager.decoreAtlas.load();

		// The decor is placed where settings.candyX and settings.candyY say.
		decorSprite = new Sprite(settings.candyX, settings.candyY, gameManager.decoreRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		if (gameManager.candyAtlas == null) {
			gameManager.candyAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 185, 222, TextureOptions.BILINEAR);
		} else {
			gameManager.candyAtlas.clearTextureAtlasSources();
		}
		gameManager.candyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.candyAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/Candy/" + settings.candyIndex + ".png", 0, 0);
		gameManager.candyAtlas.load();
		// The candy image is chosen by settings.candyIndex and placed at the fixed point (140,
		// 290).
		candySprite = new CandySprite(this, 140, 290, gameManager.candyRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		if (gameManager.ribbonAtlas == null) {
			gameManager.ribbonAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 168, 150, TextureOptions.BILINEAR);
		} else {
			gameManager.ribbonAtlas.clearTextureAtlasSources();
		}
		gameManager.ribbonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.ribbonAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/Ribbon/ribbon_" + settings.ribbonIndex + ".png", 0, 0);
		gameManager.ribbonAtlas.load();
		// The ribbon image is chosen by settings.ribbonIndex and placed at (157, 550).
		ribbonSprite = new Sprite(157, 550, gameManager.ribbonRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		headerSprite = new Sprite(27, 50, gameManager.finalLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		saveButton = new SaveButtonSprite(this, 0, 5, gameManager.finalLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The top buttons are laid out in a row 15 px apart, each after the previous one's right
		// edge. With a 100-px save button at x 0, the menu button starts at x 115.
		menuButton = new MenuButtonSprite(this, saveButton.getX() + saveButton.getWidth() + 15, 5, gameManager.finalLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		playButton = new PlayButtonSprite(this, menuButton.getX() + menuButton.getWidth() + 15, 5, gameManager.finalLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		captureButton = new CaptureButtonSprite(this, playButton.getX() + playButton.getWidth() + 15, 5, gameManager.finalLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		eatButton = new CaptureButtonSprite2(this, 9, 151, gameManager.finalLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		homeButton = new MenuButtonSprite2(this, 10, 633, gameManager.topUpLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Attach order is draw order: background, stick and cotton first, then the header and
		// trimmings, then the buttons, with the grabber last so it captures the finished frame.
		attachChild(backgroundSprite);
		attachChild(stickSprite);
		attachChild(cottonSprite);
		attachChild(headerSprite);
		attachChild(ribbonSprite);
		attachChild(candySprite);
		attachChild(decorSprite);

		attachChild(menuButton);
		attachChild(playButton);
		attachChild(captureButton);
		attachChild(eatButton);
		attachChild(saveButton);
		attachChild(homeButton);
		attachChild(screenGrabber);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onUnload() {
		// Detaching is queued on the update thread so children are not removed while the engine is
		// updating them.
		gameManager.activity.runOnUpdateThread(new DetachChildrenTask(this));
	}

	@Override
	public void onSceneCreated() {
	}
	
	
}
