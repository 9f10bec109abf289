package com.yj.mcsdk.http;

import android.os.Handler;
import android.os.Looper;

import com.yj.mcsdk.byte_.request.cache.Cache;
import com.yj.mcsdk.http.connect.interceptor.Interceptor;
import com.yj.mcsdk.http.convert.DefaultConverter;
import com.yj.mcsdk.http.network.DefaultNetwork;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 网络访问配置: 回调线程, 工作线程, 字符集, 超时, 缓存, 网络层, 转换器与拦截器
 */
public class HttpConfig {
    private final Executor mainExecutor;
    private final Executor workExecutor;
    private final Charset charset;
    private final int connectTimeout;
    private final int readTimeout;
    private final Cache cacheStore;
    private final DefaultNetwork network;
    private final DefaultConverter converter;
    private final List<Interceptor> interceptors;

    private HttpConfig(Builder builder) {
        // The default posts to the main looper even when called from it, so callbacks never run
        // inline.
        this.mainExecutor = builder.mainExecutor != null ? builder.mainExecutor : new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        // The default pool is created for each config built without one, so such a config owns its
        // own threads.
        this.workExecutor = builder.workExecutor != null ? builder.workExecutor : Executors.newCachedThreadPool();
        // UTF-8 when none is set. RequestCall passes it to the converter to decode responses.
        this.charset = builder.charset != null ? builder.charset : Charset.forName("UTF-8");
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        // A no-op cache by default, so nothing is stored unless a cache is given.
        this.cacheStore = builder.cacheStore != null ? builder.cacheStore : Cache.NO_OP;
        this.network = builder.network != null ? builder.network : DefaultNetwork.newBuilder().build();
        this.converter = builder.converter != null ? builder.converter : new DefaultConverter();
        // Copied and frozen: interceptors added to the builder after build do not reach this
        // config, and the list cannot be changed later.
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public Executor getWorkExecutor() {
        return workExecutor;
    }

    public Charset getCharset() {
        return charset;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public Cache getCacheStore() {
        return cacheStore;
    }

    public DefaultNetwork getNetwork() {
        return network;
    }

    public DefaultConverter getConverter() {
        return converter;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public static class Builder {
        private Executor mainExecutor;
        private Executor workExecutor;
        private Charset charset;
        /**
         * Milliseconds; 10000 is ten seconds.
         */
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private Cache cacheStore;
        private DefaultNetwork network;
        private DefaultConverter converter;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder mainThreadExecutor(Executor executor) {
            this.mainExecutor = executor;
            return this;
        }

        public Builder workThreadExecutor(Executor executor) {
            this.workExecutor = executor;
            return this;
        }

        public Builder charset(Charset charset) {
            this.charset = charset;
            return this;
        }

        public Builder connectTimeout(int timeout, TimeUnit unit) {
            // Stored as int milliseconds, so 30 SECONDS becomes 30000. Values must stay under
            // Integer.MAX_VALUE ms, about 24.8 days, to fit.
            this.connectTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            this.readTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder cacheStore(Cache cache) {
            this.cacheStore = cache;
            return this;
        }

        public Builder network(DefaultNetwork network) {
            this.network = network;
            return this;
        }

        public Builder converter(DefaultConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // Interceptors run in the order they are added.
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Each build takes its own snapshot, so one builder can make several configs.
         */
        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
