/*
 * Hands out distinct int codes that status updates carry in StepStatus, as CpaAppTaskAction does,
 * so listeners can tell the steps apart. Each constant takes the next value from a counter that
 * starts at -1. ERROR is therefore -1, REQUEST_USAGE 0, REQUEST_USAGE_SUCCESS 1, and so on in
 * declaration order.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("WeakerAccess")
public class CpaStepID {

    /**
     * Must stay declared above every constant. Static fields initialise in text order, so a
     * counter declared later would still be null when get() runs and class initialisation would
     * fail.
     */
    private final static AtomicInteger sNextId = new AtomicInteger(-1);

    /**
     * getAndIncrement returns the value before incrementing, which is why the first constant gets
     * -1 rather than 0.
     */
    private static int get() {
        return sNextId.getAndIncrement();
    }

    /**
     * Inserting, removing or reordering any constant shifts the value of every constant after it.
     * Code that keeps or compares raw numbers instead of these names would then see different
     * steps.
     */
    public static final int ERROR = get();

    public static final int REQUEST_USAGE = get();
    public static final int REQUEST_USAGE_SUCCESS = get();

    public static final int REQUEST_FLOATING = get();
    public static final int REQUEST_FLOATING_SUCCESS = get();

    public static final int REQUEST_EXTERNAL_STORAGE = get();
    public static final int REQUEST_EXTERNAL_STORAGE_SUCCESS = get();

    public static final int APPLY_TASK = get();
    public static final int APPLY_TASK_SUCCESS = get();

    /**
     * Traced through the counter, this code is 8: ERROR took -1 and the eight codes above took 0
     * to 7.
     */
    public static final int PUSH_TASK_STATE_FAILURE = get();

    public static final int DOWNLOAD_TASK_STATE = get();

    public static final int CHECK_TARGET_APP_RUNNING_CONDITION = get();
    public static final int IS_IN_CURRENT = get();
    public static final int TARGET_APP_IS_RUNNING = get();
    public static final int START_PUSH_APP_RUNNING_STEP = get();
    public static final int PUSH_APP_RUNNING_STEP_SUCCESS = get();
    public static final int COUNT_APP_RUNNING_TIME = get();
    public static final int APP_RUNNING_COMPLETE = get();

    public static final int CHECK_APP_STORE_INSTALL_CONDITION = get();
    public static final int DOWNLOAD_APP_STORE = get();
    public static final int DOWNLOAD_APP_STORE_SUCCESS = get();
    public static final int START_INSTALL_APP_STORE = get();
    public static final int START_INSTALL_APP = get();
    public static final int INSTALL_APP_FAIL = get();
    public static final int INSTALL_APP_STORE_SUCCESS = get();
    public static final int START_PUSH_APP_STORE_RUNNING = get();
    public static final int PUSH_APP_STORE_RUNNING_SUCCESS = get();
    public static final int CHECK_APP_STORE_RUNNING_CONDITION = get();
    public static final int LAUNCH_APP_STORE = get();
    public static final int APP_STORE_RUNNING = get();

    public static final int CHECK_TARGET_APP_INSTALL_CONDITION = get();
    public static final int TARGET_APP_INSTALLED = get();
    public static final int START_PUSH_TARGET_APP_DOWNLOAD_STEP = get();
    public static final int PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS = get();
    public static final int START_PUSH_TARGET_APP_INSTALLED = get();
    public static final int PUSH_TARGET_APP_INSTALLED_SUCCESS = get();
    public static final int UNINSTALL_TARGET_APP = get();
    public static final int UNINSTALL_TARGET_APP_SUCCESS = get();

    public static final int ENABLE_UPLOAD_CAPTURE = get();
    public static final int ENABLE_UPLOAD_INFORMATION = get();
    public static final int DISABLE_UPLOAD_CAPTURE = get();
    public static final int COMPRESS_CAPTURE = get();
    public static final int COMPRESS_CAPTURE_SUCCESS = get();
    public static final int COMPRESS_CAPTURE_FAILURE = get();
    public static final int START_PUSH_CAPTURE_STEP = get();
    public static final int PUSH_CAPTURE_STEP_SUCCESS = get();
    public static final int PUSH_CAPTURE_STEP_FAILURE = get();
    public static final int UPLOAD_CAPTURE_SUCCESS = get();
    public static final int UPLOAD_CAPTURE_FAILURE = get();

    public static final int START_PUSH_COMPLETE = get();
    public static final int PUSH_COMPLETE_SUCCESS = get();
    public static final int PUSH_COMPLETE_FAILURE = get();

    public static final int DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE = get();

    public static final int DISABLE_NULL_PHONE = get();
    public static final int DISABLE_INCORRECT_PHONE = get();

    public static final int DISABLE_NULL_IDENTITY = get();
    public static final int DISABLE_INCORRECT_IDENTITY = get();

    public static final int DISABLE_NULL_OTHER = get();

    public static final int ABLE_SUBMIT_INFO = get();
}
