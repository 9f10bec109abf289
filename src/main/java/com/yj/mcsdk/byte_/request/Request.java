/*
 * Holds a request's address, headers, query parameters and cancel tag, with GET and no body as the
 * defaults that subclasses override; getUrl rebuilds the full address on each call.
 */
package com.yj.mcsdk.byte_.request;

import com.yj.mcsdk.http.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 无请求体的请求(GET): 地址, 请求头, 参数(拼在地址后)与用于取消的 tag
 */
public class Request {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public String getMethod() {
        return "GET";
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getTag() {
        return tag;
    }

    public RequestBody getBody() {
        return null;
    }

    /**
     * 地址加上编码后的参数
     */
    public String getUrl() {
        if (params.isEmpty()) return url;
        // The first separator is '&' if the address already has a query, else '?': "a?x=1" with
        // {k="v w"} gives "a?x=1&k=v+w".
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (sb.charAt(sb.length() - 1) != '?') sb.append('&');
                // Keys and values are form-encoded as UTF-8, and a null value becomes empty, so
                // {k=null} adds "k=".
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
