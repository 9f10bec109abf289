/*
 * Read-only description of one sign-in task: its id, the display fields, the app package and
 * download to install, and its sign-in reward configs as raw strings.
 */
package com.yj.mcsdk.module.sign;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so implementations can be written with Java object serialization.
 */
public interface SignTaskInfo extends Serializable {
    /**
     * ID
     */
    int getId();

    /**
     * 任务图标
     */
    String getTaskIcon();

    /**
     * 任务名称
     */
    String getTaskName();
    /**
     * 初始步数
     */
    int getInitialSteps();

    /**
     * 任务介绍
     */
    String getTaskIntroduce();

    /**
     * 包名
     */
    String getSignInApkPackageName();

    /**
     * 下载地址
     */
    String getSignInApkUrl();

    /**
     * 应用大小
     */
    String getPackageSize();

    /**
     * 签到奖励集合
     */
    ArrayList<String> getCpaTaskSingInConfigs();

    /**
     * 当前签到数据
     */
    String getCurrentSignInConfig();
}
