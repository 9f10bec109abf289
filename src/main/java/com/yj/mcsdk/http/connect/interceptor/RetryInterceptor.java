package com.yj.mcsdk.http.connect.interceptor;

import com.yj.mcsdk.byte_.request.cache.CacheEntry;

import java.io.IOException;

/**
 * 网络异常时重试, 最多再试 count 次; 收到响应(任何状态码)不重试
 */
public class RetryInterceptor implements Interceptor {
    private final int count;

    public RetryInterceptor(int count) {
        this.count = count;
    }

    @Override
    public CacheEntry intercept(Chain chain) throws IOException {
        // Total attempts are count + 1. For example, count 2 means up to 3 tries, and count 0 or
        // less means exactly one.
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (attempt >= count) throw e;
            }
        }
    }
}
