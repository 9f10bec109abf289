package com.yj.mcsdk.module.aso.list.detail.task;

/**
 * Each step carries an explicit numeric value rather than relying on ordinal(); SUBMIT is 8, so
 * ordinal and value differ.
 */
public enum  AsoActionStep{
    PERMISSION_CHECK(1),//权限检查
    TASK_APPLY(2),//领取任务
    UNINSTALL_APP(3),//卸载应用
    STORE_CHECK(4),//商店检查
    INSTALL_APP(5),//安装应用
    RUN_APP(6),//运行应用
    SUBMIT(8);//提交任务


    public int value;

    AsoActionStep(int value) {
        this.value = value;
    }
}
