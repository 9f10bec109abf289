package com.yj.mcsdk.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.yj.mcsdk.event.EventListener;
import com.yj.mcsdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 页面的基类: 把 onActivityResult 的结果作为事件分发给注册的监听
 */
public class BaseActivity2 extends AppCompatActivity {
    private final List<EventListener<Event>> eventListeners = new ArrayList<>();

    /**
     * @param type 事件类型, 见 {@link com.yj.mcsdk.event.EventTypes}
     */
    public void addEventListener(int type, EventListener<Event> listener) {
        eventListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Event event = new Event(requestCode, resultCode, data);
        for (EventListener<Event> listener : new ArrayList<>(eventListeners)) {
            listener.onEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        eventListeners.clear();
        super.onDestroy();
    }
}
