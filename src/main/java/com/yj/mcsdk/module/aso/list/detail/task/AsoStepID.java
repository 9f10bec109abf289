/*
 * Gives each status reported by the ASO task actions an int ID, taken in declaration order from
 * one shared counter. Static initializers run in textual order, so the IDs are consecutive: ERROR
 * is -1, REQUEST_USAGE is 0, PUSH_TASK_STATE_FAILURE is 8, and the last constant is 47. Inserting
 * or reordering a constant shifts every later ID. The values come from a method call, so they are
 * not compile-time constants: they cannot serve as switch case labels and are not inlined into
 * other classes.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import java.util.concurrent.atomic.AtomicInteger;

public class AsoStepID {

    /**
     * Starts at -1 so the first ID handed out, ERROR, is -1 and the next ones start at 0.
     */
    private static final AtomicInteger counter = new AtomicInteger(-1);

    /**
     * getAndIncrement returns the value before adding one, so each call yields the next unused ID.
     */
    private static int get() {
        return counter.getAndIncrement();
    }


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

    /**
     * The last ID, 47 as counted from ERROR at -1.
     */
    public final static int DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE = get();

}
