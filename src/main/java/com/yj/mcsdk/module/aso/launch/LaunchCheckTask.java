/*
 * Task step that opens the task list matching the session configuration and waits for it to
 * appear. execute skips launching when the ASO list is already on top. Otherwise launchTaskList
 * picks one of three list activities from string flags in UserSession and starts it through
 * ActivityTracker. It then polls until that activity is on top, 20 polls pass or the task stops
 * being active.
 */
package com.yj.mcsdk.module.aso.launch;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.module.aso.list.AsoTaskListActivity;
import com.yj.mcsdk.module.asoandcpa.AsoAndCpaTaskListActivity;
import com.yj.mcsdk.module.cpa.list.CpaTaskListActivity;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.ToastHelper;

/**
 * 根据配置的任务类型确定进入的任务列表页面
 */
public class LaunchCheckTask extends TaskBase<Boolean, Boolean> {

    /**
     * getSessionToken and getDeviceId are compared as strings and must not be null, since equals
     * is called on them. The pair true/true opens the combined list, true/false the ASO list and
     * false/true the CPA list. Any other pair only shows a toast.
     */
    private boolean launchTaskList() {
        final int maxWaitingRepeat = 20;
        int repeatCount = 0;

        if (UserSession.getInstance().getSessionToken().equals("true")
                && UserSession.getInstance().getDeviceId().equals("true")) {
            // 能进入CPA-ASO任务
            ActivityTracker.startActivity(AsoAndCpaTaskListActivity.class, null);
            while (!ActivityTracker.isTopActivity(AsoAndCpaTaskListActivity.class)
                    && repeatCount < maxWaitingRepeat && isActive()) {
                // wait needs this object's monitor. Each call pauses up to 200 ms, so 20 polls
                // give about four seconds.
                synchronized (this) {
                    try {
                        wait(200L);
                        // A poll is counted only after a wait returns normally; an interrupted
                        // wait is logged and not counted.
                        repeatCount += 1;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (UserSession.getInstance().getSessionToken().equals("true")
                && UserSession.getInstance().getDeviceId().equals("false")) {
            // 能进入ASO任务
            ActivityTracker.startActivity(AsoTaskListActivity.class, null);
            while (!ActivityTracker.isTopActivity(AsoTaskListActivity.class)
                    && repeatCount < maxWaitingRepeat && isActive()) {
                synchronized (this) {
                    try {
                        wait(200L);
                        repeatCount += 1;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (UserSession.getInstance().getSessionToken().equals("false")
                && UserSession.getInstance().getDeviceId().equals("true")) {
            // 能进入CPA任务
            ActivityTracker.startActivity(CpaTaskListActivity.class, null);
            while (!ActivityTracker.isTopActivity(CpaTaskListActivity.class)
                    && repeatCount < maxWaitingRepeat && isActive()) {
                synchronized (this) {
                    try {
                        wait(200L);
                        repeatCount += 1;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // 不能进入任何任务
            ToastHelper.getInstance().show("请在后台配置任务类型");
        }
        // The result is true only when fewer than 20 polls ran and isActive() now reports false.
        // In the toast branch repeatCount stays 0, so there the result depends on isActive()
        // alone.
        return repeatCount < maxWaitingRepeat && !isActive();
    }

    @Override
    protected Boolean execute(Boolean extra, Boolean parameter, Task taskListener, StepCallback<Boolean, Boolean> listener) {
        // Returns false without starting anything when the ASO list is already on top.
        if (!ActivityTracker.isTopActivity(AsoTaskListActivity.class)) {
            return launchTaskList();
        } else {
            return false;
        }
    }
}
