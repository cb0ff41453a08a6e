/*
 * Maps progress to an overshooting, oscillating curve for the chosen EasingMode, using a sine wave
 * scaled by a power of two. The constructor sets amplitude and period to 1, so s = p / 2π *
 * asin(1) = 0.25, a quarter period. IN and OUT return exactly 0 and 1 at the ends, and INOUT
 * doubles the input to split it into an in-half and an out-half.
 */
package com.solsalio.animation;

import android.view.animation.Interpolator;

/**
 * 
 * Easing equations to simulate elastic movement. If the amplitude is below 1
 * it is taken as 1; a period of 0 falls back to .3 (.3 * 1.5 for INOUT).
 * 
 */
public final class ElasticInterpolator implements Interpolator {
	private float period;
	private float amplitude;
	private EasingMode mode;

	public ElasticInterpolator(EasingMode mode) {
		this.mode = mode;
		amplitude = 1f;
		period = 1f;
	}

	@Override
	public float getInterpolation(float x) {
		float t = x;
		float s = 0.0f;
		float a = this.amplitude;
		float p = this.period;

		double twoPi = Math.PI * 2;
		float reval = 0.0f;

		if (mode == EasingMode.IN) {
			if (t == 0)
				reval = 0f;
			else if ((t /= 1) >= 1)
				reval = 1f;
			else {

				if (p == 0)
					p = .3f;

				if (a == 0 || a < 1) {
					a = 1f;
					s = p / 4f;
				} else {
					s = (float) (p / twoPi * Math.asin((1 / a)));
				}
				// (t -= 1) runs before the sine reads t, so both use t - 1; e.g. t = 0.5 gives
				// -(2^-5 * sin(-1.5π)) = -0.03125, dipping below 0.
				reval = (float) -(a * Math.pow(2,
						10 * (t -= 1)) * Math
						.sin(((t * 1) - s) * twoPi / p));
			}
		} else if (mode == EasingMode.OUT) {
			if (t == 0)
				reval = 0f;
			else if ((t /= 1) >= 1)
				reval = 1f;
			else {

				if (p == 0)
					p = .3f;
				if (a == 0 || a < 1) {
					a = 1f;
					s = p / 4f;
				} else {
					s = (float) (p / twoPi * Math.asin((1 / a)));
				}

				// e.g. t = 0.5 gives 2^-5 * sin(0.25 * 2π) + 1 = 1.03125, overshooting 1 before
				// settling.
				reval = (float) (a * Math.pow(2, -10 * t) * Math
						.sin(((t * 1) - s) * twoPi / p) + 1.0d);

			}
		}

		else if (mode == EasingMode.INOUT) {
			// The t /= 1f / 2 below doubles t, so the halves are t in (0,1) and [1,2), and t >= 2
			// means x >= 1.
			if (t == 0)
				reval = 0f;
			else if ((t /= 1f / 2) >= 2)
				reval = 1f;
			else {
				if (p == 0)
					p = 1f * (.3f * 1.5f);
				if (a == 0 || a < 1) {
					a = 1f;
					s = p / 4f;
				} else
					s = (float) (p / twoPi * Math.asin((1 / a)));

				// e.g. x = 0.25 makes t = 0.5, then -0.5 * 2^-5 * sin(-1.5π) = -0.015625.
				if (t < 1) {
					reval = (float) (-.5d
							* (a * Math.pow(2, 10 * (t -= 1)) * Math
									.sin(((t * 1) - s) * twoPi / p)));
				} else {
					reval = (float) (a
							* Math.pow(2, -10 * (t -= 1))
							* Math.sin(((t * 1) - s) * (twoPi) / p) * .5 + 1.0d);
				}
			}
		}

		// A null mode leaves reval at 0.
		return reval;
	}

}
