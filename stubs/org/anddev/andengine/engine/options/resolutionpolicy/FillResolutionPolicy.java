// Stand-in for AndEngine's FillResolutionPolicy: the engine's view always stretches the camera over itself.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
