package com.yj.mcsdk.http.connect.interceptor;

import android.util.Log;

import com.yj.mcsdk.byte_.request.Request;
import com.yj.mcsdk.byte_.request.cache.CacheEntry;

import java.io.IOException;

/**
 * 输出每个请求的地址与响应码
 */
public class LogInterceptor implements Interceptor {
    private final String tag;
    private final boolean enable;

    public LogInterceptor(String tag, boolean enable) {
        this.tag = tag;
        this.enable = enable;
    }

    @Override
    public CacheEntry intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // When disabled, the request goes straight through with no logging at all.
        if (!enable) return chain.proceed(request);
        Log.i(tag, request.getMethod() + " " + request.getUrl());
        try {
            CacheEntry response = chain.proceed(request);
            Log.i(tag, response.getCode() + " " + request.getUrl());
            return response;
        } catch (IOException e) {
            Log.i(tag, "failed " + request.getUrl() + ": " + e);
            // The exception is rethrown after logging, so outer interceptors and the caller still
            // see the failure.
            throw e;
        }
    }
}
