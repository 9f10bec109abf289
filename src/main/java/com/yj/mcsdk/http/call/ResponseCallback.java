package com.yj.mcsdk.http.call;

import com.yj.mcsdk.byte_.request.RequestCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 异步请求回调: 收到响应 onResponse, 网络异常 onFailure. 成功响应体的类型取自子类的类型参数.
 */
public abstract class ResponseCallback<S> extends RequestCallback<S, String> {

    public abstract void onResponse(ApiResponse<S, String> response);

    /**
     * This is a no-op by default. Network errors are ignored unless a subclass overrides it.
     */
    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public Type getSuccessType() {
        // Only the direct superclass is inspected. new ResponseCallback<User>() {} yields User. A
        // raw subclass, or one that extends another subclass without type arguments, falls back to
        // String.
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }

    @Override
    public Type getFailureType() {
        return String.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ApiResponse<S, String> response) {
        // Success is forwarded to onResponse, so subclasses implement only that.
        onResponse(response);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
