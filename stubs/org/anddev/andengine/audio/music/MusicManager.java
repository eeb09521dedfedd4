// Stand-in for AndEngine's music manager: the sound device is not rebuilt.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
