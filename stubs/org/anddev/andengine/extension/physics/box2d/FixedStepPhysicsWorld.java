// Stand-in for AndEngine's FixedStepPhysicsWorld.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		super(stepsPerSecond, gravity, allowSleep, velocityIterations, positionIterations);
	}
}
