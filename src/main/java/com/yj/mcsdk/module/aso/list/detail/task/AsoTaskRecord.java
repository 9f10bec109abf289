/*
 * Serializable record that pairs a task's info with a label and a remark. Values can be set only
 * from this package and are read through public getters.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

/**
 * ASO任务记录
 */
public class AsoTaskRecord implements Serializable{
    private static final long serialVersionUID = 5222056304495686118L;
    private String label;
    private String remark;
    private AsoTaskInfo taskInfo;

    public String getLabel() {
        return label;
    }

    void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    void setRemark(String remark) {
        this.remark = remark;
    }

    public AsoTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
