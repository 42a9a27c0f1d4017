/*
 * Elastic ease-out curve, a decaying sine around 1 whose period is tension: input 0 gives
 * 2^0·sin(−π/2)+1 = 0, and input 1 gives about 1.
 */
package com.tencent.jaltalor.component.anchorpk.drawable;

import android.animation.TimeInterpolator;

public class ElasticOutInterpolator implements TimeInterpolator {

    private float tension;

    public ElasticOutInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - (tension / 4)) * (Math.PI * 2) / tension) + 1);
    }
}
