/*
 * Converts between dp and pixels with the system display density, either read on every call or
 * cached in an instance.
 */
package com.yj.mcsdk.smartrefresh.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Read once when the instance is created; the Local methods use this cached value, while the
     * static ones re-read it on each call.
     */
    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: at density 2.75, 10 dp gives 27.5 + 0.5
        // = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static float pxToDp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return px / scale;
    }

    public int dpToPxLocal(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public float pxToDpLocal(int px) {
        return px / density;
    }
}
