/*
 * Serializable progress record for the run-app step, holding the sign task info and the number of
 * counted foreground seconds that AppTaskAction saves and reloads so counting can continue.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.sign.SignTaskInfo;

import java.io.Serializable;

/***
 * 用来存储运行指定应用状态的信息
 */
public class AppTaskState implements Serializable {


    private static final long serialVersionUID = 8002588040909828040L;
    private SignTaskInfo signTaskInfo;
    /***
     * 已统计的前台运行时长(秒)
     */
    private int count = 0;

    public int getCount() {
        return count;
    }

    /**
     * Package-private, so only classes in this package change the count.
     */
    void setCount(int count) {
        this.count = count;
    }


    public SignTaskInfo getSignTaskInfo() {
        return signTaskInfo;
    }

    void setSignTaskInfo(SignTaskInfo signTaskInfo) {
        this.signTaskInfo = signTaskInfo;
    }

}
