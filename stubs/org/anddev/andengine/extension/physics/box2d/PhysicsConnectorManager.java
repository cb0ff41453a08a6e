// Stand-in for AndEngine's PhysicsConnectorManager: the registered connectors, in order.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	/** The first connector of this very shape, or null. */
	public PhysicsConnector findPhysicsConnectorByShape(Shape shape) {
		for (PhysicsConnector connector : this)
			if (connector.shape == shape)
				return connector;
		return null;
	}
}
