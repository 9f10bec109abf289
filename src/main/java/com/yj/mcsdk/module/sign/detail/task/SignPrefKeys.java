/*
 * Holds preference key strings for sign task state, visible only within this package.
 */
package com.yj.mcsdk.module.sign.detail.task;

public class SignPrefKeys {
    static final String KEY_STEP = "sign_key_step";
    //签到时安装应用的时间, 若不同, 则需要重新进行应用签到(重新卸载安装)
    static final String KEY_INSTALL_TIME = "sign_install_time";
    static final String KEY_HAS_REQUEST_FLOATING = "sign_key_has_request_floating";
}
