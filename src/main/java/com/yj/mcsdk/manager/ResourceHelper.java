/*
 * Singleton that resolves colors, drawables and strings against the current context, which is the
 * top activity or else the application. It uses the Context methods where the release supports
 * them and the older Resources calls below that.
 */
package com.yj.mcsdk.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * @Description: Resource
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    public static ResourceHelper getInstance() {
        return ResourceHelperHolder.INSTANCE;
    }

    public int getColor(int colorRes) {
        // Context.getColor exists from Android M on; earlier releases use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getContext().getColor(colorRes);
        } else {
            return getContext().getResources().getColor(colorRes);
        }
    }

    public Drawable getDrawable(int drawableRes) {
        // Context.getDrawable exists from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getContext().getDrawable(drawableRes);
        } else {
            return getContext().getResources().getDrawable(drawableRes);
        }
    }

    public String getString(int stringRes) {
        return getContext().getString(stringRes);
    }

    /**
     * With no tracked activity and no prior ActivityTracker.init this returns null, and every
     * lookup then throws.
     */
    private Context getContext() {
        return ActivityTracker.getCurrentContext();
    }

    private static class ResourceHelperHolder {
        private static ResourceHelper INSTANCE = new ResourceHelper();
    }

}
