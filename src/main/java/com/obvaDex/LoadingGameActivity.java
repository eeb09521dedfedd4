/*
 * Base activity for an AndEngine game that shows a splash image while subclass assets load. The
 * engine calls onLoadEngine, onLoadResources and onLoadScene in that order: the first builds a
 * landscape engine with sound and music, the second loads the splash texture and the music track,
 * and the third shows the splash sprite and hands a callback to AsyncTaskLoader. That callback
 * runs the subclass's assetsToLoad as its work and, on completion, replaces the scene with the one
 * onAssetsLoaded returns.
 */
package com.obvaDex;

import com.obvaDex.Constant.Constant;
import com.obvaDex.interfaceEntity.IAsyncCallback;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public abstract class LoadingGameActivity extends LayoutGameActivity{

	private Camera mCamera;
	protected Engine engine;
	protected Music music;
	
	private Texture loadScreenBGTexture;
	private TextureRegion loadScreenBGRegion;
	private Sprite loadScreenSprite;

	
	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
		EngineOptions opt = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				mCamera).setNeedsSound(true).setNeedsMusic(true);
		opt.getRenderOptions().disableExtensionVertexBufferObjects();
		// Touch events are delivered on the update thread, so scene touch handlers run on the same
		// thread as the update handlers.
		opt.getTouchOptions().setRunOnUpdateThread(true);

		this.engine = new Engine(opt);

		// If multi-touch is unsupported or throws MultiTouchException, the engine keeps its
		// default touch controller.
		try {
			if (MultiTouch.isSupported(this)) {
				this.engine.setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			}
		} catch (MultiTouchException e) {
		}
		
		return engine;
	}

	@Override
	public void onLoadResources() {
		// load the basic resources in the mainthread
		this.loadScreenBGTexture = new Texture(1024, 512, TextureOptions.DEFAULT );
		// The splash image sits at the texture's top-left corner, and the texture has to be loaded
		// into the texture manager before the sprite can draw it.
		this.loadScreenBGRegion = TextureRegionFactory.createFromAsset(this.loadScreenBGTexture, this, "gfx/streetboy.png", 0, 0);
		this.engine.getTextureManager().loadTextures(this.loadScreenBGTexture);
		loadScreenSprite = new Sprite(0, 0, loadScreenBGRegion.clone());

		// A failed music load is only logged, which leaves music null.
		try {
			// mEngine is the base activity's reference to the engine returned from onLoadEngine.
			music = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "gfx/Sound/1-2.ogg");
		} catch (IOException e) {
			Debug.e("Error", e);
		}

	}

	@Override
	public Scene onLoadScene() {
		// show the loading screen and then call the loadAsynch
		
		//create scene
		Scene scene = new Scene(1);

		//display scene
		scene.getTopLayer().addEntity(loadScreenSprite);
		
		IAsyncCallback cb = new IAsyncCallback() {
			@Override
			public void workToDo() {
				LoadingGameActivity.this.assetsToLoad();				
			}
			
			@Override
			public void onComplete() {
				LoadingGameActivity.this.unloadLoadingScene();
				LoadingGameActivity.this.engine.setScene(LoadingGameActivity.this.onAssetsLoaded());
				
			}
		};
		
		// The splash scene is returned at once, so it shows while the loader runs; the game scene
		// only appears when onComplete calls setScene.
		new AsyncTaskLoader().execute(cb);
		
		return scene;

	}

	private void unloadLoadingScene() {
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}

	protected abstract void assetsToLoad();
	
	protected abstract Scene onAssetsLoaded();

}
