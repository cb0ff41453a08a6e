/*
 * Maps animation progress to a bouncing curve for the chosen EasingMode. easeOutBounce is made of
 * four parabolic arcs and ends at 1 for input 1. easeInBounce mirrors it in both time and value.
 * INOUT runs the in-curve over the first half and the out-curve over the second, each squeezed
 * into half of the output range.
 */
package com.solsalio.animation;

import android.view.animation.Interpolator;

/**
 * Simple tween interpolator to respresents bouncing equations.
 * 
 */
public final class BounceInterpolator implements Interpolator {

	private EasingMode mode;

	/**
	 * Construct a <code>BounceInterpolator</code> with some easing mode.
	 * 
	 * @param mode
	 *            easing mode
	 */
	public BounceInterpolator(EasingMode mode) {
		this.mode = mode;
	}

	private static float easeOutBounce(float value) {
		if (value < (1 / 2.75)) {
			return 7.5625f * value * value;
		} else if (value < (2 / 2.75)) {
			// The compound assignment runs before the right-hand value is read, so the shifted
			// value is squared; e.g. 0.5 gives 7.5625 * (0.5 - 0.5455)^2 + 0.75 = 0.765625.
			return 7.5625f * (value -= (1.5 / 2.75)) * value + .75f;
		} else if (value < (2.5 / 2.75)) {
			return 7.5625f * (value -= (2.25 / 2.75)) * value + .9375f;
		} else {
			return 7.5625f * (value -= (2.625 / 2.75)) * value + .984375f;
		}
	}

	private static float easeInBounce(float input) {

		return 1 - easeOutBounce(1 - input);

	}

	@Override
	public float getInterpolation(float x) {
		if (mode == EasingMode.IN) {
			return easeInBounce(x);
		} else if (mode == EasingMode.OUT) {
			return easeOutBounce(x);
		} else if (mode == EasingMode.INOUT) {
			// e.g. x = 0.25 gives easeInBounce(0.5) = 1 - 0.765625, halved to 0.1171875.
			if (x < .5f)
				return easeInBounce(x * 2) * .5f;
			else
				return easeOutBounce(x * 2 - 1) * .5f + .5f;
		}
		// A null mode falls through to 0.
		return 0;
	}

}
