/*
 * Numbered task stages run from display 1 to complete 6, with release -1 as the fallback.
 * AppTaskAction compares these values numerically, so their order matters.
 */
package com.yj.mcsdk.module.sign.detail.task;

import java.io.Serializable;

public enum TaskState implements Serializable {
    release(-1),
    /**
     * 显示
     */
    display(1),
    apply(2),

    /**
     * 下载
     */
    downloadApp(3),

    /**
     * 安装
     */
    installApp(4),
    /**
     * 运行
     */
    runApp(5),
    /**
     * 完成
     */
    complete(6);

    public final int value;

    TaskState(int value) {
        this.value = value;
    }

    /**
     * 按数值查找,找不到时返回release
     */
    public static TaskState fromValue(int value) {
        // Linear search over all stages. A value with no stage, such as 0 or 7, falls through to
        // release.
        for (TaskState type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return release;
    }

}
