// Stand-in for AndEngine's layer: a list of entities, itself an entity that another layer holds.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

public class DynamicCapacityLayer extends Entity {

	private final List<Entity> mEntities;

	public DynamicCapacityLayer() {
		this(10);
	}

	public DynamicCapacityLayer(int pCapacity) {
		mEntities = new ArrayList<Entity>(pCapacity);
	}

	public void addEntity(Entity pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(Entity pEntity) {
		return mEntities.remove(pEntity);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mEntities.size(); i++) {
			mEntities.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/** Lists what the layer holds, one entity a line, for a reader of the game's log. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (Entity entity : mEntities) {
			String line = entity.toString();
			if (!line.isEmpty()) {
				text.append(text.length() == 0 ? "" : "\n").append(line);
			}
		}
		return text.toString();
	}
}
