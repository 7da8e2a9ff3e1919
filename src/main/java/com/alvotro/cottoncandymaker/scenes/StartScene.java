package com.alvotro.cottoncandymaker.scenes;

import android.view.KeyEvent;

import com.alvotro.cottoncandymaker.managers.BaseScene;
import com.alvotro.cottoncandymaker.managers.HudSceneManager;
import com.alvotro.cottoncandymaker.managers.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * Final decoration screen. It keeps one shared instance, builds its sprites on every load and
 * empties itself on unload.
 */
public class StartScene extends BaseScene {
	private static final StartScene instance = new StartScene();
	private Sprite background, stick, cotton, logo, ribbonButton, wallpaperButton,  toMenuButton;
	public Sprite ribbonSprite, nextButton;

	/*
	 * Constructor
	 */
	public StartScene() {
		// Touches bind to the area hit on ACTION_DOWN, so later move and up events reach that same
		// sprite even if the finger slides off it.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	/*
	 * Return this instance of the scene
	 */
	public static StartScene getInstance() {
		return instance;
	}
	
	/*
	 * Override back button
	 */
	@Override
	public boolean handleKey(int key, KeyEvent event) {
		// Only the key-down half of back is handled. Returning true consumes it even while
		// a dialog is showing, so the press never falls through.
		if (key == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (!gameManager.activity.isDialogShowing()) {
				gameManager.clickSound.play();
				// Drop any child scene first so it is not left over whatever comes next.
				if (getInstance().hasChildScene()) {
					getInstance().clearChildScene();
				}
				// When the flag is set, back only hides the HUD and this scene stays. Otherwise
				// the choices reset to 1 and the maker scene opens.
				if (settings.hudVisible) {
					settings.hudVisible = false;
					HudSceneManager.getInstance().hideHud();
				} else {
					// Reset settings
					settings.backgroundIndex = 1;
					settings.stickerState = 1;
					settings.decoreIndex = 1;
					  
					// Switch scene
					sceneManager.switchScene(MakerScene.getInstance());
				}
			}
			return true;
		}
		
		return false;
	}
	
	/*
	 *	Menu and top up are not needed in this scene
	 */
	
	@Override
	public Scene createChildScene() {
		return null;
	}

	@Override
	public void onSceneCreated() {
	}

	/*
	 * Load the scene
	 */
	@Override
	public void onLoad() {
		// Set index to default
		settings.backgroundIndex = 1;
		settings.ribbonIndex = 1;
		settings.stickLocked = false;
		settings.cottonLocked = false;
		
		// Background
		if (gameManager.backgroundAtlas == null) {
			// 480x800 holds exactly one full-screen background.
			gameManager.backgroundAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(),
					480, 800, TextureOptions.BILINEAR);
		} else {
			gameManager.backgroundAtlas.clearTextureAtlasSources();
		}

		gameManager.backgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameManager.backgroundAtlas, gameManager.activity.getAssets(),
						"gfx/SpriteCollection/Bg/" + settings.backgroundIndex + ".png", 0, 0);
		gameManager.backgroundAtlas.load();
		background = new Sprite(0, 0, gameManager.backgroundRegion,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		// Approximate stick
		if (gameManager.bigStickAtlas == null) {
			gameManager.bigStickAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 
					36, 418, TextureOptions.BILINEAR);
		} else {
			gameManager.bigStickAtlas.clearTextureAtlasSources();
		}
		
		gameManager.bigStickRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameManager.bigStickAtlas, gameManager.activity.getAssets(),
						"gfx/SpriteCollection/BigStick/stick_" + settings.stickIndex + ".png", 0, 0);
		gameManager.bigStickAtlas.load();
		stick = new Sprite(225, 403, gameManager.bigStickRegion,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Approximate cotton candy
		if (gameManager.bigCottonAtlas == null) {
			gameManager.bigCottonAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 
					365, 496, TextureOptions.BILINEAR);
		} else {
			gameManager.bigCottonAtlas.clearTextureAtlasSources();
		}
		
		gameManager.bigCottonRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(gameManager.bigCottonAtlas, gameManager.activity.getAssets(), 
                		"gfx/SpriteCollection/CottonBig/cotton_" + settings.cottonIndex + ".png", 0, 0);
        gameManager.bigCottonAtlas.load();
        cotton = new Sprite(48, 105, gameManager.bigCottonRegion,
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
        // Ribbon, hidden until chosen
        if (gameManager.ribbonAtlas == null) {
			gameManager.ribbonAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 168, 150, 
					TextureOptions.BILINEAR);
		} else {
			gameManager.ribbonAtlas.clearTextureAtlasSources();
		}
		
		gameManager.ribbonRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(gameManager.ribbonAtlas, gameManager.activity.getAssets(), 
                		"gfx/SpriteCollection/Ribbon/ribbon_" + settings.ribbonIndex + ".png", 0, 0);
        gameManager.ribbonAtlas.load();
        // Built from ribbonIndex 1 and kept hidden until showRibbon.
        ribbonSprite = new Sprite(157, 550, gameManager.ribbonRegion,
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
        // Initialize logo sprite
        logo = new Sprite(27, 50, gameManager.finalLibrary.get(6),
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
        // Both selection buttons take their textures from fixed slots of topUpLibrary.
        ribbonButton = new RibbonButton(this, 17, 20, gameManager.topUpLibrary.get(5), 
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        wallpaperButton = new WallpaperButton(this, 319, 13, gameManager.topUpLibrary.get(6), 
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
		// Button to the next scene
        nextButton = new SceneLinkButton(this, 390, 633, gameManager.topUpLibrary.get(4), 
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Button back to the maker scene
		toMenuButton = new ToMenuButton(this, 10, 633, gameManager.topUpLibrary.get(1), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());	
		
		// Attach the entities to the scene
		attachChild(background);
		// Attach order is draw order: background, then stick under cotton, logo and ribbon above
		// them, and buttons last. nextButton is not in this list, so it is not drawn and registers
		// no touch area.
		attachChild(stick);
		attachChild(cotton);
		attachChild(logo);
		attachChild(ribbonSprite);
		attachChild(ribbonButton);
		attachChild(wallpaperButton);
		attachChild(toMenuButton);
		// Hidden after attaching. Only showRibbon makes it visible again.
		ribbonSprite.setVisible(false);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onUnload() {
		// Detaching runs on the update thread so children are not removed while the engine walks
		// them. The task also clears the stick and cotton locks.
		gameManager.activity.runOnUpdateThread(new ResetStartTask(this));
	}
	
	/*
	 * Show ribbon sprite on top of cotton candy
	 */
	public void showRibbon() {
		// Ribbon is drawn above the cotton because it was attached after it.
		ribbonSprite.setVisible(true);
	}
}
