/*
 * Assigns each public event constant a distinct int from one shared counter, in the order the
 * fields are declared. The sign steps pass these ints to StepStatus to tell events apart.
 */
package com.yj.mcsdk.module.sign.detail.task;

import java.util.concurrent.atomic.AtomicInteger;

/***
 * 任务事件编号,从-1开始依次递增
 */
public class TaskEvent {
    /**
     * This must stay above every constant. Static fields initialize in textual order, so the
     * counter has to exist before the first get() call, or class initialization fails with a
     * NullPointerException.
     */
    final static private AtomicInteger codeCounter = new AtomicInteger(-1);


    /**
     * The first code is -1 and each later constant is one higher: REQUEST_USAGE is 0, APPLY_TASK
     * 6, CHECK_TARGET_APP_RUNNING_CONDITION 10 and COUNT_APP_RUNNING_TIME 15.
     */
    public final static int ERROR = get();


    public final static int REQUEST_USAGE = get();
    public final static int REQUEST_USAGE_SUCCESS = get();


    public final static int REQUEST_FLOATING = get();
    public final static int REQUEST_FLOATING_SUCCESS = get();

    public final static int REQUEST_EXTERNAL_STORAGE = get();
    public final static int REQUEST_EXTERNAL_STORAGE_SUCCESS = get();


    public final static int APPLY_TASK = get();

    public final static int APPLY_TASK_SUCCESS = get();

    public final static int PUSH_TASK_STATE_FAILURE = get();

    public final static int DOWNLOAD_TASK_STATE = get();

    public final static int CHECK_TARGET_APP_RUNNING_CONDITION = get();

    public final static int IS_IN_CURRENT = get();
    public final static int TARGET_APP_IS_RUNNING = get();
    public final static int START_PUSH_APP_RUNNING_STEP = get();

    public final static int PUSH_APP_RUNNING_STEP_SUCCESS = get();

    public final static int COUNT_APP_RUNNING_TIME = get();


    public final static int APP_RUNNING_COMPLETE = get();


    public final static int CHECK_APP_STORE_INSTALL_CONDITION = get();
    public final static int DOWNLOAD_APP_STORE = get();
    public final static int DOWNLOAD_APP_STORE_SUCCESS = get();

    public final static int START_INSTALL_APP_STORE = get();

    public final static int START_INSTALL_APP = get();

    public final static int INSTALL_APP_STORE_SUCCESS = get();
    public final static int START_PUSH_APP_STORE_RUNNING = get();

    public final static int PUSH_APP_STORE_RUNNING_SUCCESS = get();
    public final static int CHECK_APP_STORE_RUNNING_CONDITION = get();

    public final static int LAUNCH_APP_STORE = get();

    public final static int APP_STORE_RUNNING = get();


    public final static int CHECK_TARGET_APP_INSTALL_CONDITION = get();

    public final static int TARGET_APP_INSTALLED = get();

    public final static int START_PUSH_TARGET_APP_DOWNLOAD_STEP = get();

    public final static int PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS = get();

    public final static int START_PUSH_TARGET_APP_INSTALLED = get();
    public final static int PUSH_TARGET_APP_INSTALLED_SUCCESS = get();
    public final static int UNINSTALL_TARGET_APP = get();
    public final static int UNINSTALL_TARGET_APP_SUCCESS = get();
    public final static int ENABLE_UPLOAD_CAPTURE = get();
    public final static int ENABLE_UPLOAD_INFORMATION = get();
    public final static int DISABLE_UPLOAD_CAPTURE = get();
    public final static int COMPRESS_CAPTURE = get();
    public final static int COMPRESS_CAPTURE_SUCCESS = get();
    public final static int COMPRESS_CAPTURE_FAILURE = get();
    public final static int START_PUSH_CAPTURE_STEP = get();
    public final static int PUSH_CAPTURE_STEP_SUCCESS = get();
    public final static int PUSH_CAPTURE_STEP_FAILURE = get();
    public final static int UPLOAD_CAPTURE_SUCCESS = get();
    public final static int UPLOAD_CAPTURE_FAILURE = get();
    public final static int START_PUSH_COMPLETE = get();
    public final static int PUSH_COMPLETE_SUCCESS = get();
    public final static int PUSH_COMPLETE_FAILURE = get();
    public final static int DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE = get();
    public final static int DISABLE_NULL_PHONE = get();
    public final static int DISABLE_INCORRECT_PHONE = get();
    public final static int DISABLE_NULL_IDENTITY = get();
    public final static int DISABLE_INCORRECT_IDENTITY = get();
    /**
     * Declared last, so it takes the highest code. AppTaskAction posts it when reporting fails.
     */
    public final static int PUSH_FAIL = get();

    /**
     * getAndIncrement returns the value before adding, so the first call yields -1. Inserting or
     * reordering a constant shifts the code of every constant declared after it.
     */
    private static int get() {
        return codeCounter.getAndIncrement();
    }
}
