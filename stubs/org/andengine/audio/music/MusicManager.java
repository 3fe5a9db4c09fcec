// Stand-in for AndEngine's MusicManager: the music's manager; no audio device is used.
package org.andengine.audio.music;

public class MusicManager {
}
