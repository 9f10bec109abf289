// Stand-in for the TooMee task-wall SDK's TooMeeManager (com.toomee.mengplus.manager): settings kept; its screen opens nothing. The task wall is not rebuilt.
package com.toomee.mengplus.manager;

import android.content.Context;
import android.util.Log;

import com.toomee.mengplus.common.widget.TooMeeImageLoader;

public final class TooMeeManager {
    private static String userId;
    private static TooMeeImageLoader imageLoader;

    private TooMeeManager() {
    }

    public static void init(Context context, String appId, String userId, String appKey, String deviceInfo,
                            TooMeeImageLoader imageLoader) {
        // appId, appKey and deviceInfo are ignored here.
        TooMeeManager.userId = userId;
        TooMeeManager.imageLoader = imageLoader;
    }

    public static void start(Context context) {
        if (userId == null) throw new IllegalStateException("TooMeeManager.init was not called");
        Log.i("TooMeeManager", "task wall not available in this build");
    }
}
