// Stand-in for AndEngine's sound manager: the sound device is not rebuilt.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
