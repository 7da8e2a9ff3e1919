// Stand-in for AndEngine's SoundManager: nothing to manage, as no audio is played.
package org.andengine.audio.sound;

public class SoundManager {
}
