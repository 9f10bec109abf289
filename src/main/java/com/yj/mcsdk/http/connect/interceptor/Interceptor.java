package com.yj.mcsdk.http.connect.interceptor;

import com.yj.mcsdk.byte_.request.Request;
import com.yj.mcsdk.byte_.request.cache.CacheEntry;

import java.io.IOException;

/**
 * 请求拦截器: 可在请求发出前后处理, 由 chain.proceed 交给下一个拦截器或网络层
 */
public interface Interceptor {
    /**
     * An implementation may call chain.proceed more than once, as RetryInterceptor does, or not at
     * all.
     */
    CacheEntry intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        /**
         * The request passed here is the one the next interceptor or the network layer receives.
         */
        CacheEntry proceed(Request request) throws IOException;
    }
}
