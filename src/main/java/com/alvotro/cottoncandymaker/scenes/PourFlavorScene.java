/*
 * Single shared scene where the chosen flavor is poured. onLoad builds the background, cup, jar,
 * lid, spoon, particle system and buttons. The jar and particle images are chosen by
 * settings.cottonIndex and loaded into atlases kept on gameManager. A chain of modifiers and
 * listener classes drives the scene: a short delay slides the jar in, and dropLid lowers the lid
 * and slides the spoon in. When the spoon arrives, StartShakeListener starts shake listening and
 * makes the jar touchable. A shake or a tap calls tiltFlavorDown, which moves the lid and spoon
 * away and turns the jar. settings.shakeListening records whether the accelerometer listener is
 * registered, and onUnload resets everything on the update thread.
 */
package com.alvotro.cottoncandymaker.scenes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.modifier.ease.EaseBounceOut;

import com.alvotro.cottoncandymaker.managers.BaseScene;
import com.alvotro.cottoncandymaker.managers.HudSceneManager;
import com.alvotro.cottoncandymaker.managers.ResourceManager;

public class PourFlavorScene extends BaseScene
{
    //Variables, objects and SharedPrefs
    //////////////////////////////////////////////////////
    private Sprite backgroundSprite;
    private Sprite menuButton;

    public Sprite particleSprite;

    //Flavor
    private Sprite cupSprite;
    public Sprite lidSprite;
    public Sprite spoonSprite;
    public Sprite flavorSprite;
    SpriteParticleSystem flavorParticles;
    SensorManager sensorManager;
    Sprite nextButton;

    ////////////////////////////////////////////////////////

    //Create our scene, make it a singleton class
    ////////////////////////////////////////////////////
    private static final PourFlavorScene instance = new PourFlavorScene();

    /**
     * Binding on ACTION_DOWN and ACTION_MOVE keeps sending the rest of a touch to the area that
     * received its ACTION_DOWN, even after the finger leaves that area. The scene touch listener
     * gets the same binding.
     */
    public PourFlavorScene()
    {
        this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public static PourFlavorScene getInstance()
    {
        return instance;
    }

    @Override
    public void onSceneCreated()
    {

    }

    @Override
    public boolean handleKey(final int pKeyCode, final KeyEvent pEvent)
    {
        // Only the press of the back key is handled; its release and every other key return false
        // so they pass through. An open child scene is closed, and the HUD-or-back choice still
        // runs in the same press.
        if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            //Click sound
            gameManager.clickSound.play();
            //if there is a child scene, close it.
            if(this.getInstance().hasChildScene())
            {
                this.getInstance().clearChildScene();
            }
            if (settings.hudVisible)
            {
                settings.hudVisible = false;

                HudSceneManager.getInstance().hideHud();

            }
             else 
            {
                //Scene to switch to (back)
                sceneManager.switchScene(FlavorScene.getInstance());
            }
            // True consumes the back press, so it is not handled again elsewhere.
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onLoad()
    {

        //Load the Ad
        gameManager.activity.runOnUiThread(new LoadAdTask2(this));

        try 
        {
            // Any exception here is swallowed and sensorManager keeps whatever value it already
            // had.
            sensorManager = (SensorManager)(gameManager.activity.getSystemService(Context.SENSOR_SERVICE));

        }
        catch(Exception e)
        {

        }
        //Background
        backgroundSprite =
                new Sprite(0, 0, gameManager.pourSceneLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());


        //Candy Cup
        cupSprite =
                new Sprite(75, 322, gameManager.pourSceneLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        //Lid

        lidSprite =
                new Sprite(45, -200, gameManager.pourSceneLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        //Spoon
        spoonSprite =
                new Sprite(-200, 112, gameManager.pourSceneLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        //Now use the bitmap to create the flavor.

        //Create the texture atlas and region.
        if (gameManager.flavorAtlas == null)
        {
            // The atlas is created on the first load only and then reused on every later load.
            gameManager.flavorAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 66, 112, TextureOptions.BILINEAR);
        }
        else
        {
            // Clearing the old source lets the new flavor image take position 0,0; that image has
            // to fit in 66 by 112 pixels.
            gameManager.flavorAtlas.clearTextureAtlasSources();
        }

        // The path comes from settings.cottonIndex, so each flavor needs a file of that exact name
        // in this folder.
        gameManager.flavorRegion =
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.flavorAtlas, gameManager.activity.getAssets(), "gfx/PourFlavorSheet/Flavor/" + settings.cottonIndex + ".png", 0, 0);

        // load comes after the source is added so the texture holds the new image.
        gameManager.flavorAtlas.load();

        // The jar starts at x 500, which is where SlideInListener's move begins, so there is no
        // jump when the slide starts.
        flavorSprite =
                new FlavorSprite(this, 500, 155, gameManager.flavorRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());


        //Particle Region
        if (gameManager.particleAtlas == null)
        {
            // Same reuse pattern as the flavor atlas; the particle image has to fit in 83 by 99
            // pixels.
            gameManager.particleAtlas = new BitmapTextureAtlas(gameManager.engine.getTextureManager(), 83, 99, TextureOptions.BILINEAR);
        }
        else
        {
            gameManager.particleAtlas.clearTextureAtlasSources();
        }

        // As with the flavor image, a missing file for the current cottonIndex fails here.
        gameManager.particleRegion =
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameManager.particleAtlas, gameManager.activity.getAssets(), "gfx/PourFlavorSheet/Particle/" + settings.cottonIndex + ".png", 0, 0);
        gameManager.particleAtlas.load();


        particleSprite =
                new Sprite(0, 0, gameManager.particleRegion, gameManager.engine.getVertexBufferObjectManager());




        //Flavor Particles
        flavorParticles = new SpriteParticleSystem(
                new PointParticleEmitter(190, 230), 10, 10, 200, gameManager.particleRegion, gameManager.engine.getVertexBufferObjectManager());

        flavorParticles.addParticleInitializer(
                new VelocityParticleInitializer(0, 0, 110, 100));

        flavorParticles.addParticleInitializer(
                new AccelerationParticleInitializer(5, 5));

        final ExpireParticleInitializer eInitializer = new ExpireParticleInitializer(1.1f);
        flavorParticles.addParticleInitializer(eInitializer);

        ////////////////////////////////////////////////////////////////////////
        ///////////Buttons on top of the background/////////////////////////////
        ////////////////////////////////////////////////////////////////////////


        nextButton =
                new ExtraButtonSprite(this, 390, 633, gameManager.pourSceneLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager());



        // The next button built above is not attached here. ShowTargetListener attaches it only
        // after the jar slides out.
        menuButton =
                new MenuButtonSprite3(this, 10, 633, gameManager.pourSceneLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        // Attach order is draw order: the lid is drawn over the jar, the particles over the spoon,
        // and the menu button, attached last, over everything.
        this.attachChild(backgroundSprite);
        this.attachChild(cupSprite);
        this.attachChild(flavorSprite);
        this.attachChild(lidSprite);
        this.attachChild(spoonSprite);
        this.attachChild(flavorParticles);


        //////////////////////////////////////////////////////////////////////////////
        ////////////////////////Menu Button Attach////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////
        this.attachChild(menuButton);

        // Nothing is emitted until setParticlesSpawnEnabled(true) is called.
        flavorParticles.setParticlesSpawnEnabled(false);


        //Slide the flavor sprite in after a delay    
        this.registerEntityModifier(new DelayModifier(0.3f, new SlideInListener(this)));

    }

    @Override
    public Scene createChildScene()
    {
        // The scene has no child scene of its own.
        return null;
    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onResume()
    {

    }

    /**
     * Unregistering is done only when the flag says the listener is registered. Detaching runs on
     * the update thread so the entity tree is not changed in the middle of an update or draw.
     */
    @Override
    public void onUnload()
    {
        //////////////////////////////////////////////////////////////////////////////
        ////Cleanup - we need to do this or we leak memory like a sieve///////////////
        //////////////////////////////////////////////////////////////////////////////
        if (settings.shakeListening)
            stopShakeListening();

        //Detach objects on the update thread.
        gameManager.activity.runOnUpdateThread(new ResetSceneTask(this));

    }

    ////////////////////////////////////////////////////////////////////////////
    ///////////////////////Game Logic///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    //Shake the phone to make the flavor come out
    public void startShakeListening()
    {
        // The flag is set before registering, so onUnload knows it has to unregister.
        settings.shakeListening = true;
        // The accelerometer is read at the normal rate, and each reading goes to
        // ShakeSensorListener.
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopShakeListening()
    {
        settings.shakeListening = false;
        sensorManager.unregisterListener(shakeListener);
    }

    /**
     * One listener instance is kept so that unregisterListener removes the same object that
     * registerListener added.
     */
    private final SensorEventListener shakeListener = new ShakeSensorListener(this);


    /**
     * The lid is raised first; that also slides the spoon out and stops its spinning. The jar then
     * turns from 0 to -90 degrees about its centre over 0.5 s, and TiltDownListener runs when the
     * turn ends.
     */
    public void tiltFlavorDown()
    {
        //Lets raise the lid so we can see whats going to be poured.
        raiseLid();

        //Lets roll this baby down
        flavorSprite.registerEntityModifier(new RotationAtModifier(0.5f, 0, -90, flavorSprite.getWidth()/2, flavorSprite.getHeight()/2, new TiltDownListener(this)));
    }

    public void scheduleFlavorReturn()
    {
        // The 4 s delay is registered on the scene, not on the jar, so clearing the jar's
        // modifiers does not cancel it.
        this.registerEntityModifier(new DelayModifier(4, new FlavorReturnListener(this)));
    }

    public void tiltFlavorUp()
    {

        // Mirror of tiltFlavorDown: the jar turns from -90 back to 0 about its centre.
        flavorSprite.registerEntityModifier(new RotationAtModifier(0.5f, -90, 0, flavorSprite.getWidth()/2, flavorSprite.getHeight()/2, new TiltUpListener(this)));
    }

    /**
     * Reverse of the slide-in: the jar moves from x 250 to 500 over 0.5 s.
     */
    public void slideFlavorOut()
    {
        //Slide the flavor out, then show the next button
        flavorSprite.registerEntityModifier(new MoveXModifier(0.5f, 250, 500, new ShowTargetListener(this)));
    }

    public void dropLid()
    {
        // The lid falls from y -200, its starting position, to 15 and bounces at the end. The
        // spoon starts sliding in at the same moment.
        lidSprite.registerEntityModifier(new MoveYModifier(0.4f, -200, 15, EaseBounceOut.getInstance()));
        slideSpoonIn();
    }

    public void raiseLid()
    {
        // The lid rises along the reverse path with no easing, and the spoon leaves alongside it.
        lidSprite.registerEntityModifier(new MoveYModifier(0.4f, 15, -200));
        slideSpoonOut();
    }

    public void slideSpoonIn()
    {
        // The spoon moves from x -200 to 86 in 0.4 s. When the move finishes, StartShakeListener
        // starts shake listening, makes the jar touchable and starts the spoon spinning.
        spoonSprite.registerEntityModifier(new MoveXModifier(0.4f, -200, 86, new StartShakeListener(this)));

    }

    public void slideSpoonOut()
    {
        // Clearing first removes the endless spin from loopSpoonRotation, which would otherwise
        // keep turning the spoon while it slides away.
        spoonSprite.clearEntityModifiers();
        spoonSprite.registerEntityModifier(new MoveXModifier(0.4f, 86, -200));
    }

    public void loopSpoonRotation()
    {
        // One cycle turns the spoon to -90 degrees and back, 0.8 s each way, for 1.6 s in total.
        // The loop has no count, so it repeats until the spoon's modifiers are cleared.
        final RotationAtModifier spin1 = new RotationAtModifier(0.8f, 0, -90, spoonSprite.getWidth()/2, spoonSprite.getHeight()/2);
        final RotationAtModifier spin2 = new RotationAtModifier(0.8f, -90, 0, spoonSprite.getWidth()/2, spoonSprite.getHeight()/2);
        final SequenceEntityModifier spin = new SequenceEntityModifier(spin1, spin2);	    	
        final LoopEntityModifier spinning = new LoopEntityModifier(spin);
        spoonSprite.registerEntityModifier(spinning);
    }
}
