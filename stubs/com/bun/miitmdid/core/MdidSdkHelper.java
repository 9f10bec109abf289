// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the device offers no OAID provider.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    /** Answers at once that the device does not support the OAID; returns 0 (the call itself succeeded). */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return 0;
    }
}
