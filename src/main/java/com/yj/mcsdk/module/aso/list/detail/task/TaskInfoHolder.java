/*
 * Serializable holder for the AsoTaskInfo, letting PermissionCheckAction keep its result in prefs;
 * only the same package sets it.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

public class TaskInfoHolder implements Serializable{

    private static final long serialVersionUID = 7011001610957950226L;

    private AsoTaskInfo info;

    public AsoTaskInfo getInfo() {
        return info;
    }

    void setInfo(AsoTaskInfo info) {
        this.info = info;
    }


}
