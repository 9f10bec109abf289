/*
 * Numbers the CPA task stages from 1, the permission check, to 6, submit, in declaration order.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

public enum CpaActionStep {
    PERMISSION_CHECK(1), TASK_APPLY(2), UNINSTALL_APP(3), INSTALL_APP(4), RUN_APP(5), SUBMIT(6);

    public int code;

    CpaActionStep(int code) {
        this.code = code;
    }
}
