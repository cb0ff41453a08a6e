// Stand-in for AndEngine's PhysicsFactory: builds Box2D bodies from shapes at 32 pixels a metre.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.Shape;

public final class PhysicsFactory {
	static final float PIXELS_PER_METRE = 32;

	/** The elasticity becomes the fixture's restitution. */
	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	/** A box of the shape's scaled size, centred on the shape and turned as the shape is. */
	public static Body createBoxBody(PhysicsWorld physicsWorld, Shape shape, BodyType bodyType, FixtureDef fixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(shape.getWidthScaled() / 2 / PIXELS_PER_METRE, shape.getHeightScaled() / 2 / PIXELS_PER_METRE);
		return createBody(physicsWorld, shape, bodyType, fixtureDef, box);
	}

	/** The vertices are in metres from the shape's centre. */
	public static Body createPolygonBody(PhysicsWorld physicsWorld, Shape shape, Vector2[] vertices, BodyType bodyType, FixtureDef fixtureDef) {
		PolygonShape polygon = new PolygonShape();
		polygon.set(vertices);
		return createBody(physicsWorld, shape, bodyType, fixtureDef, polygon);
	}

	private static Body createBody(PhysicsWorld physicsWorld, Shape shape, BodyType bodyType, FixtureDef fixtureDef, PolygonShape polygon) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.set((shape.getX() + shape.getWidth() / 2) / PIXELS_PER_METRE,
				(shape.getY() + shape.getHeight() / 2) / PIXELS_PER_METRE);
		bodyDef.angle = shape.getRotation() * MathUtils.degreesToRadians;
		Body body = physicsWorld.createBody(bodyDef);
		fixtureDef.shape = polygon;
		body.createFixture(fixtureDef);
		fixtureDef.shape = null;
		polygon.dispose();
		return body;
	}
}
