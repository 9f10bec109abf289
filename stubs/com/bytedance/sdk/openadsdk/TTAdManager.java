// Stand-in for the Pangle ad SDK's TTAdManager (com.bytedance.sdk.openadsdk): makes ad loaders. Ads are not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
