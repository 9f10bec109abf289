/*
 * Package-private string key constants for the CPA task step, the floating-window request flag and
 * the install time.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

public class CpaPrefKeys {
    /**
     * CPA 任务步骤
     */
    static final String KEY_STEP = "cpa_key_step";

    /**
     * 是否请求过悬浮窗
     */
    static final String KEY_HAS_REQUEST_FLOATING = "cpa_key_has_request_floating";

    /**
     * 安装时间
     */
    static final String KEY_INSTALL_TIME = "cpa_install_time";
}
