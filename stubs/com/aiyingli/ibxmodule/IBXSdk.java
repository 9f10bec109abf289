// Stand-in for the IBX task-wall SDK's IBXSdk (com.aiyingli.ibxmodule): settings kept; its screen opens nothing. The task wall is not rebuilt.
package com.aiyingli.ibxmodule;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public final class IBXSdk {
    private static final IBXSdk INSTANCE = new IBXSdk();

    private String userId;
    private boolean highCost;

    private IBXSdk() {
    }

    public static IBXSdk getInstance() {
        return INSTANCE;
    }

    public IBXSdk init(Application application, String appId, String appKey, String userId) {
        this.userId = userId;
        return this;
    }

    public IBXSdk setHighCostState(boolean highCost) {
        this.highCost = highCost;
        return this;
    }

    public void start(Activity activity) {
        if (userId == null) throw new IllegalStateException("IBXSdk.init was not called");
        Log.i("IBXSdk", "task wall not available in this build");
    }
}
