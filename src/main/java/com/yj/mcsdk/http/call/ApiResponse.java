package com.yj.mcsdk.http.call;

/**
 * 请求结果: HTTP 状态码与成功(2xx)时的响应体; F 为失败响应体的类型. 各调用处用了不同的方法名, 含义相同.
 */
public class ApiResponse<S, F> {
    private final int code;
    private final S succeed;

    public ApiResponse(int code, S succeed) {
        this.code = code;
        this.succeed = succeed;
    }

    public boolean isSuccessful() {
        // The range is 200 to 299. For example, 204 counts as success and 304 does not.
        return code >= 200 && code < 300;
    }

    public boolean isSuccess() {
        return isSuccessful();
    }

    public boolean isSucceed() {
        return isSuccessful();
    }

    /**
     * getBody(), getData(), getResult() and successBody() all return the same value. It is null
     * for any non-2xx code.
     */
    public S getBody() {
        return succeed;
    }

    public S getData() {
        return succeed;
    }

    public S getResult() {
        return succeed;
    }

    public S successBody() {
        return succeed;
    }
}
