/*
 * Builds the engine on a fixed 480x800 camera and makes a RenderSurfaceView render it, fills the
 * ResourceManager singleton with the engine, the activity, preferences, the vibrator and the other
 * objects the scenes read, then loads the screens and switches to IntroScene. Key presses go to
 * the current scene's handleKey first, and only the keys it declines reach the activity's default
 * handling. The engine must exist before init and setRenderer take it. Music pauses and resumes
 * with the activity.
 */
package com.alvotro.cottoncandymaker.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.alvotro.cottoncandymaker.constants.GameConstants;
import com.alvotro.cottoncandymaker.scenes.IntroScene;
import com.alvotro.cottoncandymaker.ui.OtherAppAdvertiser;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.g;
import com.lbjvhgdqpgktpf.AdController;

import java.io.File;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: builds the 480x800 camera and the engine, fills ResourceManager, loads every sheet
 * and clip, then opens the intro.
 */
public class CMMainActivity extends BaseGameActivity {
	/**
	 * Public so tests can reach it: Player scales its taps by this view's size over 480x800 and
	 * draws it for screenshots.
	 */
	public RenderSurfaceView surfaceView;
	// A dialog in front of the game takes the window's focus.
	private boolean dialogShowing;

	/**
	 * Message 0 comes after the save button's photo is written: it shares that photo.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		// The handler is bound to the main looper, so this runs on the UI thread whatever thread
		// sends the message.
		@Override
		public void handleMessage(Message msg) {
			// Only what == 0 does anything; any other message is ignored.
			if (msg.what == 0) {
				File photo = new File(Environment.getExternalStorageDirectory(), "Coffee Maker Gallery/coffee.jpg");
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
				share.putExtra(Intent.EXTRA_TEXT, GameConstants.shareText);
				// The chooser lets the user pick the receiving app each time.
				startActivity(Intent.createChooser(share, "Share"));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scenes use these 480x800 design coordinates whatever the real screen size.
		mEngine = new Engine(new Camera(0, 0, 480, 800));
		surfaceView = new RenderSurfaceView(this);
		surfaceView.setRenderer(mEngine);
		setContentView(surfaceView);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ResourceManager resources = ResourceManager.getInstance();
		// The real display size is passed alongside the fixed camera, starting from origin 0,0.
		resources.init(mEngine, this, 0, 0, metrics.widthPixels, metrics.heightPixels, new FontLoader());
		resources.adControllerA = new AdController(this);
		resources.adControllerB = new AdController(this);
		resources.adControllerC = new AdController(this);
		resources.interstitialAd = new g(this);
		resources.bannerAd = new b_2(this);
		resources.otherAppAdvertiser = new OtherAppAdvertiser(this);
		resources.keyPrefs = new GameSettings(this);
		resources.preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// One editor is made here and kept for every later write to the private "settings" file.
		resources.preferencesEditor = resources.preferences.edit();
		resources.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// The first screen loads, then all the others, and only then is the intro switched to;
		// StartTest finds IntroScene as the engine's scene straight after setup.
		resources.loadFirstScreen();
		resources.loadAllScreens();
		HudSceneManager.getInstance().switchScene(IntroScene.getInstance());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// currentScene can be null before any switch has finished, and then every key goes to the
		// default handling.
		BaseScene scene = HudSceneManager.getInstance().currentScene;
		if (scene != null && scene.handleKey(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		dialogShowing = !hasFocus;
	}

	public boolean isDialogShowing() {
		return dialogShowing;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// super runs first, then the music stops with the activity and starts again in onResume.
		ResourceManager.getInstance().pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ResourceManager.getInstance().resumeMusic();
	}
}
