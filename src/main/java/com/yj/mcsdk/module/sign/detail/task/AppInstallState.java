/*
 * Serializable holder that AppInstallAction2 persists under its tag. It carries the sign task info
 * plus an APK URL and a local path, and its setters are package-private, so only classes in this
 * package fill it.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.sign.SignTaskInfo;

import java.io.Serializable;

public class AppInstallState implements Serializable {
    /**
     * A fixed serialVersionUID keeps objects stored in preferences readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 6051892949904746726L;

    private String apkUrl;
    private String apkPath;
    private SignTaskInfo taskInfo;

    public String getApkUrl() {
        return apkUrl;
    }

    void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkPath() {
        return apkPath;
    }

    void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public SignTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(SignTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
