package com.yj.mcsdk.event.model;

import android.content.Intent;

/**
 * 页面返回结果事件: requestCode, resultCode, intent
 */
public class Event {
    private final int requestCode;
    private final int resultCode;
    private final Intent intent;

    public Event(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    /**
     * Returns the request code; no separate event type is stored.
     */
    public int getEventType() {
        return requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * May be null when the finished activity returned no data.
     */
    public Intent getIntent() {
        return intent;
    }
}
