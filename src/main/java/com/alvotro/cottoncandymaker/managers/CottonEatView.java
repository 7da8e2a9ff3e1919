/*
 * Shows a cotton candy picture that the user eats by tapping, on a surface inside a dialog. The
 * constructor decodes two PNGs from external storage and copies the front one into a screen-sized
 * bitmap that maskCanvas draws into. Each finger lift outside the home button stamps a mask bitmap
 * there with DST_IN and plays a bite sound. drawView paints the background, that edited bitmap and
 * the home button. A DrawThread is started on surfaceCreated and told to stop on surfaceDestroyed.
 * Lifting over the home button switches to the main menu scene, dismisses the owning dialog and
 * releases both MediaPlayers.
 */
package com.alvotro.cottoncandymaker.managers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.baobaomian.huatangpro.R;
import com.alvotro.cottoncandymaker.utils.Helpers;
import com.alvotro.cottoncandymaker.scenes.MainMenuScene;

import org.andengine.ui.activity.BaseGameActivity;

public class CottonEatView extends SurfaceView implements SurfaceHolder.Callback {
	int touchX = -100, touchY = -100;
	Paint clearPaint;

	int eraseCount = 0;
	/**
	 * cottonBitmap is the only image changed after construction; the bites made in onTouchEvent
	 * build up in it, while the background and home button stay as decoded.
	 */
	Bitmap cottonBitmap, backgroundBitmap, homeButtonBitmap;

	private Paint cottonPaint;

	// Canvas we use to draw the mask on.
	private Canvas maskCanvas;

	// The bitmap used for the mask.
	private Bitmap maskBitmap;
	private DrawThread drawThread;
	private Helpers screenScaler;
	private ResourceManager resources;
	private HudSceneManager sceneManager;
	Dialog dialog;
	BaseGameActivity activity;
	private Context context;
	MediaPlayer biteSound, clickSound;
	private GameManager audioSettings;

	/**
	 * ResourceManager.init must have run first, since cottonBitmap takes its size from screenRight
	 * and screenBottom; the dialog is kept so the home button can dismiss it.
	 */
	public CottonEatView(BaseGameActivity context, Dialog dialog) {
		super(context);
		screenScaler = Helpers.getInstance();
		resources = ResourceManager.getInstance();
		sceneManager = HudSceneManager.getInstance();
		audioSettings = GameManager.getInstance();
		this.activity = context;
		this.dialog = dialog;
		getHolder().addCallback(this);
		drawThread = new DrawThread(CottonEatView.this);		
		
		this.context = context;

		biteSound = MediaPlayer.create(context, R.raw.bite);
		clickSound = MediaPlayer.create(context, R.raw.click);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		backgroundBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/CottonCandy/cotton_b.png", options);
		homeButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home);	
		// The button is 100 by 100 units of a 480 by 800 design layout, for example about 225 by
		// 240 pixels on a 1080 by 1920 display.
		homeButtonBitmap = Bitmap.createScaledBitmap(homeButtonBitmap, toScreenX(100), toScreenY(100), true);
		clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		clearPaint.setColor(Color.TRANSPARENT); 
		clearPaint.setAlpha(0);
		maskCanvas = new Canvas();
		
		Bitmap cottonImage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/CottonCandy/cotton_a.png", options);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask);
		// The mask is scaled to a fixed 80 by 80 pixels, not through toScreenX or toScreenY, so a
		// bite covers the same pixel area on every display.
		maskBitmap = Bitmap.createScaledBitmap(maskBitmap, 80, 80, true);
		
		cottonBitmap = Bitmap.createBitmap((int)resources.screenRight, (int)resources.screenBottom, Bitmap.Config.ARGB_8888);
		
		maskCanvas.setBitmap(cottonBitmap); // Update the mask canvas with new
											// bitmap
		cottonPaint = new Paint();
		cottonPaint.setFilterBitmap(false);		
		// cotton_a is copied unscaled at the origin; any part larger than the screen-sized bitmap
		// is cut off, and any area it does not cover stays transparent.
		maskCanvas.drawBitmap(cottonImage, 0, 0, cottonPaint); 
		
		Toast.makeText(context, "Tap to Eat...", Toast.LENGTH_SHORT).show();
	}

	private float screenWidth() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return  display.getWidth();
	}

	private float screenHeight() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return  display.getHeight();
	}

	/**
	 * Maps an x in a 480-wide design layout to display pixels as a percentage: x = 240 gives 240 *
	 * 100 / 480 = 50 percent, which is 540 pixels on a 1080-wide display; the cast truncates
	 * toward zero.
	 */
	public int toScreenX(float x) {
		float ratioX = 100;
		float screenW = screenWidth();

		float wFull = 480;
		float xPercent = (x * ratioX) / wFull;
		float sw = xPercent / 100f * screenW;

		return (int) sw;

	}

	/**
	 * Draw order matters: the background goes first, then the partly eaten cotton over it so
	 * bitten areas show the background, then the home button on top.
	 */
	public void drawView(Canvas canvas) {		
		canvas.drawBitmap(backgroundBitmap, 0, 0, null); 
		canvas.drawBitmap(cottonBitmap, 0, 0, null);
		canvas.drawBitmap(homeButtonBitmap, screenScaler.scaleToHeight(0, resources.screenRight), screenScaler.scaleToWidth(20, resources.screenBottom), null);
	}

	/**
	 * Uses the same percentage mapping against an 800-high layout: y = 400 gives 50 percent, which
	 * is 960 pixels on a 1920-high display.
	 */
	public int toScreenY(float y) {
		float ratioY = 100;
		float screenH = screenHeight();

		float hFull = 800;
		float yPercent = (y * ratioY) / hFull;
		float sh = yPercent / 100f * screenH;

		return (int) sh;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Down and move only record the touch point; bites and the home button act on the finger
		// lift.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getX(); // Get the x cord
			touchY = (int) event.getY(); // and y cord of the touch point.
			break; // Make a note of the coordinates.
		case MotionEvent.ACTION_MOVE:
			touchX = (int) event.getX(); // Get the x cord
			touchY = (int) event.getY(); // and y cord of the touch point.
			invalidate(); // Invalidate the screen.
			break;
		case MotionEvent.ACTION_UP:
			// The hit box uses the same position expressions as the home button in drawView, plus
			// the scaled bitmap size; change both together or taps will miss the drawn button.
			if(event.getX() > screenScaler.scaleToHeight(0, resources.screenRight) && event.getX() < screenScaler.scaleToHeight(0, resources.screenRight) + homeButtonBitmap.getWidth() 
			&& event.getY() > screenScaler.scaleToWidth(20, resources.screenBottom) && event.getY() < screenScaler.scaleToWidth(20, resources.screenBottom) + homeButtonBitmap.getHeight()) {
				sceneManager.switchScene(MainMenuScene.getInstance());
				dialog.dismiss();
				biteSound.release();
				clickSound.release();
			}
			else {
			// DST_IN scales each cotton pixel inside the 80 by 80 stamp by the mask's alpha, so
			// transparent mask pixels become holes in cottonBitmap and the background shows
			// through.
			cottonPaint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.DST_IN));
			
				// Subtracting half the mask size, 40 pixels each way, centres the bite on the lift
				// point.
				maskCanvas.drawBitmap(maskBitmap,
						event.getX() - maskBitmap.getWidth() / 2,
						event.getY() - maskBitmap.getHeight() / 2, cottonPaint);
				
				// Clearing the mode keeps any later drawing with cottonPaint in normal mode
				// instead of erasing.
				cottonPaint.setXfermode(null); // Set mode of the paint to null.
			
				// MediaPlayer.start throws IllegalStateException when the player is in an invalid
				// state; it is only logged, and the bite already drawn stays.
				try {
					biteSound.start();	
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
							
			}
			break;
		case MotionEvent.ACTION_OUTSIDE:
			break;
		}
		return true; // Indicate that we have handled this event.
	}

	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 // A Thread can be started only once, so a new DrawThread is built whenever the current
		 // one is not alive, for example when the surface is created again.
		 if(!drawThread.isAlive()){
		           drawThread = new DrawThread(CottonEatView.this);
		           drawThread.setRunning(true);
		           drawThread.start();
		        }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		   // Only the running flag is cleared; the method does not wait for the thread to end.
		   if(drawThread.isAlive()){
			     drawThread.setRunning(false);
			  }
	}
}
