// Stand-in for AndEngine's PhysicsConnector: makes a shape follow its body after each physics update.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector {
	final Shape shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	/** The velocity flags are not used: only the shape follows the body, never the reverse. */
	public PhysicsConnector(Shape shape, Body body, boolean updatePosition, boolean updateRotation,
			boolean updateLinearVelocity, boolean updateAngularVelocity) {
		this.shape = shape;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	public Body getBody() {
		return body;
	}

	/** The body's position is the shape's centre. */
	void update() {
		if (updatePosition) {
			Vector2 position = body.getPosition();
			shape.setPosition(position.x * PhysicsFactory.PIXELS_PER_METRE - shape.getWidth() / 2,
					position.y * PhysicsFactory.PIXELS_PER_METRE - shape.getHeight() / 2);
		}
		if (updateRotation)
			shape.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
	}
}
