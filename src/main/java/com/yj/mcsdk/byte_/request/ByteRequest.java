/*
 * Extends the GET request with a body and reports POST. Every setter returns this so that calls
 * chain, and several names lead to the same setter. Sending is handed to the RequestManager
 * singleton.
 */
package com.yj.mcsdk.byte_.request;

import com.yj.mcsdk.http.Cancellable;
import com.yj.mcsdk.http.RequestBody;
import com.yj.mcsdk.http.call.ApiResponse;

import java.lang.reflect.Type;

/**
 * 带请求体的请求(POST)的构建器. enqueue 异步执行, 回调在主线程; execute 在当前线程执行,
 * 没有响应(网络异常)时返回 null. 各调用处用了不同的方法名, 含义相同.
 */
public class ByteRequest extends Request {
    private RequestBody body;

    public ByteRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public RequestBody getBody() {
        return body;
    }

    /**
     * Replaces any body set before; withBody and body only forward here.
     */
    public ByteRequest setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public ByteRequest withBody(RequestBody body) {
        return setBody(body);
    }

    public ByteRequest body(RequestBody body) {
        return setBody(body);
    }

    /**
     * Both maps come from Request and keep insertion order; adding a key again overwrites its
     * value.
     */
    public ByteRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Parameters still go into the address through getUrl, not into the body, even for POST.
     */
    public ByteRequest addParameter(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ByteRequest param(String key, String value) {
        return addParameter(key, value);
    }

    /**
     * Replaces only the base address; parameters added before or after are appended when getUrl
     * runs.
     */
    public ByteRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public ByteRequest withUrl(String url) {
        return setUrl(url);
    }

    public ByteRequest url(String url) {
        return setUrl(url);
    }

    public ByteRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public <S, F> Cancellable enqueue(RequestCallback<S, F> callback) {
        return RequestManager.getInstance().submitByteRequest(this, callback);
    }

    /**
     * succeed and failed are the Types handed on for converting the response.
     */
    public <S, F> ApiResponse<S, F> execute(Type succeed, Type failed) {
        return RequestManager.getInstance().createByteRequest(this, succeed, failed);
    }

    public <S, F> ApiResponse<S, F> perform(Type succeed, Type failed) {
        return execute(succeed, failed);
    }

    public <S, F> ApiResponse<S, F> send(Type succeed, Type failed) {
        return execute(succeed, failed);
    }
}
