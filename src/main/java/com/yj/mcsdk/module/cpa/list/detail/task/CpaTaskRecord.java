/*
 * Serializable record that pairs a CPA task info object with a timestamp and an error code; its
 * setters are package-private, so only classes in this package can fill it in.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.io.Serializable;

public class CpaTaskRecord implements Serializable {

    /**
     * ERROR is the only constant, and its message is empty.
     */
    public enum ErrorCode {
        ERROR(""),
        ;

        public String message;

        ErrorCode(String message) {
            this.message = message;
        }
    }

    private static final long serialVersionUID = 5438151697905646692L;
    private CpaTaskInfo taskInfo;
    /**
     * Stays 0 until setTimestamp is called.
     */
    private long timestamp = 0;
    private ErrorCode errorCode;

    public CpaTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
