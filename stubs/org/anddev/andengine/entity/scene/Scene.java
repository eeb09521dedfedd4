// Stand-in for AndEngine's scene: layers of entities, update handlers, touch areas, a touch
// listener and a child scene on top. Nothing is drawn.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final DynamicCapacityLayer[] mLayers;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Shape> mTouchAreas = new ArrayList<Shape>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private ColorBackground mBackground;
	private boolean mBackgroundEnabled = true;

	public Scene(int pLayerCount) {
		mLayers = new DynamicCapacityLayer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new DynamicCapacityLayer();
		}
	}

	public DynamicCapacityLayer getBottomLayer() {
		return mLayers[0];
	}

	public DynamicCapacityLayer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void setBackground(ColorBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		for (DynamicCapacityLayer layer : mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene is offered the touch first; then the touch areas that hold the point, in
	 * the order they were registered, until one consumes it; then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pEvent)) {
			return true;
		}
		for (int i = 0; i < mTouchAreas.size(); i++) {
			Shape area = mTouchAreas.get(i);
			// Only a plain offset; AndEngine converts to local coordinates through the shape's
			// scale and rotation.
			if (area.contains(pEvent.getX(), pEvent.getY()) && area.onAreaTouched(pEvent,
					pEvent.getX() - area.getX(), pEvent.getY() - area.getY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null
				&& mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	/** What the scene shows: its background, the entities on screen layer by layer, then its child. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(getClass().getSimpleName());
		if (mBackground != null && mBackgroundEnabled) {
			text.append(" on ").append(mBackground);
		}
		for (DynamicCapacityLayer layer : mLayers) {
			String shown = layer.toString();
			if (!shown.isEmpty()) {
				text.append("\n  ").append(shown.replace("\n", "\n  "));
			}
		}
		if (mChildScene != null) {
			text.append("\n").append(mChildScene);
		}
		return text.toString();
	}
}
