/*
 * Handles a tap on one item of a SelectionScene. The static SelectionScene.category tells what
 * kind of item was picked, and the sprite's user data holds its index as an Integer. The index
 * goes into the matching GameManager field. For every category except flavor, the matching texture
 * atlas is created on first use or emptied and refilled from an asset path built from the settings
 * index, then loaded. Flags in scene.settings record which parts are chosen, and the underlying
 * scene's next button is attached once both flags of a pair are set.
 */
package com.alvotro.cottoncandymaker.ui;

import com.alvotro.cottoncandymaker.managers.GameManager;
import com.alvotro.cottoncandymaker.scenes.MakerScene;
import com.alvotro.cottoncandymaker.scenes.MakerScene2;
import com.alvotro.cottoncandymaker.scenes.PourFlavorScene;
import com.alvotro.cottoncandymaker.scenes.StartScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Keeps the owning SelectionScene, through which it reaches the shared resources, settings, HUD
 * scene manager and the scene being decorated.
 */
class ItemSprite extends Sprite {
    final SelectionScene scene;

    ItemSprite(SelectionScene scene, float pX, float pY, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    /**
     * Only ACTION_UP does anything, so a tap acts once when the finger lifts; every event returns
     * true and so is consumed here, and a category that matches no branch does nothing.
     */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            // category is read from the static field and compared with equals, so it must be set
            // before any item is tapped.
            if (SelectionScene.category.equals("flavor")) {
                // User data must be an Integer set when the item was created; any other type
                // throws ClassCastException.
                GameManager.getInstance().cottonIndex = (Integer) getUserData();
                scene.resources.clickSound.play();
                // Flavor loads no texture: the selection scene is hidden, the HUD flag is cleared
                // and the HUD switches to PourFlavorScene.
                scene.hideScene();
                scene.settings.hudVisible = false;
                scene.hudSceneManager.switchScene(PourFlavorScene.getInstance());
            } else if (SelectionScene.category.equals("stick")) {
                GameManager.getInstance().stickIndex = (Integer) getUserData();
                scene.resources.clickSound.play();
                // The atlas is built once and reused; on later picks its old source is removed
                // first, so the new image takes the 0,0 slot alone instead of being added over the
                // previous one.
                if (scene.resources.stickAtlas == null) {
                    scene.resources.stickAtlas = new BitmapTextureAtlas(
                            scene.resources.engine.getTextureManager(), 18, 214,
                            TextureOptions.BILINEAR);
                } else {
                    scene.resources.stickAtlas.clearTextureAtlasSources();
                }
                // The file name comes from settings.stickIndex; for example, stickIndex 3 gives
                // stick_3.png. The image must fit the 18x214 atlas at 0,0.
                scene.resources.stickRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(scene.resources.stickAtlas,
                                scene.resources.activity.getAssets(),
                                "gfx/SpriteCollection/Stick/stick_" + scene.settings.stickIndex + ".png", 0, 0);
                scene.resources.stickAtlas.load();
                scene.settings.hudVisible = false;
                scene.hudSceneManager.switchScene(MakerScene.getInstance());
                scene.hideScene();
            } else if (SelectionScene.category.equals("candy")) {
                GameManager.getInstance().candyIndex = (Integer) getUserData();
                scene.resources.clickSound.play();
                if (scene.resources.candyAtlas == null) {
                    scene.resources.candyAtlas = new BitmapTextureAtlas(
                            scene.resources.engine.getTextureManager(), 185, 222,
                            TextureOptions.BILINEAR);
                } else {
                    scene.resources.candyAtlas.clearTextureAtlasSources();
                }
                // The path uses the bare index, e.g. candyIndex 4 gives
                // gfx/SpriteCollection/Candy/4.png, placed at 0,0 of the 185x222 atlas.
                scene.resources.candyRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(scene.resources.candyAtlas,
                                scene.resources.activity.getAssets(),
                                "gfx/SpriteCollection/Candy/" + scene.settings.candyIndex + ".png", 0, 0);
                scene.resources.candyAtlas.load();
                // candyAdded is set before showCandy and the next-button check, so the check below
                // only waits on stickerAdded.
                scene.settings.candyAdded = true;
                scene.settings.hudVisible = false;
                scene.resources.topUpSound.play();
                ((MakerScene2) scene.scene).showCandy();
                // For candy and sticker, scene.scene must be a MakerScene2, or these casts throw
                // ClassCastException; the hasParent test keeps a repeat pick from attaching
                // nextButton a second time.
                if (scene.settings.stickerAdded
                        && scene.settings.candyAdded
                        && !((MakerScene2) scene.scene).nextButton.hasParent()) {
                    ((MakerScene2) scene.scene)
                            .attachChild(((MakerScene2) scene.scene).nextButton);
                }
                scene.hideScene();
            } else if (SelectionScene.category.equals("ribbon")) {
                GameManager.getInstance().ribbonIndex = (Integer) getUserData();
                scene.resources.clickSound.play();
                if (scene.resources.ribbonAtlas == null) {
                    scene.resources.ribbonAtlas = new BitmapTextureAtlas(
                            scene.resources.engine.getTextureManager(), 168, 150,
                            TextureOptions.BILINEAR);
                } else {
                    scene.resources.ribbonAtlas.clearTextureAtlasSources();
                }
                // For example, ribbonIndex 2 gives gfx/SpriteCollection/Ribbon/ribbon_2.png.
                scene.resources.ribbonRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(scene.resources.ribbonAtlas,
                                scene.resources.activity.getAssets(),
                                "gfx/SpriteCollection/Ribbon/ribbon_" + scene.settings.ribbonIndex + ".png", 0, 0);
                scene.resources.ribbonAtlas.load();
                scene.settings.hudVisible = false;
                // For ribbon and wallpaper, scene.scene must be a StartScene, or the casts throw
                // ClassCastException; ribbonAdded is set before the check below, so only
                // wallpaperAdded still decides it.
                scene.settings.ribbonAdded = true;
                ((StartScene) scene.scene).showRibbon();
                scene.resources.topUpSound.play();
                // The next button appears only once both wallpaper and ribbon are set, and only if
                // it is not already attached.
                if (scene.settings.wallpaperAdded
                        && scene.settings.ribbonAdded
                        && !((StartScene) scene.scene).nextButton.hasParent()) {
                    ((StartScene) scene.scene)
                            .attachChild(((StartScene) scene.scene).nextButton);
                }
                scene.hideScene();
            } else if (SelectionScene.category.equals("wallpaper")) {
                GameManager.getInstance().backgroundIndex = (Integer) getUserData();
                scene.resources.clickSound.play();
                if (scene.resources.backgroundAtlas == null) {
                    scene.resources.backgroundAtlas = new BitmapTextureAtlas(
                            scene.resources.engine.getTextureManager(), 480, 800,
                            TextureOptions.BILINEAR);
                } else {
                    scene.resources.backgroundAtlas.clearTextureAtlasSources();
                }
                // For example, backgroundIndex 5 gives gfx/SpriteCollection/Bg/5.png, placed at
                // 0,0 in the 480x800 atlas.
                scene.resources.backgroundRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(scene.resources.backgroundAtlas,
                                scene.resources.activity.getAssets(),
                                "gfx/SpriteCollection/Bg/" + scene.settings.backgroundIndex + ".png", 0, 0);
                scene.resources.backgroundAtlas.load();
                // Unlike the other texture categories, no show method is called on the decorated
                // scene here; only the region and the wallpaperAdded flag change.
                scene.settings.wallpaperAdded = true;
                scene.settings.hudVisible = false;
                scene.resources.topUpSound.play();
                // wallpaperAdded was just set, so ribbonAdded alone decides whether nextButton is
                // attached; a repeat wallpaper pick skips it once the button has a parent.
                if (scene.settings.wallpaperAdded
                        && scene.settings.ribbonAdded
                        && !((StartScene) scene.scene).nextButton.hasParent()) {
                    ((StartScene) scene.scene)
                            .attachChild(((StartScene) scene.scene).nextButton);
                }
                scene.hideScene();
            } else if (SelectionScene.category.equals("sticker")) {
                // The sticker category stores its pick in decoreIndex and loads into the decore
                // atlas and region.
                GameManager.getInstance().decoreIndex = (Integer) getUserData();
                scene.resources.clickSound.play();
                if (scene.resources.decoreAtlas == null) {
                    scene.resources.decoreAtlas = new BitmapTextureAtlas(
                            scene.resources.engine.getTextureManager(), 137, 152,
                            TextureOptions.BILINEAR);
                } else {
                    scene.resources.decoreAtlas.clearTextureAtlasSources();
                }
                // For example, decoreIndex 2 gives gfx/SpriteCollection/Decore/2.png in the
                // 137x152 atlas.
                scene.resources.decoreRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(scene.resources.decoreAtlas,
                                scene.resources.activity.getAssets(),
                                "gfx/SpriteCollection/Decore/" + scene.settings.decoreIndex + ".png", 0, 0);
                scene.resources.decoreAtlas.load();
                scene.settings.stickerAdded = true;
                scene.settings.hudVisible = false;
                scene.resources.topUpSound.play();
                ((MakerScene2) scene.scene).showDecore();
                // stickerAdded was just set, so candyAdded alone decides whether the next button
                // is attached.
                if (scene.settings.stickerAdded
                        && scene.settings.candyAdded
                        && !((MakerScene2) scene.scene).nextButton.hasParent()) {
                    ((MakerScene2) scene.scene)
                            .attachChild(((MakerScene2) scene.scene).nextButton);
                }
                scene.hideScene();
            }
        }
        return true;
    }

    /**
     * Stick items are drawn at 0.8 scale and sticker items at 1.3, while other categories keep
     * their current scale; category is read at each attach.
     */
    public void onAttached() {
        if (SelectionScene.category.equals("stick")) {
            setScale(0.8F);
        } else if (SelectionScene.category.equals("sticker")) {
            setScale(1.3F);
        }
        // Registering here lets the scene pass touches to onAreaTouched only while the item is
        // attached.
        scene.registerTouchArea(this);
        super.onAttached();
    }

    public void onDetached() {
        // Without this, a detached item would still receive taps from the scene.
        scene.unregisterTouchArea(this);
        super.onDetached();
    }
}
