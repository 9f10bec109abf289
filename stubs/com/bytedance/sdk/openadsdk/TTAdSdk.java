// Stand-in for the Pangle ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk): start-up and the ad manager. Ads are not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdManager manager;
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        if (manager == null) manager = new StandInAdManager();
        return manager;
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        init(context, adConfig);
        // This stub always reports success, and at once; the Pangle SDK may call fail instead.
        if (callback != null) callback.success();
    }

    public static boolean isInitSuccess() {
        return manager != null;
    }

    /** The manager; before init it is made on first use, as the SDK starts lazily. */
    public static TTAdManager getAdManager() {
        if (manager == null) manager = new StandInAdManager();
        return manager;
    }

    static TTAdConfig getConfig() {
        return config;
    }
}
