// Stand-in for AndEngine's Sound: no audio device, nothing is heard.
package org.andengine.audio.sound;

public class Sound {
	public void setVolume(final float pVolume) {
	}

	/**
	 * This does nothing, unlike AndEngine's Sound, which plays.
	 */
	public void play() {
	}
}
