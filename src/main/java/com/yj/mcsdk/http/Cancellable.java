package com.yj.mcsdk.http;

/**
 * 可取消的请求
 */
public interface Cancellable {
    void cancel();

    /**
     * RequestTask gets this from FutureTask.
     */
    boolean isCancelled();
}
