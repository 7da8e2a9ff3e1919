/*
 * A single shared scene where the cotton candy is spun. onLoad builds the scene's sprites from
 * cottonLibrary and loads the cotton texture for settings.cottonIndex into a shared atlas. It then
 * attaches the sprites in draw order and hides the spinning cotton. startAnimation shakes the
 * stick, plays the cotton frames and fades them in; when the fade ends, an AttachModifierListener
 * takes over. slideIn and slideOut move the side panel. Package fields such as startButton,
 * pickupSprite and cottonSprite are left open to the helper sprites that hold this scene. onUnload
 * stops the machine music and queues a ClearSceneTask on the update thread.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.view.KeyEvent;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticOut;

import com.alvotro.cottoncandymaker.managers.BaseScene;
import com.alvotro.cottoncandymaker.managers.HudSceneManager;
import com.alvotro.cottoncandymaker.managers.ResourceManager;

public class MakerScene extends BaseScene {
	/**
	 * Created eagerly and reused on every visit, so onLoad must reset any state left over from the
	 * last visit.
	 */
	private final static MakerScene instance = new MakerScene();
	private Sprite background;
	private Sprite panelSprite;
	private Sprite slideSprite;
	private Sprite menuButton;

	public Sprite startButton;
	Sprite nextButton;
	AnimatedSprite animatedCotton;
	Sprite pickupSprite;
	Sprite cottonSprite;
	Sprite stickSprite;
	Rectangle upperRectangle;
	Rectangle lowerRectangle;
	float cottonScale;
	boolean started;

	public static MakerScene getInstance() {
		return instance;
	}

	public MakerScene() {
		// With binding on, the area touched at ACTION_DOWN keeps getting that gesture's later
		// events even after the finger leaves its bounds, so a drag is not lost mid-move.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		// Make all the touchable elements respond to move events
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		// Only a back key-down is handled. Back key-ups and all other keys return false so the
		// caller can deal with them.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// While a dialog is showing, back does nothing but is still consumed.
			if (!gameManager.activity.isDialogShowing()) {
				gameManager.clickSound.play();
				// A child scene is cleared before the HUD check, so one back press can close both.
				if (getInstance().hasChildScene()) {
					getInstance().clearChildScene();
				}
				// An open HUD is closed first. Only a later back press leaves for
				// PourFlavorScene.
				if (settings.hudVisible) {
					settings.hudVisible = false;
					HudSceneManager.getInstance().hideHud();
				} else {
				
					sceneManager.switchScene(PourFlavorScene.getInstance());
				}
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public Scene createChildScene() {
		return null;
	}

	@Override
	public void onLoad() {
		gameManager.activity.runOnUiThread(new SceneSwitchTask(this));
		// Reset on each load because the singleton keeps its field values between visits.
		started = false;

		// These rectangles are not attached, so they are never drawn. The upper one spans x 80–388
		// and y 325–415, and the lower one spans y 400–520, so they overlap by 15 px.
		upperRectangle = new Rectangle(80, 325, 308, 90, gameManager.engine.getVertexBufferObjectManager());
		lowerRectangle = new Rectangle(80, 400, 308, 120, gameManager.engine.getVertexBufferObjectManager());

		// Starts at 0 to match cottonSprite.setScale(0) below.
		cottonScale = 0f;
		background = new Sprite(0, 0, gameManager.cottonLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		slideSprite = new Sprite(-500f, 36f, gameManager.cottonLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		stickSprite = new Sprite(73, 320, gameManager.cottonLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		panelSprite = new Sprite(131, 465, gameManager.cottonLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Its position (1, 5) is relative to the stick, because the cotton is attached to
		// stickSprite.
		animatedCotton = new AnimatedSprite(1, 5, gameManager.cottonAnimRegion, gameManager.engine.getVertexBufferObjectManager());

		// The atlas is kept across loads. Clearing its sources before adding the new cotton image
		// keeps regions from piling up, and the image must fit in 107×143.
		if(gameManager.cottonAtlas == null){
			gameManager.cottonAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 107, 143, TextureOptions.BILINEAR);
		}else{
			gameManager.cottonAtlas.clearTextureAtlasSources();
		}
		// The file follows settings.cottonIndex, e.g. type 3 loads cotton_3.png.
		gameManager.cottonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.cottonAtlas, gameManager.activity.getAssets(), "gfx/SpriteCollection/Cotton/cotton_" + settings.cottonIndex + ".png", 0, 0);
		// The texture has to be loaded before the sprites that use cottonRegion are drawn.
		gameManager.cottonAtlas.load();
		cottonSprite = new Sprite(0, 0, gameManager.cottonRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Built here but not attached by this method.
		pickupSprite = new PourDragSprite(this, 180, 310, gameManager.stickRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Centres the sprite on (9, 0). For a 107×143 image this gives (9 − 53.5, 0 − 71.5) =
		// (−44.5, −71.5).
		cottonSprite.setPosition((9) - cottonSprite.getWidth() / 2, 0 - cottonSprite.getHeight() / 2);
		cottonSprite.setScale(0);
		// (17, 31) is relative to panelSprite, which this button is attached to.
		startButton = new StartPourSprite(this, 17, 31, gameManager.cottonLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// nextButton is built but not attached in onLoad.
		nextButton = new NavigateSprite(this, 390, 633, gameManager.cottonLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		menuButton = new PauseButtonSprite(this, 10, 633, gameManager.cottonLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		// Attach order is draw order. The start button and cotton are children of the panel and
		// stick, so they move with them.
		attachChild(background);
		attachChild(slideSprite);
		attachChild(panelSprite);
		attachChild(stickSprite);
		panelSprite.attachChild(startButton);
		stickSprite.attachChild(animatedCotton);
		attachChild(menuButton);

		// Tints the cotton frames to match the chosen cotton type.
		helpers.setPaletteColor(animatedCotton, settings.cottonIndex);
		// Starting at alpha 0 keeps the cotton hidden until startAnimation's 3 s fade brings it to
		// 1.
		animatedCotton.setAlpha(0f);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onUnload() {
		// The flag is cleared together with the pause so the music state stays in step for the
		// next check.
		if (settings.machineMusicPlaying) {
			gameManager.machineMusic.pause();
			settings.machineMusicPlaying = false;
		}
		// Clearing is queued on the update thread instead of running here, so entities are not
		// removed while the engine is updating them.
		gameManager.activity.runOnUpdateThread(new ClearSceneTask(this));
	}

	/**
	 * Shakes the stick 3 px and back every 0.1 s forever and plays cotton frames every 150 ms. It
	 * fades the cotton in over 3 s, then attaches the picked stick with its cotton and slides the
	 * panel in.
	 */
	public void startAnimation() {
		// Each leg takes 0.05 s, so one full shake of 3 px and back takes 0.1 s.
		float duration = 0.05f;
		// The loop moves the stick between x 75 and 78. The stick is created at x 73, so it jumps
		// to 75 on the first step.
		MoveXModifier moveMod1 = new MoveXModifier(duration, 75f, 78f);
		MoveXModifier moveMod2 = new MoveXModifier(duration, 78f, 75f);

		SequenceEntityModifier seqModifier = new SequenceEntityModifier(moveMod1, moveMod2);
		LoopEntityModifier loop = new LoopEntityModifier(seqModifier);
		stickSprite.registerEntityModifier(loop);
		animatedCotton.animate(150, true);
		// The listener fires when the 3 s fade from alpha 0 to 1 finishes, not when it starts.
		animatedCotton.registerEntityModifier(new AlphaModifier(3, 0, 1, new AttachModifierListener(this)));
	}

	public void slideIn() {
		// Moves the panel from x −500, off screen, to x 35 over 0.4 s, overshooting and settling
		// with an elastic ease.
		slideSprite.registerEntityModifier(new MoveXModifier(0.4f, -500f, 35f, EaseElasticOut.getInstance()));
	}

	public void slideOut() {
		// Reverses slideIn from x 35 back to −500 over 0.4 s. The elastic-in ease wobbles before
		// it leaves. It assumes the panel is at 35.
		slideSprite.registerEntityModifier(new MoveXModifier(0.4f, 35f, -500f, EaseElasticIn.getInstance()));
	}

	@Override
	public void onSceneCreated() {
	}
}
