// Stand-in for OkGo's GetRequest (com.lzy.okgo.request): parameters go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(HttpParams all) {
        HttpUrl.Builder url = urlBuilder();
        addQuery(url, all);
        return new okhttp3.Request.Builder().url(url.build()).tag(tag).get().build();
    }
}
