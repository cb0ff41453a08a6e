// Stand-in for AndEngine's Layer: updates its entities in order, visible or not.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;

public class Layer implements ILayer {
	private final ArrayList<IEntity> entities = new ArrayList<IEntity>();

	public void addEntity(IEntity entity) {
		entities.add(entity);
	}

	public IEntity getEntity(int index) {
		return entities.get(index);
	}

	public int getEntityCount() {
		return entities.size();
	}

	public IEntity removeEntity(int index) {
		return entities.remove(index);
	}

	/** Entities added meanwhile wait for the next update; entities removed meanwhile are skipped. */
	public void onUpdate(float secondsElapsed) {
		for (IEntity entity : new ArrayList<IEntity>(entities))
			if (entities.contains(entity))
				entity.onUpdate(secondsElapsed);
	}
}
