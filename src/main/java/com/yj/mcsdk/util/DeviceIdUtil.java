package com.yj.mcsdk.util;

import android.provider.Settings;

import com.yj.mcsdk.manager.ActivityTracker;

public class DeviceIdUtil {
    /**
     * 设备号: ANDROID_ID (请求字段 DeviceNo)
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(ActivityTracker.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
