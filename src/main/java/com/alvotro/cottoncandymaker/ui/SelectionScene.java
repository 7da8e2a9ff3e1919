/*
 * Shows a pop-up panel of twelve item sprites for one category, drawn from the dialog texture
 * library. initialize() loads the dialog objects, picks region ids and spacing for the current
 * category, attaches background, close button and items, and lays the items out in a three-column
 * grid. It then parks the panel at y -1000 and, after a 0.3-second delay, BounceListener drops it
 * into view. hideScene() slides it back up, or for flavor hides the HUD at once.
 */
package com.alvotro.cottoncandymaker.ui;

import com.alvotro.cottoncandymaker.managers.BaseHud;
import com.alvotro.cottoncandymaker.managers.HudSceneManager;
import com.alvotro.cottoncandymaker.managers.ResourceManager;

import java.util.ArrayList;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.input.touch.TouchEvent;

public class SelectionScene extends BaseHud implements IOnSceneTouchListener {

	Scene scene;
	Sprite closeButton, background;
	public TexturePackTextureRegionLibrary library;
	public int[] itemIds;
	/**
	 * Static, so every instance shares the most recent constructor argument; initialize() reads
	 * it, so building another SelectionScene first changes this one's contents.
	 */
	public static String category;
	public ArrayList<Sprite> items;
	
	public SelectionScene(String category, Scene scene){
		this.scene = scene;
		SelectionScene.category = category;
	}
	
	/**
	 * Rebuilds items from scratch, attaching one ItemSprite per id and tagging it with its 1-based
	 * position, so the third id gets user data 3; library must already be set.
	 */
	public ArrayList<Sprite> createItems(int[] ids){
		this.items = new ArrayList<Sprite>();
		for(int i = 0; i < ids.length; ++i){
			int id = ids[i];
			items.add(new ItemSprite(this, 0, 0, library.get(id), ResourceManager.getInstance().activity.getVertexBufferObjectManager()));
			items.get(i).setUserData(i + 1);
			this.attachChild(items.get(i));
		}
		return items;
	}
	
	@Override
	public void initialize(){
		
		settings.hudVisible = true;
		ResourceManager.getInstance().loadDialogObjectsNow();
		
		// category must be one of these six strings, otherwise library and itemIds stay unset and
		// createItems cannot run.
		if(category.equals("flavor")){
			library = ResourceManager.getInstance().dialogObjectLibrary;
			itemIds = new int[]{36, 40, 41, 42, 43, 44, 45, 46, 47, 37, 38, 39};
		}
		else if(category.equals("stick")){
			library = ResourceManager.getInstance().dialogObjectLibrary;
			itemIds = new int[]{60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71};
		}
		else if(category.equals("ribbon")){
			library = ResourceManager.getInstance().dialogObjectLibrary;
			itemIds = new int[]{24, 28, 29, 30, 31, 32, 33, 34, 35, 25, 26, 27};
		}
		else if(category.equals("candy")){
			library = ResourceManager.getInstance().dialogObjectLibrary;
			itemIds = new int[]{12, 16, 17, 18, 19, 20, 21, 22, 23, 13, 14, 15};
		}
		else if(category.equals("wallpaper")){
			library = ResourceManager.getInstance().dialogObjectLibrary;
			itemIds = new int[]{0, 4, 5, 6, 7, 8, 9, 10, 11, 1, 2, 3};
		}
		else if(category.equals("sticker")){
			library = ResourceManager.getInstance().dialogObjectLibrary;
			itemIds = new int[]{48, 52, 53, 54, 55, 56, 57, 58, 59, 49, 50, 51};
		}
		
		background = new Sprite(7, 0, ResourceManager.getInstance().dialogLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		closeButton = new CloseButton(this, 0, 0, ResourceManager.getInstance().dialogLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager()); 
		int hPadding = 0, vPadding = 0, hOffset = 0, vOffset = 0, hPaddingTemp = hPadding, vPaddingTemp = vPadding;
		// hPadding and vPadding place the first cell; hOffset and vOffset are the gaps added
		// between neighbouring cells.
		if(category.equals("flavor")){
			hPadding = 75;
			vPadding = 60;
			hOffset = 70;
			vOffset = 50;
		}
		else if(category.equals("stick")){
			hPadding = 75;
			vPadding = 60;
			hOffset = 140;
			vOffset = 20;
		}
		else if(category.equals("ribbon")){
			hPadding = 75;
			vPadding = 90;
			hOffset = 65;
			vOffset = 120;
		}
		else if(category.equals("sticker")){
			hPadding = 75;
			vPadding = 90;
			hOffset = 75;
			vOffset = 90;
		}
		else if(category.equals("candy")){
			hPadding = 75;
			vPadding = 90;
			hOffset = 100;
			vOffset = 100;
		}
		else if(category.equals("wallpaper")){
			hPadding = 60;
			vPadding = 90;
			hOffset = 45;
			vOffset = 20;
		}
		
		this.attachChild(background);
		if(!category.equals("flavor"))
			this.attachChild(closeButton);
		
		createItems(itemIds);
		
		// Every cell is sized from the first item, so the grid needs at least one item and assumes
		// equal-sized sprites.
		float halfWidth = items.get(0).getWidth()/2;
		float halfHeight = items.get(0).getHeight()/2;
		int row, span;
		
		hPaddingTemp = hPadding;
		vPaddingTemp = vPadding;
		// Row count is (size + 1) / 3 with span 3, so 12 items give 4 rows; for flavor, row 0
		// starts at (75, 60) and each next cell sits 70 plus one item width to the right.
		for(row = 0, span = 3; row < (items.size() + span/2)/span; ++row){
			for(int i = 0; i < span; ++i){
				if(row*span + i >= items.size()) continue;
				items.get(row*span + i).setPosition(hPaddingTemp, vPaddingTemp);
				hPaddingTemp += (hOffset + 2*halfWidth);
			}
			hPaddingTemp = hPadding;
			vPaddingTemp += (vOffset + 2*halfHeight);
		}
		
		// onSceneTouchEvent returns true, so every touch on this HUD is consumed, and with the
		// background disabled the scene beneath stays visible.
		this.setOnSceneTouchListener(this);
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		this.setBackgroundEnabled(false);
		
		// Starts 1000 above the screen; BounceListener later moves it from -1000 to 10.
		this.setPosition(5, -1000);
		registerEntityModifier(new DelayModifier(0.3f, new BounceListener(this)));
		
	}
	
	@Override
	public void onShow(){}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return true;
	}
	
	/**
	 * Non-flavor panels slide from their current y back to -1000 over 0.2 seconds, with
	 * ModifierFinishListener notified at the end; flavor, which has no close button, hides the HUD
	 * directly.
	 */
	public void hideScene(){
		if(!category.equals("flavor"))
			registerEntityModifier(new MoveYModifier(0.2f, getY(), -1000, new ModifierFinishListener(this)));
		else
			HudSceneManager.getInstance().hideHud();
	}
	
}
