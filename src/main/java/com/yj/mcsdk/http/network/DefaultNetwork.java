package com.yj.mcsdk.http.network;

import android.text.TextUtils;

import com.yj.mcsdk.byte_.request.Request;
import com.yj.mcsdk.byte_.request.cache.CacheEntry;
import com.yj.mcsdk.http.CharsetInfo;
import com.yj.mcsdk.http.HttpConfig;
import com.yj.mcsdk.http.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 基于 HttpURLConnection 的网络层. 设置了系统属性 jianzhi.server(如 http://127.0.0.1:34567)时,
 * 请求保留路径与参数, 改发到该地址.
 */
public class DefaultNetwork {

    private DefaultNetwork() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 发出请求, 读出状态码、Content-Type 与完整响应体
     */
    public CacheEntry execute(Request request, HttpConfig config) throws IOException {
        HttpURLConnection connection = open(request, config);
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and above put their body on the error stream. getErrorStream() can be
            // null, which leaves the data empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // The whole response body is held in memory before returning.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) bytes.write(buffer, 0, len);
                } finally {
                    in.close();
                }
            }
            CacheEntry entry = new CacheEntry();
            entry.setCode(code);
            // The Content-Type header is parsed here so DefaultConverter can pick the charset
            // later.
            entry.setCharset(CharsetInfo.parse(connection.getContentType()));
            entry.setData(bytes.toByteArray());
            // The timestamp records when the response was received.
            entry.setTimestamp(System.currentTimeMillis());
            return entry;
        } finally {
            // The connection is always released, even when reading fails.
            connection.disconnect();
        }
    }

    /**
     * 建立连接, 写出请求头与请求体
     */
    public HttpURLConnection open(Request request, HttpConfig config) throws IOException {
        // The URL is rewritten by resolve() first, so a jianzhi.server override applies to every
        // request, including image downloads.
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(request.getUrl())).openConnection();
        // Both timeouts are in milliseconds, taken from HttpConfig.
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setRequestMethod(request.getMethod());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // Headers with a null value are skipped rather than sent empty.
            if (header.getValue() != null) connection.setRequestProperty(header.getKey(), header.getValue());
        }
        RequestBody body = request.getBody();
        if (body != null) {
            // setDoOutput must come before getOutputStream(). Content-Type is set after the
            // request headers, so the body's type wins over theirs.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.contentType());
            OutputStream out = connection.getOutputStream();
            try {
                body.writeTo(out);
            } finally {
                out.close();
            }
        }
        // Only the request is sent; the response is not read. The caller owns the connection and
        // must disconnect it.
        return connection;
    }

    /**
     * jianzhi.server 设置时替换协议、主机与端口
     */
    public static String resolve(String url) {
        String server = System.getProperty("jianzhi.server");
        if (TextUtils.isEmpty(server)) return url;
        int schemeEnd = url.indexOf("://");
        int pathStart = url.length();
        // The host part ends at the first '/', '?' or '#' after "://". With no scheme, the search
        // starts at index 0.
        for (char c : new char[]{'/', '?', '#'}) {
            int index = url.indexOf(c, schemeEnd < 0 ? 0 : schemeEnd + 3);
            if (index >= 0 && index < pathStart) pathStart = index;
        }
        String rest = url.substring(pathStart);
        // A trailing '/' on the server is dropped so the path does not start with "//".
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        return server + rest;
    }

    public static class Builder {
        public DefaultNetwork build() {
            return new DefaultNetwork();
        }
    }
}
