package com.yj.mcsdk.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 请求体: 类型与写出
 */
public interface RequestBody {
    /**
     * DefaultNetwork sends this as the Content-Type header after the request's own headers, so it
     * takes precedence over them.
     */
    String contentType();

    void writeTo(OutputStream out) throws IOException;
}
