// Stand-in for AndEngine's IEntity: anything a layer holds and updates.
package org.anddev.andengine.entity;

public interface IEntity {
	void onUpdate(float secondsElapsed);
}
