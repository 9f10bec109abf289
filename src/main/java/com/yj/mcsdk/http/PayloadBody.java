package com.yj.mcsdk.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 字符串请求体(加密后的请求数据), UTF-8 原样发送
 */
public class PayloadBody implements RequestBody {
    private final String content;

    public PayloadBody(String content) {
        // A null content is sent as an empty body.
        this.content = content == null ? "" : content;
    }

    @Override
    public String contentType() {
        return "text/plain; charset=utf-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // The body is encoded again on every writeTo(), so it can be written more than once.
        out.write(content.getBytes("UTF-8"));
    }
}
