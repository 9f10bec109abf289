/*
 * Serializable holder of the sign task info from the apply step, readable through two getters that
 * return the same field. Only classes in this package can set it.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.sign.SignTaskInfo;

import java.io.Serializable;

public class ApplyTaskState implements Serializable {

    private static final long serialVersionUID = -7663895659658715550L;
    private SignTaskInfo signTaskInfo;

    public SignTaskInfo getSignTaskInfo() {
        return signTaskInfo;
    }

    // getSignTaskInfo 的其他名字
    public SignTaskInfo getTaskInfo() {
        return signTaskInfo;
    }

    void setSignTaskInfo(SignTaskInfo signTaskInfo) {
        this.signTaskInfo = signTaskInfo;
    }


}
