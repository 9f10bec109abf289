package com.yj.mcsdk.task;

/**
 * 任务的状态
 */
public enum TaskState2 {

    //未执行
    IDLE,
    //执行中
    RUNNING,

    //已完成
    COMPLETED
}
