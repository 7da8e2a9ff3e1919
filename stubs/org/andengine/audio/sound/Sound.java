// Stand-in for AndEngine's Sound: counts plays without playing anything.
package org.andengine.audio.sound;

public class Sound {
	private int playCount;
	private float volume = 1;

	public void play() {
		playCount++;
	}

	public void stop() {
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}

	// Number of play() calls so far.
	public int getPlayCount() {
		return playCount;
	}
}
