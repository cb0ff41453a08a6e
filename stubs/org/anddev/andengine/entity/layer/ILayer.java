// Stand-in for AndEngine's ILayer: an ordered list of entities.
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.IEntity;

public interface ILayer {
	void addEntity(IEntity entity);

	IEntity getEntity(int index);

	int getEntityCount();

	/** Later entities move down by one. */
	IEntity removeEntity(int index);
}
