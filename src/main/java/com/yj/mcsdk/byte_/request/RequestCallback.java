package com.yj.mcsdk.byte_.request;

import com.yj.mcsdk.http.call.ApiResponse;

import java.lang.reflect.Type;

/**
 * 异步请求的回调: 开始, 成功(收到响应), 失败(异常), 取消, 结束
 */
public abstract class RequestCallback<S, F> {
    public abstract Type getSuccessType();

    public abstract Type getFailureType();

    /**
     * RequestTask calls onStart, then one of onSuccess, onFailure or onCancel, then onEnd. A task
     * cancelled before it runs skips onStart.
     */
    public abstract void onStart();

    public abstract void onSuccess(ApiResponse<S, F> response);

    public abstract void onFailure(Exception error);

    public abstract void onCancel();

    public abstract void onEnd();
}
