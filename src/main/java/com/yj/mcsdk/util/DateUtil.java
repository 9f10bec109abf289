package com.yj.mcsdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * 当前时间, 如 2020-01-31 08:30:00 (请求字段 ReqTime)
     */
    public static String getNowDateTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
