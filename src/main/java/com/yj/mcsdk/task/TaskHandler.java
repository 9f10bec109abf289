/*
 * A Handler bound to the supplied Looper whose handleMessage adds nothing to the base class.
 */
package com.yj.mcsdk.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandler extends Handler {

    TaskHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
