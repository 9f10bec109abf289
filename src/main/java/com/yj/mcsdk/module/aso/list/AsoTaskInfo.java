/*
 * Serializable read-only description of one ASO task. It covers the promoted app and its market,
 * keyword, price text, remaining count, lock and progress state, and timing values. It also holds
 * the tip, step, toast and comment texts shown while the task is done.
 */
package com.yj.mcsdk.module.aso.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务基础数据
 */
public interface AsoTaskInfo extends Serializable {

    /**
     * In AsoTaskInfoImpl, getCurrentStep compares this id with getLockedTaskId to decide whether
     * the stored progress step belongs to this task.
     */
    int getId();

    /**
     * 应用图标
     */
    String getAppIcon();

    /**
     * 应用名称
     */
    String getAppName();

    /**
     * 关键字
     */
    String getKeyword();

    /**
     * 应用市场名称
     */
    String getAppMarketName();

    /**
     * 价格描述
     */
    String getPriceDes();

    /**
     * 剩余数量
     */
    int getSurplusCount();

    /**
     * 是否启用截图模式
     */
    Boolean isScreenshot();

    /**
     * 是否正在进行
     */
    Boolean isUnderway();

    /**
     * 锁定的任务id
     */
    int getLockedTaskId();

    /**
     * 进行中现在到达的步骤
     */
    int getCurrentStep();

    /**
     * APP大小
     */
    String getAppSize();

    /**
     * 优化步骤 字符串数组
     */
    ArrayList<String> getOptimizationSteps();

    /**
     * 优化Toast 字符串数组
     */
    ArrayList<String> getOptimizationToasts();

    /**
     * 截图提示 字符串数组
     */
    ArrayList<String> getScreenshotTips();

    /**
     * 截图步骤 字符串数组
     */
    ArrayList<String> getScreenshotSteps();

    /**
     * 截图简介 字符串数组
     */
    ArrayList<String> getScreenshotSimples();

    /**
     * 截图时Toast 字符串数组
     */
    ArrayList<String> getScreenshotToasts();

    /**
     * 应用市场下载地址
     */
    String getMarketDownloadUrl();

    /**
     * 应用包名
     */
    String getAppPkgName();

    /**
     * 应用市场包名
     */
    String getMarketPkgName();

    /**
     * 任务锁定时间
     */
    long getTaskLockingTime();

    /**
     * 任务持续时间
     */
    long getTaskDuration();

    /**
     * 评论标题
     */
    String getCommentTitle();

    /**
     * 评论内容
     */
    ArrayList<String> getCommentContentArr();

    /**
     * 是否有评论
     */
    Boolean isComment();
}
