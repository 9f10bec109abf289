/*
 * Runs a ByteRequest through RequestCall unchanged; only the constructor's parameter type is
 * narrowed.
 */
package com.yj.mcsdk.byte_.request;

import java.lang.reflect.Type;

/**
 * 带请求体的请求的执行
 */
public class ByteRequestCall<S, F> extends RequestCall<S, F> {
    public ByteRequestCall(ByteRequest request, Type succeed, Type failed) {
        super(request, succeed, failed);
    }
}
