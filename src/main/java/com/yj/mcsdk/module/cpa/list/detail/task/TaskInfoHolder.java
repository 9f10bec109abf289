/*
 * Serializable holder of a CPA task's info plus a linked ASO text source. The ASO source is
 * transient, so Java serialization skips it and it stays null after a holder is restored until it
 * is set again.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.io.Serializable;

/**
 * <b> 类描述：</b><br>
 * 对CpaTaskInfo类的持有<br><br>
 */
public class TaskInfoHolder implements Serializable {
    private static final long serialVersionUID = 7289201481022532337L;

    //CPA任务信息
    private CpaTaskInfo taskInfo;

    //关联的ASO作业信息,不参与序列化
    private transient TextListSource asoTask;


    public CpaTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public TextListSource getAsoTask() {
        return asoTask;
    }

    public void setAsoTask(TextListSource asoTask) {
        this.asoTask = asoTask;
    }
}
