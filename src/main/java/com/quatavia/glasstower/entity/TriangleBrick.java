/*
 * A brick whose Box2D body is a triangle with its apex at the top centre and its base along the
 * bottom edge of the scaled sprite. The body is built once and cached in the inherited body field.
 */
package com.quatavia.glasstower.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class TriangleBrick extends PhysicsBrick {

	public TriangleBrick(float pX, float pY, int id, String shape,
			String bodyType, String color, TiledTextureRegion pTextureRegion) {
		super(pX, pY, id, shape, bodyType, color, pTextureRegion);
	}

	@Override
	public Body createBody() {
		if (body != null) {
			return body;
		}
		// Dividing by 32 turns pixels into Box2D meters, so a 64×64 sprite gives half extents of
		// 1.0 each.
		float halfWidth = this.getWidthScaled() * 0.5f / 32.0f;
		float halfHeight = this.getHeightScaled() * 0.5f / 32.0f;
		// Vertices are relative to the body centre with y growing downward: apex first, then the
		// bottom-right and bottom-left corners.
		Vector2[] vects = new Vector2[] {
				new Vector2(0, -halfHeight),
				new Vector2(halfWidth, halfHeight),
				new Vector2(-halfWidth, halfHeight) };
		this.body = PhysicsFactory.createPolygonBody(this.getPhysicsWorld(),	this, vects, this.getBodyType(), this.getFixtureDef());
		return this.body;
	}

}
