package com.yj.mcsdk.storage;

import android.app.Application;
import android.content.Context;

/**
 * 保存 PreferenceStore 使用的 Context
 */
public class StorageManager {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
