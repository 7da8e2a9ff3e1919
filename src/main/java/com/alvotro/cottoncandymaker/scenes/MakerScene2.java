/*
 * Runs the candy and decoration step. onLoad resets those choices, loads one image per layer into
 * texture atlases shared with StartScene through gameManager, attaches sprites and buttons in draw
 * order, and hides the candy and decore sprites until showCandy or showDecore is called.
 * CandyButton and StickerButton open SelectionScene pickers bound to the singleton, and
 * DraggableSprite saves the dragged position into settings. Back either closes an open HUD or
 * resets indices and returns to StartScene. onUnload clears two locks and defers further work to
 * the update thread.
 */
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

public class MakerScene2 extends BaseScene {
	/**
	 * Eagerly created singleton. The buttons pass getInstance() to SelectionScene, so picker
	 * callbacks reach this object, whose fields carry over between loads.
	 */
	private static final MakerScene2 instance = new MakerScene2();
	private Sprite	background, stick, cotton, logo, candyButton, 
					stickerButton,  toMenuButton;
	public Sprite 	ribbonSprite, candySprite, decoreSprite, nextButton;

	/*
	 * Constructor
	 */
	public MakerScene2() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// Binding on down and on move keeps MOVE and UP events going to the area first touched,
		// even after the finger slides off it, so a fast drag of DraggableSprite does not drop the
		// sprite.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	/*
	 * Return this instance of the scene
	 */
	public static MakerScene2 getInstance() {
		return instance;
	}
	
	/*
	 * Override back button
	 */
	@Override
	public boolean handleKey(int key, KeyEvent event) {
		// Only the key-down half of back is handled, and it returns true to consume the press. Any
		// other key returns false so the caller can handle it.
		if (key == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			gameManager.clickSound.play();
			if (getInstance().hasChildScene()) {
				getInstance().clearChildScene();
			}
			// Back works in two levels: with a HUD open it only hides that HUD, and with none open
			// it resets candyState, decoreState, backgroundIndex, decoreIndex and stickerState to
			// 1 before switching to StartScene.
			if (settings.hudVisible) {
				settings.hudVisible = false;
				HudSceneManager.getInstance().hideHud();
			} else {
				// Reset settings
				settings.candyState = 1; settings.decoreState = 1; 
				settings.backgroundIndex = 1;
				settings.decoreIndex = 1;
		        settings.stickerState = 1;
		        
				// Switch scene
				sceneManager.switchScene(StartScene.getInstance());
			}
			return true;
		}
		
		return false;
	}
	
	/*
	 * Menu and top up are not needed in this scene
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
		gameManager.activity.runOnUiThread(new EmptyTask(this));
		// Set candy and decore to default
		settings.candyIndex = 1;
        settings.decoreIndex = 1;
        settings.decoreLocked = false;
        settings.stickerLocked = false;
        // (230, 420) matches where decoreSprite is created below, so the stored position agrees
        // with the sprite until it is first dragged.
        settings.candyX = 230;
    	settings.candyY = 420;
        
		// Background
		if (gameManager.backgroundAtlas == null) {
			gameManager.backgroundAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(),
					480, 800, TextureOptions.BILINEAR);
		} else {
			// Clearing drops the previous bitmap source, so load() uploads only the newly chosen
			// image at (0, 0) while the shared atlas object is kept.
			gameManager.backgroundAtlas.clearTextureAtlasSources();
		}

		// For example, backgroundIndex 1 gives gfx/SpriteCollection/Bg/1.png; onLoad does not
		// reset this index.
		gameManager.backgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameManager.backgroundAtlas, gameManager.activity.getAssets(),
						"gfx/SpriteCollection/Bg/" + settings.backgroundIndex + ".png", 0, 0);
		gameManager.backgroundAtlas.load();
		background = new Sprite(0, 0, gameManager.backgroundRegion,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		// Approximate stick
		if (gameManager.bigStickAtlas == null) {
			// The stick, cotton, decore, candy and ribbon layers repeat the same create-or-clear,
			// createFromAsset and load steps, each with an atlas sized for one bitmap, here
			// 36x418.
			gameManager.bigStickAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 
					36, 418, TextureOptions.BILINEAR);
		} else {
			gameManager.bigStickAtlas.clearTextureAtlasSources();
		}
		
		// stickIndex, cottonIndex and ribbonIndex are read but not reset in onLoad, so these
		// layers show whatever earlier screens chose.
		gameManager.bigStickRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameManager.bigStickAtlas, gameManager.activity.getAssets(),
						"gfx/SpriteCollection/BigStick/stick_" + settings.stickIndex + ".png", 0, 0);
		gameManager.bigStickAtlas.load();
		stick = new Sprite(225, 403, gameManager.bigStickRegion,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Approximate cotton candies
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
        
        // Decore sprite, draggable and hidden until chosen
        if (gameManager.decoreAtlas == null) {
			gameManager.decoreAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 137, 152, 
					TextureOptions.BILINEAR);
		} else {
			gameManager.decoreAtlas.clearTextureAtlasSources();
		}
		
		// decoreIndex was set to 1 above, so every load starts with Decore/1.png; candyIndex
		// likewise gives Candy/1.png.
		gameManager.decoreRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(gameManager.decoreAtlas, gameManager.activity.getAssets(), 
                		"gfx/SpriteCollection/Decore/" + settings.decoreIndex + ".png", 0, 0);
        gameManager.decoreAtlas.load();
        // decoreSprite is the DraggableSprite, starting at (230, 420). Its own width and height
        // are what DraggableSprite uses to center it under the finger.
        decoreSprite = new DraggableSprite(this, 230, 420, gameManager.decoreRegion,
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
        // Candy sprite, hidden until chosen
        if (gameManager.candyAtlas == null) {
			gameManager.candyAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 185, 222, 
					TextureOptions.BILINEAR);
		} else {
			gameManager.candyAtlas.clearTextureAtlasSources();
		}
		
		gameManager.candyRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(gameManager.candyAtlas, gameManager.activity.getAssets(), 
                		"gfx/SpriteCollection/Candy/" + settings.candyIndex + ".png", 0, 0);
        gameManager.candyAtlas.load();
        candySprite = new CandySprite2(this, 140, 290, gameManager.candyRegion,
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
        // Ribbon sprite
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
        ribbonSprite = new Sprite(157, 550, gameManager.ribbonRegion,
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
        candyButton = new CandyButton(this, 10, 12, gameManager.topUpLibrary.get(3), 
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
        // Initialize logo sprite
        logo = new Sprite(27, 50, gameManager.finalLibrary.get(6),
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        
        // Sticker button
        stickerButton = new StickerButton(this, 328, 25, gameManager.topUpLibrary.get(0), 
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
        // nextButton and toMenuButton are created on every load. Only toMenuButton is attached
        // below.
        nextButton = new SoundSceneButton(this, 390, 633, gameManager.topUpLibrary.get(4), 
        		ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		toMenuButton = new ResetSceneButton(this, 10, 633, gameManager.topUpLibrary.get(1), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());	
		
		// Attach the entities to the scene
		attachChild(background);
		// Attach order is draw order, so later entries draw on top and the buttons come last.
		// Attaching each button runs its onAttached, which registers its touch area.
		attachChild(stick);
		attachChild(cotton);
		attachChild(logo);
		attachChild(ribbonSprite);
		attachChild(candySprite);
		attachChild(decoreSprite);
		attachChild(stickerButton);
		attachChild(candyButton);
		attachChild(toMenuButton);
		
		decoreSprite.setVisible(false);
		candySprite.setVisible(false);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onUnload() {
		// Clears the ribbon and candy locks, then posts DetachChildrenTask3 to the update thread
		// instead of running it here.
		settings.ribbonLocked = false;
		settings.candyLocked = false;
		gameManager.activity.runOnUpdateThread(new DetachChildrenTask3(this));
	}
	
	/*
	 * Show candy sprite on top of cotton candy
	 */
	public void showCandy() {
		// Needs onLoad to have run first, since candySprite is created there.
		candySprite.setVisible(true);
	}
	
	public void showDecore() {
		// Only visibility changes; the position stays wherever dragging left it.
		decoreSprite.setVisible(true);
	}
}
