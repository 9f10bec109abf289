/*
 * Maps animation progress through a viscous-fluid curve: near-exponential growth up to a scaled
 * input of 1, then exponential approach to 1, scaled so that input 1 yields about 1.
 */
package com.yj.mcsdk.smartrefresh.util;

import android.view.animation.Interpolator;

/**
 * 滑动阻尼效果
 */
public class ViscousInterpolator implements Interpolator {

    private static final float SCALE_FACTOR = 8f;
    private static final float EXP_SCALE = 1f / viscousFluid(1f);
    private static final float EXP_OFFSET = 1f - EXP_SCALE * viscousFluid(1f);

    private static float viscousFluid(float x) {
        x *= SCALE_FACTOR;
        // Both branches give 1/e at a scaled input of 1, so the curve is continuous; input 0.5
        // scales to 4 and yields about 0.97.
        if (x < 1) {
            x -= (1 - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;// 1/((float)Math.E);
            x = 1 - (float) Math.exp(1 - x);
            x = start + x * (1 - start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        final float interpolated = EXP_SCALE * viscousFluid(input);
        if (interpolated > 0) {
            return interpolated + EXP_OFFSET;
        }
        return interpolated;
    }
}
