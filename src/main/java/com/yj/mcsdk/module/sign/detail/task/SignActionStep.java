/*
 * Numbers the sign flow's steps from 1 for the permission check to 6 for submit, each kept in the
 * public code field.
 */
package com.yj.mcsdk.module.sign.detail.task;

public enum SignActionStep {
    /**
     * 权限情况检查
     */
    PERMISSION_CHECK(1),
    /**
     * 领取任务
     */
    TASK_APPLY(2),


    /**
     * 卸载app
     */
    UNINSTALL_APP(3),

    /**
     * 安装应用
     */

    INSTALL_APP(4),

    /**
     * 运行app
     */
    RUN_APP(5),
    /**
     * 提交任务
     */
    SUBMIT(6),

    ;


    public int code;

    SignActionStep(int code) {
        this.code = code;
    }

}
