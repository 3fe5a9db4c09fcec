// Stand-in for AndEngine's SoundManager: the sounds' manager; no audio device is used.
package org.andengine.audio.sound;

public class SoundManager {
}
