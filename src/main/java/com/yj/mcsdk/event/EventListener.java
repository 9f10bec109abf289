package com.yj.mcsdk.event;

/**
 * 事件监听
 */
public interface EventListener<T> {
    /**
     * Called on the dispatching thread; BaseActivity2 calls it from onActivityResult.
     */
    void onEvent(T event);
}
