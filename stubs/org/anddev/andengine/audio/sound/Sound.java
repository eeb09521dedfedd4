// Stand-in for AndEngine's sound: the sound device is not rebuilt, so a play is told in the log.
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {

	private final String mAssetPath;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", "play " + mAssetPath);
	}
}
