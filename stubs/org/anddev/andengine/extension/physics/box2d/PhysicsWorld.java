// Stand-in for AndEngine's Box2D extension PhysicsWorld: a libGDX Box2D World stepped at a fixed rate.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.HashSet;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Each update adds its time to what is left over and takes as many whole steps as fit; the
 * registered connectors then move their shapes to their bodies.
 */
public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	private final World world;
	private final float stepSeconds;
	private final int velocityIterations;
	private final int positionIterations;
	private final PhysicsConnectorManager connectorManager = new PhysicsConnectorManager();
	private final HashSet<Body> bodies = new HashSet<Body>();
	private float pendingSeconds;

	protected PhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		this.world = new World(gravity, allowSleep);
		this.stepSeconds = 1f / stepsPerSecond;
		this.velocityIterations = velocityIterations;
		this.positionIterations = positionIterations;
	}

	public void onUpdate(float secondsElapsed) {
		pendingSeconds += secondsElapsed;
		while (pendingSeconds >= stepSeconds) {
			world.step(stepSeconds, velocityIterations, positionIterations);
			pendingSeconds -= stepSeconds;
		}
		for (PhysicsConnector connector : connectorManager)
			connector.update();
	}

	public void reset() {
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return connectorManager;
	}

	public void registerPhysicsConnector(PhysicsConnector connector) {
		connectorManager.add(connector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector connector) {
		connectorManager.remove(connector);
	}

	Body createBody(BodyDef bodyDef) {
		Body body = world.createBody(bodyDef);
		bodies.add(body);
		return body;
	}

	/** A body already destroyed is ignored (Box2D would crash on it). */
	public void destroyBody(Body body) {
		// Bodies not made through createBody are skipped too, while AndEngine passes every body
		// straight to World.destroyBody.
		if (bodies.remove(body))
			world.destroyBody(body);
	}
}
