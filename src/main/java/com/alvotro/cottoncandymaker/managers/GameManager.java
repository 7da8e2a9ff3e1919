package com.alvotro.cottoncandymaker.managers;

/**
 * Process-wide state of the game: the player's picks (1 to 12, the picked item's user data), the
 * sticker's place and the flags the scenes share.
 */
public class GameManager {
	private static final GameManager instance = new GameManager();

	public int cottonIndex, stickIndex, ribbonIndex, backgroundIndex, decoreIndex, candyIndex;
	public float candyX, candyY;

	// A selection HUD is showing.
	public boolean hudVisible;
	public boolean menuMusicEnabled, machineMusicPlaying, blendingMusicEnabled, beansPouringMusicEnabled;
	public boolean shakeEnabled, shakeListening;

	public boolean candyAdded, stickerAdded, ribbonAdded, wallpaperAdded;
	public boolean candyLocked, cottonLocked, decoreLocked, ribbonLocked, stickLocked, stickerLocked;
	public int candyState, decoreState, stickerState;
	public int candyLevel, cottonLevel, flavorLevel, decoreLevel, ribbonLevel;
	public int playCount, photoCount;

	private GameManager() {
	}

	public static GameManager getInstance() {
		return instance;
	}
}
