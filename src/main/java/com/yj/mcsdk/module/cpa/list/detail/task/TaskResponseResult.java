/*
 * Reply to a step report, filled by JsonMapper from the IsSuccess, Msg and Code keys named in the
 * JsonField annotations; pushStep and releaseTask decide the outcome from isSuccess alone, and
 * pushStep also logs getMsg.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.annotation.JsonField;

import java.io.Serializable;

public class TaskResponseResult implements Serializable {

    private static final long serialVersionUID = 6073778433506899306L;
    @JsonField("IsSuccess")
    private boolean success;
    @JsonField("Msg")
    private String msg;
    @JsonField("Code")
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "TaskResponseResult{" +
                "isSuccess=" + success +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
