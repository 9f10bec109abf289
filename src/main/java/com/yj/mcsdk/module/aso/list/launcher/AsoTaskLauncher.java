/*
 * Opens an ASO task's detail screen and blocks the calling thread until that screen is in the
 * foreground. The screen is AsoTaskDetailActivity, or AsoTaskBoostTestActivity while
 * AsoTaskListActivity.sLoaded is set, and canRun and the launch both make that choice the same
 * way. canRun passes only when that screen is already on top. execute casts its arguments to a
 * Bundle and an id and hands them to launchDetailAndWait.
 */
package com.yj.mcsdk.module.aso.list.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskListActivity;
import com.yj.mcsdk.module.aso.list.detail.AsoTaskBoostTestActivity;
import com.yj.mcsdk.module.aso.list.detail.AsoTaskDetailActivity;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public  class AsoTaskLauncher extends TaskBase {

    @Override
    protected boolean canRun(Object o) {
        String id = (String) o;
        return isLaunchable( id);
    }

    @Override
    protected Object execute(Object o, Object o2, Task task, StepCallback stepCallback) {
        String id = (String) o2;
        return launchDetailAndWait((Bundle) o, id, task,stepCallback);
    }

    /**
     * A null bundle returns the id without starting anything. Otherwise the loop checks every 200
     * ms, for at most 20 waits (about 4 seconds). It stops early once the task is no longer
     * active, and it returns the id whether or not the screen arrived.
     */
    protected String launchDetailAndWait(Bundle data, String id, Task task, StepCallback<Bundle, String> callback) {
        if (data == null) {
            return id;
        }
        Class<? extends Activity> targetClazz = AsoTaskDetailActivity.class;
        if (AsoTaskListActivity.sLoaded) {
            targetClazz = AsoTaskBoostTestActivity.class;
        }
        ActivityTracker.startActivity(targetClazz, data);
        // 等待目标页面到达前台，最多重试20次
        int retryCount = 0;
        while (!ActivityTracker.isTopActivity(targetClazz) && retryCount < 20) {
            if (!isActive()) {
                break;
            }
            // wait() needs this object's monitor, hence the synchronized block; an interrupted
            // wait does not count toward the 20 retries.
            synchronized (this) {
                try {
                    wait(200);
                    retryCount++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return id;
    }


    /**
     * True only when the task is active, the chosen screen is the top activity and the id is not
     * null.
     */
    protected boolean isLaunchable(String id) {
        Class<? extends Activity> targetClazz = AsoTaskDetailActivity.class;
        if (AsoTaskListActivity.sLoaded) {
            targetClazz = AsoTaskBoostTestActivity.class;
        }
        return isActive() && ActivityTracker.isTopActivity(targetClazz) && id != null;

    }
}
