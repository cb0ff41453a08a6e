// Stand-in for AndEngine's IUpdateHandler: called on every update of the scene it is registered with.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);

	void reset();
}
