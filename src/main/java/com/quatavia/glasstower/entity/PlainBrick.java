/*
 * A brick with a Box2D box body matching its sprite, built from PhysicsBrick's world, body type
 * and fixture. The body is cached in the inherited body field, giving the same result as the base
 * createBody.
 */
package com.quatavia.glasstower.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class PlainBrick extends PhysicsBrick {

    public PlainBrick(float pX, float pY, int id, String shape, String bodyType, String color,
            TiledTextureRegion pTextureRegion) {
        super(pX, pY, id, shape, bodyType, color, pTextureRegion);
    }

    @Override
	public Body createBody() {
        if (body != null) {
            return body;
        }
        this.body = PhysicsFactory.createBoxBody(this.getPhysicsWorld(), this, this.getBodyType(),
                    this.getFixtureDef());
        return this.body;
    }

}
