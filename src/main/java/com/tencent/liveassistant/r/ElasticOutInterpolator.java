/*
 * Runs animation progress through an exponentially decaying sine, so the curve overshoots and
 * settles toward 1, then clamps the result to [0, 1]. For example, input 0 gives 2^0 · sin(-π/2) +
 * 1 = 0.
 */
package com.tencent.liveassistant.r;

import android.view.animation.Interpolator;

/** Interpolator with an elastic out curve; the period controls the oscillation. */
public class ElasticOutInterpolator implements Interpolator {
  private final float period;

  public ElasticOutInterpolator() {
    this(0.4F);
  }

  public ElasticOutInterpolator(float period) {
    this.period = period;
  }

  @Override
  public float getInterpolation(float input) {
    float result =
        (float) (Math.pow(2.0D, -10.0F * input)
            * Math.sin((input - period / 4.0F) * 6.283185307179586D / period) + 1.0D);
    if (result > 1.0F) {
      return 1.0F;
    }
    if (result < 0.0F) {
      return 0.0F;
    }
    return result;
  }
}
