package com.yj.mcsdk.http.convert;

import com.yj.mcsdk.byte_.request.cache.CacheEntry;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.util.JsonMapper;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * 把响应体按字符集解码; 2xx 时转为成功类型(String 原样, 其他类按JSON映射)
 */
public class DefaultConverter {

    public <S, F> ApiResponse<S, F> convert(CacheEntry raw, Type succeed, Type failed, Charset defaultCharset) {
        // The charset from the response's Content-Type wins. defaultCharset is used when the
        // header has none.
        Charset charset = raw.getCharset() == null ? defaultCharset : raw.getCharset().charset(defaultCharset);
        String text = raw.getData() == null ? "" : new String(raw.getData(), charset);
        boolean ok = raw.getCode() >= 200 && raw.getCode() < 300;
        // Non-2xx responses carry a null body, and their text is not kept.
        return new ApiResponse<>(raw.getCode(), ok ? this.<S>convert(text, succeed) : null);
    }

    @SuppressWarnings("unchecked")
    private <T> T convert(String text, Type type) {
        // Non-Class types, such as generic List<Foo>, are returned as the raw text without
        // mapping.
        if (type == String.class || type == Object.class || !(type instanceof Class)) {
            return (T) text;
        }
        return (T) JsonMapper.fromJson(text, (Class<?>) type);
    }
}
