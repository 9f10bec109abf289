/*
 * Serializable state that AppInstallAction2 stores under its tag with putObject and reads back on
 * load; its package-private setters let only classes in this package change the download URL, APK
 * path or task info.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.io.Serializable;

public class AppInstallState implements Serializable {
    private static final long serialVersionUID = 6051892949904746726L;
    private String downloadUrl;
    private String apkPath;
    private CpaTaskInfo taskInfo;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getApkPath() {
        return apkPath;
    }

    void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public CpaTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
