/*
 * Steps of an ASO task, each with an int value from -1 to 8; fromValue maps a stored int back to
 * its constant.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import java.io.Serializable;

public enum TaskStep implements Serializable {

    release(-1),

    initialize(0),

    display(1),

    /** 申请权限 */
    apply(2),

    /** 跳转到应用市场 */
    runMarket(3),

    /** 等待下载 */
    downloadApp(4),

    /** 等待安装 */
    installApp(5),

    runApp(6),

    /** 截屏 */
    capture(7),

    complete(8)

    ;

    private TaskStep(int value) {
        this.value = value;
    }

    public final int value;

    /**
     * Linear search over all constants; an unknown value falls back to release, e.g. fromValue(3)
     * gives runMarket and fromValue(42) gives release.
     */
    public static TaskStep fromValue(int value){
        for(TaskStep item: TaskStep.values()){
            if (item.value == value){
                return item;
            }
        }
        return release;
    }

}
