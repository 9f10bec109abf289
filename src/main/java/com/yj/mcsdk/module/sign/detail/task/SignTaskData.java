/*
 * Serializable holder pairing a sign task's info with its result code; setters are
 * package-private, so only classes in this package can fill it in.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.sign.SignTaskInfo;

import java.io.Serializable;

public class SignTaskData implements Serializable {
    /**
     * The fixed serial ID lets saved instances deserialize across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5438151697905646692L;

    private SignTaskInfo taskInfo;

    private ResultCode resultCode;

    private long updateTime = 0l;

    public SignTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(SignTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public static enum ResultCode {
        ERROR("");

        public String message;

        private ResultCode(String desc) {
            this.message = desc;
        }
    }
}
