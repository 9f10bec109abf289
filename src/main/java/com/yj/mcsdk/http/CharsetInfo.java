package com.yj.mcsdk.http;

import android.text.TextUtils;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * 响应的 Content-Type 及其中的 charset
 */
public class CharsetInfo implements Serializable {
    private final String contentType;

    public CharsetInfo(String contentType) {
        // Null is stored as empty, so charset and format never see null.
        this.contentType = contentType == null ? "" : contentType;
    }

    public static CharsetInfo parse(String contentType) {
        return new CharsetInfo(contentType);
    }

    public static String format(CharsetInfo info) {
        // A null info formats as empty.
        return info == null ? "" : info.contentType;
    }

    /**
     * Content-Type 中声明的 charset, 没有或不认识时为 defaultCharset
     */
    public Charset charset(Charset defaultCharset) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            // The prefix match ignores case; 8 below is the length of "charset=".
            if (p.toLowerCase().startsWith("charset=")) {
                // Example: text/html; charset="utf-8" gives utf-8.
                String name = p.substring(8).replace("\"", "").trim();
                try {
                    // Unknown or illegal names throw and are skipped, so a later part or the
                    // default is used.
                    if (!TextUtils.isEmpty(name)) return Charset.forName(name);
                } catch (Exception ignore) {
                }
            }
        }
        return defaultCharset;
    }
}
