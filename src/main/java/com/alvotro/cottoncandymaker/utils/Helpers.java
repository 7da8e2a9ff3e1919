/*
 * Shared game helpers reached through one eagerly built instance, with captureScreen static. A
 * screen capture attaches a ScreenCapture entity to the scene and hands it a CaptureCallback,
 * which later detaches the entity and reports to the caller. The animation helpers each register
 * an endless loop of modifiers on the sprite, and confirmExit wires the exit dialog's buttons to
 * ExitConfirmListener and CancelDialogListener.
 */
package com.alvotro.cottoncandymaker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.baobaomian.huatangpro.R;
import com.alvotro.cottoncandymaker.managers.ResourceManager;

import java.io.File;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.ui.activity.BaseGameActivity;

public class Helpers {
	private static final Helpers instance = new Helpers();
	
	public static Helpers getInstance() {
		return instance;
	}
	
	/**
	 * Writes to <external storage>/CottonCandy/<name>.png, e.g. name "candy1" gives
	 * .../CottonCandy/candy1.png. The ScreenCapture must be attached to the scene to take part in
	 * drawing, and CaptureCallback detaches it again after success or failure.
	 */
	public static void captureScreen(Scene scene, BaseGameActivity activity,
			int x, int y, ScreenCapture.IScreenCaptureCallback callback, String name) {
		final ScreenCapture screencapture = new ScreenCapture();
		scene.attachChild(screencapture);
		// The folder is created first because the capture writes straight to a path inside it.
		final File file = new File(Environment.getExternalStorageDirectory() + "/CottonCandy/");
		if (!file.exists()) file.mkdirs();
		screencapture.capture(x, y, Environment.getExternalStorageDirectory() + "/CottonCandy/" + name + ".png", new CaptureCallback(activity, callback, scene, screencapture));
	}
	
	// Maps a value given for an 800 wide layout onto the given width.
	public float scaleToWidth(float x, float width) {
		// The 100 factors cancel, leaving x/800*width; e.g. x 400 with width 1280 gives 50, then
		// 0.5, then 640.
		return (float) (100.0F * x / 800.0F / 100.0 * width);
	}
	
	// Maps a value given for a 480 high layout onto the given height.
	public float scaleToHeight(float y, float height) {
		// Likewise y/480*height; e.g. y 240 with height 720 gives 360.
		return (float) (100.0F * y / 480.0F / 100.0 * height);
	}	
	
	  /**
	   * Channels given as 0-255 are divided by 255 into the 0-1 range setColor takes; e.g. 255
	   * gives 1.0.
	   */
	  public void setSpriteColor(AnimatedSprite sprite, float r, float g, float b) {
		  sprite.setColor(r/255, g/255, b/255);
	  }
	  
	  /**
	   * Ids 1 to 12 pick fixed tints; any other id, including 0, leaves the sprite's color
	   * unchanged.
	   */
	  public void setPaletteColor(AnimatedSprite sprite, int id) {
		  switch (id) {
		  default:
		  	break;
		  case 1:
			  setSpriteColor(sprite, 226, 218, 158);
			  break;
		  case 2:
			  setSpriteColor(sprite, 190, 239, 171);
			  break;
		  case 3:
			  setSpriteColor(sprite, 178, 240, 214);
			  break;
		  case 4:
			  setSpriteColor(sprite, 249, 186, 239);
			  break;
		  case 5:
			  setSpriteColor(sprite, 245, 174, 181);
			  break;
		  case 6:
			  setSpriteColor(sprite, 255, 193, 182);
			  break;
		  case 7:
			  setSpriteColor(sprite, 255, 218, 187);
			  break;
		  case 8:
			  setSpriteColor(sprite, 235, 190, 170);
			  break;
		  case 9:
			  setSpriteColor(sprite, 236, 219, 201);
			  break;
		  case 10:
			  setSpriteColor(sprite, 228, 226, 192);
			  break;
		  case 11:
			  setSpriteColor(sprite, 177, 251, 211);
			  break;
		  case 12:
			  setSpriteColor(sprite, 240, 221, 197);
			  break;
		  }
	  }		

	  /**
	   * Swings from -20 to 20 degrees and back about the sprite's centre, one full cycle every
	   * 2*length seconds, with no end. The pivot uses the size at call time, and each call adds
	   * another loop that nothing here removes.
	   */
	  public void wobble(Sprite sprite, float length) {
			final RotationAtModifier r1 = new RotationAtModifier(length, -20f, 20f, sprite.getWidth()/2, sprite.getHeight()/2);
			final RotationAtModifier r2 = new RotationAtModifier(length, 20f, -20f, sprite.getWidth()/2, sprite.getHeight()/2);
			final SequenceEntityModifier sq = new SequenceEntityModifier(r1, r2);
		    final LoopEntityModifier lp = new LoopEntityModifier(sq);
		    sprite.registerEntityModifier(lp);		  
	  }
	  
	  /**
	   * Scales from 1 to ratio and back, endlessly; e.g. length 0.5 with ratio 1.2 grows 20% and
	   * returns within 1 second.
	   */
	  public void pulse(Sprite sprite, float length, float ratio) {
		  final ScaleModifier s1 = new ScaleModifier(length, 1.0f, ratio);
		  final ScaleModifier s2 = new ScaleModifier(length, ratio, 1.0f);
		  final SequenceEntityModifier sq = new SequenceEntityModifier(s1, s2);
		  final LoopEntityModifier lp = new LoopEntityModifier(sq);
		  sprite.registerEntityModifier(lp); 
	  }
	  
	  /**
	   * Same loop as pulse with a fixed ratio of 0.8, so the sprite shrinks to 80% and returns.
	   */
	  public void breathe(Sprite sprite, float length) {
		  final ScaleModifier s1 = new ScaleModifier(length, 1.0f, 0.8f);
		  final ScaleModifier s2 = new ScaleModifier(length, 0.8f, 1.0f);
		  final SequenceEntityModifier sq = new SequenceEntityModifier(s1, s2);
		  final LoopEntityModifier lp = new LoopEntityModifier(sq);
		  sprite.registerEntityModifier(lp); 
	  }

	/**
	 * Returns true when the system reports any active network, since getActiveNetworkInfo returns
	 * null when there is none.
	 */
	public boolean isNetworkAvailable() {
		return ((ConnectivityManager) ResourceManager.getInstance().activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
	}
	
    /**
     * The dialog is built on the activity held by ResourceManager, and Android requires show() to
     * run on the UI thread.
     */
    public void confirmExit() {
        android.app.AlertDialog alertDialog = new AlertDialog.Builder(ResourceManager.getInstance().activity).create();
        alertDialog.setTitle("Cotton Candy Maker");
        alertDialog.setIcon(R.drawable.icon_exit);
        alertDialog.setMessage("Do you really want to exit the Game?");
        alertDialog.setButton("Yes", new ExitConfirmListener(this));
        alertDialog.setButton2("No", new CancelDialogListener(this));
        alertDialog.show();
    }
}
