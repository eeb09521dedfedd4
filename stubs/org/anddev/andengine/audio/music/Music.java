// Stand-in for AndEngine's music: the sound device is not rebuilt; it keeps whether it plays and
// tells each change in the log.
package org.anddev.andengine.audio.music;

import android.util.Log;

public class Music {

	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;

	Music(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		mPlaying = true;
		Log.i("Music", "play " + mAssetPath);
	}

	public void pause() {
		mPlaying = false;
		Log.i("Music", "pause " + mAssetPath);
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	/**
	 * Only stored, unlike AndEngine, which passes it to its MediaPlayer.
	 */
	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
