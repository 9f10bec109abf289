// Stand-in for the Moku offerwall SDK's MokuHelper (com.fendasz.moku.planet.helper): start-up; its screens open nothing. The offerwall is not rebuilt.
package com.fendasz.moku.planet.helper;

import android.content.Context;
import android.util.Log;

import com.fendasz.moku.planet.exception.MokuException;

public final class MokuHelper {
    private static final String TAG = "MokuHelper";
    private static boolean initialised;
    private static String userId;

    private MokuHelper() {
    }

    public static void initSdk(Context context) {
        initialised = true;
    }

    public static void startSdk(Context context, String userId) {
        startSdk(context, userId, null);
    }

    public static void startSdk(Context context, String userId, String oaid) {
        initialised = true;
        MokuHelper.userId = userId;
    }

    public static void startMokuMainActivity(Context context) throws MokuException {
        check();
        Log.i(TAG, "offerwall screen not available in this build");
    }

    public static void startMokuDetailActivity(Context context, Integer taskDataId) throws MokuException {
        check();
        Log.i(TAG, "offerwall task " + taskDataId + " not available in this build");
    }

    private static void check() throws MokuException {
        if (!initialised) throw new MokuException("Moku SDK is not initialised");
    }

    static String getUserId() {
        return userId;
    }
}
