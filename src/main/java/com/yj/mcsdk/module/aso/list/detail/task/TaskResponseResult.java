/*
 * Server reply to a step report, filled by JsonMapper from the keys IsSuccess, Msg and Code; it
 * has no setters, so only the mapper sets its fields.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.annotation.JsonField;

import java.io.Serializable;

public class TaskResponseResult implements Serializable {
    private static final long serialVersionUID = 6073778433506899306L;

    @JsonField("IsSuccess")
    private boolean success;

    @JsonField("Msg")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    @JsonField("Code")
    private String code;

    /**
     * Used when TaskStepReporter logs the push result.
     */
    @Override
    public String toString() {
        return "TaskResponseResult{" +
                "isSuccess=" + success +
                ", msg='" + message + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
