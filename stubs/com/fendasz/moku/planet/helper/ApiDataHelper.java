// Stand-in for the Moku offerwall SDK's ApiDataHelper (com.fendasz.moku.planet.helper): the task list, which this build cannot reach. The offerwall is not rebuilt.
package com.fendasz.moku.planet.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendasz.moku.planet.entity.ApiDataCallBack;
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList;

public final class ApiDataHelper {
    /** the code reported when the offerwall service is out of reach */
    public static final int CODE_UNAVAILABLE = -1;

    private static ApiDataHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private ApiDataHelper() {
    }

    public static synchronized ApiDataHelper getInstance(Context context) {
        if (instance == null) instance = new ApiDataHelper();
        return instance;
    }

    /** Reports on the main thread that the offerwall service is not available. */
    public void getTaskList(Context context, int page, int pageSize, ApiDataCallBack<ClientSampleTaskDataList> callBack) {
        main.post(() -> callBack.error(CODE_UNAVAILABLE, "offerwall service not available"));
    }
}
