/*
 * Runs one request through the interceptors listed in the shared HttpConfig and then its network,
 * and turns the raw CacheEntry into an ApiResponse with the config's converter and charset. Each
 * Chain holds a position in that list, and proceed moves one step on.
 */
package com.yj.mcsdk.byte_.request;

import com.yj.mcsdk.byte_.request.cache.CacheEntry;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.HttpConfig;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.http.connect.interceptor.Interceptor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 执行一个请求: 依次经过配置的拦截器, 最后由网络层发出, 再把响应体转换成 ApiResponse
 */
public class RequestCall<S, F> {
    private final Request request;
    private final Type succeed;
    private final Type failed;

    public RequestCall(Request request, Type succeed, Type failed) {
        this.request = request;
        this.succeed = succeed;
        this.failed = failed;
    }

    /**
     * 网络异常时返回 null. 返回原始类型, 以便按调用处的目标类型赋值.
     */
    @SuppressWarnings("rawtypes")
    public ApiResponse execute() {
        try {
            return call();
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions from the chain or the converter
            // still propagate.
            return null;
        }
    }

    public ApiResponse<S, F> call() throws IOException {
        HttpConfig config = ApiClient.getConfig();
        // Index 0 starts at the first interceptor; with an empty list the request goes straight to
        // the network.
        CacheEntry raw = new Chain(config, 0, request).proceed(request);
        return config.getConverter().convert(raw, succeed, failed, config.getCharset());
    }

    private static class Chain implements Interceptor.Chain {
        private final HttpConfig config;
        private final int index;
        private final Request request;

        Chain(HttpConfig config, int index, Request request) {
            this.config = config;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public CacheEntry proceed(Request request) throws IOException {
            List<Interceptor> interceptors = config.getInterceptors();
            if (index < interceptors.size()) {
                // An interceptor may pass a changed request on, which later steps then see;
                // returning without calling proceed skips the remaining interceptors and the
                // network.
                return interceptors.get(index).intercept(new Chain(config, index + 1, request));
            }
            return config.getNetwork().execute(request, config);
        }
    }
}
