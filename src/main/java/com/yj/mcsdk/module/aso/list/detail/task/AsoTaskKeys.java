package com.yj.mcsdk.module.aso.list.detail.task;

/**
 * ASO任务需要的一些key
 */

public class AsoTaskKeys {
    //安装时间
    static final String KEY_INSTALL_TIME = "aso_install_time";
    //运行到哪一步了
    static final String KEY_STEP = "aso_key_step";
    //是否已经请求过悬浮窗权限了
    static final String KEY_HAS_REQUEST_FLOATING = "aso_key_has_request_floating";
}
