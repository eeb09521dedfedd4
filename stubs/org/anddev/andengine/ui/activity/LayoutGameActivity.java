// Stand-in for AndEngine's layout game activity: the engine is not rebuilt here, this only starts
// the game the way the engine would, with no renderer.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * onCreate makes the engine and joins it to the layout's render surface view; the first onResume
 * loads the resources and the first scene; each onResume starts the engine, each onPause stops it.
 */
public abstract class LayoutGameActivity extends Activity {

	protected Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public void onGamePaused() {
	}

	public void onGameResumed() {
	}

	public Engine getEngine() {
		return mEngine;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setEngine(mEngine);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameLoaded) {
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
			mGameLoaded = true;
		}
		mEngine.start();
		onGameResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
		onGamePaused();
	}
}
