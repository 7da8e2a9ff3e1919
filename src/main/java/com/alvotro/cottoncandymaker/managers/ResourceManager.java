/*
 * Singleton holding the engine, the activity, the screen bounds and the game's shared textures,
 * music and sounds. init must be called first, because every loader reads engine and activity.
 * loadFirstScreen loads the splash packs, loadAllScreens loads the other screens and the audio,
 * and loadDialogObjectsNow loads the dialog object sheet on demand. unloadScreens frees the
 * texture memory of most packs. Load failures are printed and leave the affected fields unset, so
 * callers such as pauseMusic null-check them. pauseMusic and resumeMusic consult GameManager flags
 * and also stop or start shake listening on the pour scene.
 */
package com.alvotro.cottoncandymaker.managers;

import android.content.SharedPreferences;
import android.os.Vibrator;

import com.google.android.gms.ads.b_2;
import com.alvotro.cottoncandymaker.ui.OtherAppAdvertiser;
import com.alvotro.cottoncandymaker.scenes.PourFlavorScene;
import com.lbjvhgdqpgktpf.AdController;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResourceManager {
	/**
	 * Built when the class loads; every getInstance call returns this same object, so
	 * getInstance().x() and x() inside the class reach the same state.
	 */
	private static final ResourceManager instance = new ResourceManager();

	/**
	 * engine and activity stay null until init, and every loader here dereferences both.
	 */
	public Engine engine;
	public CMMainActivity activity;

	// For screen dimension referencing... Ex: set position like right
	public float screenLeft, screenTop, screenRight, screenBottom;
	
	public OtherAppAdvertiser otherAppAdvertiser;
	public Vibrator vibrator;
	public GameSettings keyPrefs;
	
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	
	public FontLoader screenController;

	//Advertisements
	public AdController adControllerA, adControllerB, adControllerC;
	public com.google.android.gms.ads.g interstitialAd;
	public b_2 bannerAd;
	
	// All texture packs
	public TexturePack splashPack, tongueAnimPack, mainMenuPack, flavorSelectionPack, pourScenePack,
	cottonSheetPack, dialogSheetPack, dialogObjectSheetPack, cottonAnimPack, finalSheetPack, topUpSheetPack, storeSheetPack;

	// All texture pack's texture region libraries
	public TexturePackTextureRegionLibrary splashLibrary, mainMenuLibrary, flavorSelectionLibrary, dialogLibrary,  dialogObjectLibrary,  pourSceneLibrary,
	cottonLibrary, topUpLibrary, storeLibrary, finalLibrary;
	
	// ----- Tiled texture regions
	public TiledTextureRegion tongueAnimRegion, cottonAnimRegion;
	
	// ---- Texture atlases and regions
	public BitmapTextureAtlas backgroundAtlas, stickAtlas;
	public BitmapTextureAtlas bigStickAtlas, cottonAtlas, bigCottonAtlas, ribbonAtlas, decoreAtlas, candyAtlas, flavorAtlas, particleAtlas;
	
	public ITextureRegion backgroundRegion, stickRegion, bigStickRegion, cottonRegion, bigCottonRegion,
						  ribbonRegion, decoreRegion, candyRegion, flavorRegion, particleRegion;
	
	public Music menuMusic, blendingMusic, machineMusic, beansPouringMusic;
	public Sound clickSound, decoreSound, wellDoneSound, finalSound, topUpSound;

	private ResourceManager() {
		
	}
	
	/**
	 * Creates each music track and sound only while its field is null, so calling loadAudio again
	 * creates only the assets that failed or were never created.
	 */
	private void loadAudioAssets() {
		// Both factories resolve the file names below against mfx/ in the assets, so the base
		// paths must be set before any create call.
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		if (menuMusic == null) 
		try {
			menuMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "menubg.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (machineMusic == null) 
		try {
			machineMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "machine_sound.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (blendingMusic == null) 
		try {
			blendingMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "blending.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (beansPouringMusic == null) 
		try {
			beansPouringMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "beans_pouring.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Short effects are created as Sound through the sound manager; the longer tracks above
		// are Music through the music manager.
		if (clickSound == null)
		try{
			clickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "click.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (decoreSound == null)
		try{
			decoreSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "decore.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (wellDoneSound == null)
		try{
			wellDoneSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "well_done.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (finalSound == null)
		try{
			finalSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "final_sound.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (topUpSound == null)
		try{
			topUpSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "topup_sound.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	public static ResourceManager getInstance() {
		return instance;
	}

	/**
	 * Loads the splash sheet and the tongue animation from gfx/Splash/; both share one try, so a
	 * parse error in splash.xml skips the tongue pack as well and leaves tongueAnimRegion unset.
	 */
	private void loadSplash() {
		try {
			// Each loader parses the XML, loads the texture, then keeps the pack's region library
			// for the scenes to look up.
			splashPack = new TexturePackLoader(engine.getTextureManager(), "gfx/Splash/").loadFromAsset(activity.getAssets(), "splash.xml");
			splashPack.loadTexture();
			splashLibrary = splashPack.getTexturePackTextureRegionLibrary();
			
			tongueAnimPack = new TexturePackLoader(engine.getTextureManager(), "gfx/Splash/").loadFromAsset(activity.getAssets(), "anim_tongue.xml");
			tongueAnimPack.loadTexture();
			tongueAnimRegion = toTiledRegion(tongueAnimPack);
			
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	private void loadMainMenu() {
		try {
			mainMenuPack = new TexturePackLoader(engine.getTextureManager(), "gfx/MainMenu/").loadFromAsset(activity.getAssets(), "main_menu.xml");
			mainMenuPack.loadTexture();
			mainMenuLibrary = mainMenuPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	private void loadFlavorSelection() {
		try {
			flavorSelectionPack = new TexturePackLoader(engine.getTextureManager(), "gfx/SelectFlavor/").loadFromAsset(activity.getAssets(), "flavor_selection.xml");
			flavorSelectionPack.loadTexture();
			flavorSelectionLibrary = flavorSelectionPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	private void loadDialogs() {
		try {
			dialogSheetPack = new TexturePackLoader(engine.getTextureManager(), "gfx/SelectionDialogs/").loadFromAsset(activity.getAssets(), "dialog_sheet.xml");
			dialogSheetPack.loadTexture();
			dialogLibrary = dialogSheetPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	private void loadPourScene() {
		try {
			pourScenePack = new TexturePackLoader(engine.getTextureManager(), "gfx/PourFlavorSheet/").loadFromAsset(activity.getAssets(), "pouring_scene_sheet.xml");
			pourScenePack.loadTexture();
			pourSceneLibrary = pourScenePack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The same shared-try rule applies here: a bad cotton_sheet.xml also leaves cottonAnimRegion
	 * unset.
	 */
	private void loadCotton() {
		try {
			cottonSheetPack = new TexturePackLoader(engine.getTextureManager(), "gfx/CottonMaker/").loadFromAsset(activity.getAssets(), "cotton_sheet.xml");
			cottonSheetPack.loadTexture();
			cottonLibrary = cottonSheetPack.getTexturePackTextureRegionLibrary();
			
			cottonAnimPack = new TexturePackLoader(engine.getTextureManager(), "gfx/CottonMaker/").loadFromAsset(activity.getAssets(), "anim_cotton.xml");
			cottonAnimPack.loadTexture();
			cottonAnimRegion = toTiledRegion(cottonAnimPack);
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	private void loadTopUp() {
		try {
			topUpSheetPack = new TexturePackLoader(engine.getTextureManager(), "gfx/TopUp/").loadFromAsset(activity.getAssets(), "topup_sheet.xml");
			topUpSheetPack.loadTexture();
			topUpLibrary = topUpSheetPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	private void loadFinal() {
		try {
			finalSheetPack = new TexturePackLoader(engine.getTextureManager(), "gfx/FinalScene/").loadFromAsset(activity.getAssets(), "final_sheet.xml");
			finalSheetPack.loadTexture();
			finalLibrary = finalSheetPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	private void loadStore() {
		try {
			storeSheetPack = new TexturePackLoader(engine.getTextureManager(), "gfx/Store/").loadFromAsset(activity.getAssets(), "store_sheet.xml");
			storeSheetPack.loadTexture();
			storeLibrary = storeSheetPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads from the same gfx/SelectionDialogs/ folder as loadDialogs, but runs only when
	 * loadDialogObjectsNow is called; loadAllScreens does not include it.
	 */
	private void loadDialogObjects() {
		try {
			dialogObjectSheetPack = new TexturePackLoader(engine.getTextureManager(), "gfx/SelectionDialogs/").loadFromAsset(activity.getAssets(), "all_dialog_object_sheet.xml");
			dialogObjectSheetPack.loadTexture();
			dialogObjectLibrary = dialogObjectSheetPack.getTexturePackTextureRegionLibrary();
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each unloader frees its pack only if the texture is on hardware, and clears the pack field
	 * only then; a pack that was never uploaded stays referenced, and the library field is left as
	 * it is.
	 */
	private void unloadMainMenu() {
		if (mainMenuPack != null) {
			if (mainMenuPack.getTexture().isLoadedToHardware()) {
				mainMenuPack.getTexture().unload();
				mainMenuPack = null;
			}
		}
	}
	
	private void unloadFlavorSelection() {
		if (flavorSelectionPack != null) {
			if (flavorSelectionPack.getTexture().isLoadedToHardware()) {
				flavorSelectionPack.getTexture().unload();
				flavorSelectionPack = null;
			}
		}
	}
	
	private void unloadSplash() {
		if (splashPack != null) {
			if (splashPack.getTexture().isLoadedToHardware()) {
				splashPack.getTexture().unload();
				splashPack = null;
			}
		}
	}
	
	private void unloadPourScene() {
		if (pourScenePack != null) {
			if (pourScenePack.getTexture().isLoadedToHardware()) {
				pourScenePack.getTexture().unload();
				pourScenePack = null;
			}
		}
	}
	
	private void unloadCotton() {
		if (cottonSheetPack != null) {
			if (cottonSheetPack.getTexture().isLoadedToHardware()) {
				cottonSheetPack.getTexture().unload();
				cottonSheetPack = null;
			}
		}
	}
	
	private void unloadTopUp() {
		if (topUpSheetPack != null) {
			if (topUpSheetPack.getTexture().isLoadedToHardware()) {
				topUpSheetPack.getTexture().unload();
				topUpSheetPack = null;
			}
		}
	}
	
	private void unloadFinal() {
		if (finalSheetPack != null) {
			if (finalSheetPack.getTexture().isLoadedToHardware()) {
				finalSheetPack.getTexture().unload();
				finalSheetPack = null;
			}
		}
	}
	
	private void unloadStore() {
		if (storeSheetPack != null) {
			if (storeSheetPack.getTexture().isLoadedToHardware()) {
				storeSheetPack.getTexture().unload();
				storeSheetPack = null;
			}
		}
	}
	
	// Builds an animation region from all regions of the pack, in ID order.
	public TiledTextureRegion toTiledRegion(TexturePack texturePack) {
		TexturePackTextureRegionLibrary packLibrary = texturePack.getTexturePackTextureRegionLibrary();
		// The array has one slot per mapped ID and slot i takes the region with ID i, so IDs must
		// run from 0 to n-1; a pack of 8 frames with IDs 0 to 7 gives 8 tiles in that order.
		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[packLibrary.getIDMapping().size()];

		int i = 0;
		for (i = 0; i < packLibrary.getIDMapping().size(); i++)
		regions[i] = packLibrary.get(i);

		return new TiledTextureRegion(texturePack.getTexture(), regions);
	}

	/**
	 * Must run before any load call and before HudSceneManager or SceneManager is first used,
	 * since both read engine when their singleton is built; screenRight and screenBottom also size
	 * CottonEatView's bitmap.
	 */
	public void init(Engine engine, CMMainActivity activity, float screenLeft, float screenTop, float screenRight, float screenBottom, FontLoader screenController) {
		this.engine = engine;
		this.activity = activity;
		this.screenLeft = screenLeft;
		this.screenTop = screenTop;
		this.screenRight = screenRight;
		this.screenBottom = screenBottom;
		this.screenController = screenController;
	}

	public void loadFirstScreen() {
		getInstance().loadSplash();
	}

	/**
	 * Splash and dialog objects are not part of this batch; each loader catches its own errors, so
	 * one bad sheet or sound does not stop the rest.
	 */
	public void loadAllScreens() {
		getInstance().loadMainMenu();
		getInstance().loadStore();
		getInstance().loadFlavorSelection();
		getInstance().loadDialogs();
		getInstance().loadAudio();
		getInstance().loadPourScene();
		getInstance().loadCotton();
		getInstance().loadTopUp();
		getInstance().loadFinal();
	}
	
	public void loadDialogObjectsNow() {
		loadDialogObjects();
	}

	/**
	 * The dialog sheet, the dialog object sheet and the tongue and cotton animation packs are not
	 * unloaded here, and neither is any audio.
	 */
	public void unloadScreens() {
		getInstance().unloadMainMenu();
		getInstance().unloadFlavorSelection();
		getInstance().unloadSplash();
		getInstance().unloadPourScene();
		unloadCotton();
		getInstance().unloadTopUp();
		getInstance().unloadStore();
		getInstance().unloadFinal();
	}
	
	public void loadAudio() {
		getInstance().loadAudioAssets();
	}

	/**
	 * Menu and machine music pause whenever they are playing, while blending and bean pouring
	 * music pause only when their GameManager flags are set; with a flag cleared, that track is
	 * left as it is.
	 */
	public void pauseMusic() {
		// Shake listening on the pour scene is stopped here and restarted in resumeMusic when the
		// shake flag is set.
		if (GameManager.getInstance().shakeEnabled) PourFlavorScene.getInstance().stopShakeListening();
		
		// Each track is null-checked because a failed or not-yet-run loadAudio leaves it null.
		if (menuMusic != null)
			if (menuMusic.isPlaying()) menuMusic.pause();
		
		if (machineMusic != null)
			if (machineMusic.isPlaying()) machineMusic.pause();
		
		if (GameManager.getInstance().blendingMusicEnabled) {
			if (blendingMusic != null)
				if (blendingMusic.isPlaying()) blendingMusic.pause();
		}
		
		if (GameManager.getInstance().beansPouringMusicEnabled) {
			if (beansPouringMusic != null)
				if (beansPouringMusic.isPlaying()) beansPouringMusic.pause();
		}
		
	}
	
	/**
	 * Menu, machine and blending music restart only when their flags are set and they have
	 * loaded. Bean pouring music is not resumed here.
	 */
	public void resumeMusic() {		
		if (GameManager.getInstance().shakeEnabled) PourFlavorScene.getInstance().startShakeListening();
		
		if (GameManager.getInstance().menuMusicEnabled)
			if (getInstance().menuMusic != null) getInstance().menuMusic.play();
		
		// Machine music follows machineMusicPlaying rather than an enabled flag, so it restarts
		// only when GameManager reports it as playing.
		if (GameManager.getInstance().machineMusicPlaying)
			if (getInstance().machineMusic != null) getInstance().machineMusic.play();
	
		if (GameManager.getInstance().blendingMusicEnabled) {
			if (blendingMusic != null) {
				// blendingMusic is set to loop each time it is resumed, so it keeps repeating
				// until it is paused.
				blendingMusic.play();
				blendingMusic.setLooping(true);
			}
		}
	
	}

}
