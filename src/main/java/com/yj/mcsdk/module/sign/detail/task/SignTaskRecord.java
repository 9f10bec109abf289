/*
 * Serializable record pairing a sign task's info with a TextListSource, which is reached through
 * the capture-config accessors.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.sign.SignTaskInfo;

import java.io.Serializable;

public class SignTaskRecord implements Serializable {


    private static final long serialVersionUID = 7289201481022532337L;
    private SignTaskInfo signTaskInfo;
    /**
     * Marked transient, so Java serialization skips this field and a deserialized record returns
     * null from getCaptureConfig until it is set again.
     */
    private transient TextListSource taskState;

    public SignTaskInfo getSignTaskInfo() {
        return signTaskInfo;
    }

    public void setSignTaskInfo(SignTaskInfo signTaskInfo) {
        this.signTaskInfo = signTaskInfo;
    }

    public TextListSource getCaptureConfig() {
        return taskState;
    }

    public void setCaptureConfig(TextListSource taskState) {
        this.taskState = taskState;
    }
}
