// Stand-in for OkGo's Request (com.lzy.okgo.request.base): builds an OkHttp call and runs it sync or async.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Any non-2xx status becomes an IOException for onError here, whereas OkGo sends only 404 and 5xx
 * to onError and converts every other response; this stub also has no cache modes and makes no
 * retries.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) this.params.put(e.getKey(), e.getValue(), isReplace);
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** The common parameters of OkGo, then this request's own (which win on the same key). */
    protected HttpParams allParams() {
        HttpParams all = new HttpParams();
        all.put(OkGo.getInstance().getCommonParams());
        all.put(params);
        return all;
    }

    /**
     * The request's URL; when the system property {@code jianzhi.server} is set, its scheme, host and
     * port replace the written ones (path and query stay).
     */
    protected HttpUrl.Builder urlBuilder() {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty("jianzhi.server");
        if (server == null || server.isEmpty()) return parsed.newBuilder();
        HttpUrl target = HttpUrl.get(server);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port());
    }

    protected static void addQuery(HttpUrl.Builder builder, HttpParams params) {
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) builder.addQueryParameter(e.getKey(), v);
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File f : e.getValue()) builder.addQueryParameter(e.getKey(), f.getPath());
        }
    }

    protected abstract okhttp3.Request generateRequest(HttpParams all);

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(allParams()));
    }

    /** Runs the request on the calling thread and hands back OkHttp's response. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /**
     * Runs the request on OkHttp's threads: onStart, then onSuccess or onError, then onFinish, all on the
     * main thread; convertResponse runs on the network thread and what it throws reaches onError as is.
     */
    public void execute(final Callback<T> callback) {
        final android.os.Handler delivery = OkGo.getInstance().getDelivery();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            delivery.post(() -> callback.onStart(this));
        }
        final Call call;
        try {
            call = getRawCall();
        } catch (RuntimeException e) {
            delivery.post(() -> {
                callback.onError(com.lzy.okgo.model.Response.<T>error(null, null, e));
                callback.onFinish();
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                delivery.post(() -> {
                    callback.onError(com.lzy.okgo.model.Response.<T>error(c, null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                com.lzy.okgo.model.Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T body = callback.convertResponse(response);
                    result = com.lzy.okgo.model.Response.success(body, c, response);
                } catch (Throwable t) {
                    result = com.lzy.okgo.model.Response.error(c, response, t);
                } finally {
                    response.close();
                }
                final com.lzy.okgo.model.Response<T> delivered = result;
                delivery.post(() -> {
                    if (delivered.isSuccessful()) callback.onSuccess(delivered);
                    else callback.onError(delivered);
                    callback.onFinish();
                });
            }
        });
    }
}
