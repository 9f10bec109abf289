/*
 * Holds one cached response as a serializable bean: a key, an integer code, charset info, the raw
 * body bytes and a timestamp. FileCache writes and reads back only the code, charset, data and
 * timestamp, so an entry it returns has no key set.
 */
package com.yj.mcsdk.byte_.request.cache;

import com.yj.mcsdk.http.CharsetInfo;

import java.io.Serializable;

public class CacheEntry implements Serializable {
    private String mKey;
    private int code;
    private CharsetInfo charset;
    /**
     * Stored as given; the getter returns this same array reference.
     */
    private byte[] data;
    private long timestamp;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CharsetInfo getCharset() {
        return charset;
    }

    public void setCharset(CharsetInfo charset) {
        this.charset = charset;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
