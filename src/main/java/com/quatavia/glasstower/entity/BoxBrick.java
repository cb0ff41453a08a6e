/*
 * A brick whose physics body is a Box2D box fitted to the sprite. The body is built on the first
 * createBody() call and the same one is returned afterwards.
 */
package com.quatavia.glasstower.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class BoxBrick extends PhysicsBrick {

	public BoxBrick(float pX, float pY, int id, String shape, String bodyType,
			String color, TiledTextureRegion pTextureRegion) {
		super(pX, pY, id, shape, bodyType, color, pTextureRegion);
	}

	@Override
	public Body createBody() {
		if (body == null) {
			// Reads the world, body type and fixture through PhysicsBrick's getters, so
			// setPhysicsWorld must come first.
			this.body = PhysicsFactory.createBoxBody(this.getPhysicsWorld(),
					this, this.getBodyType(), this.getFixtureDef());
		}
		return this.body;
	}

}
