// Stand-in for AndEngine's Music: keeps the playback state without playing anything.
package org.andengine.audio.music;

public class Music {
	private boolean playing, looping;
	private float volume = 1;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void resume() {
		playing = true;
	}

	/**
	 * Play after stop just sets playing again here; AndEngine's Music cannot restart its stopped
	 * MediaPlayer.
	 */
	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}
}
