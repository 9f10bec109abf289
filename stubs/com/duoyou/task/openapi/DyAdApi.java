// Stand-in for the Duoyou task-wall SDK's DyAdApi (com.duoyou.task.openapi): settings kept; its screens open nothing. The task wall is not rebuilt.
package com.duoyou.task.openapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();

    private String oaid;
    private int titleBarColor;
    private String title;

    private DyAdApi() {
    }

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
    }

    public void putOAID(Context context, String oaid) {
        this.oaid = oaid;
    }

    public void setTitleBarColor(int colorRes) {
        titleBarColor = colorRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void jumpAdList(Activity activity, String userId, int advertType) {
        Log.i("DyAdApi", "task wall \"" + title + "\" not available in this build");
    }
}
