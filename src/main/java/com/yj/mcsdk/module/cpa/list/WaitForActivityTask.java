/*
 * Opens the CPA task list from a background task and blocks the worker thread until that screen is
 * on top. It gives up after 20 waits of up to 200 ms, then returns its p argument unchanged.
 */
package com.yj.mcsdk.module.cpa.list;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class WaitForActivityTask extends TaskBase<String, String> {

    // Opens the CPA task list and waits up to 20 * 200 ms for it to reach the top.
    @Override
    protected String runInBackground(String v, String p, Task task, StepCallback<String, String> cb) {
        ActivityTracker.startActivity(CpaTaskListActivity.class, null);

        int i = 0;
        // Nothing notifies this object, so each pass waits the full 200 ms before checking again.
        while (!ActivityTracker.isTopActivity(CpaTaskListActivity.class) && i < 20) {
            synchronized (this) {
                try {
                    this.wait(200);
                    i++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return p;
    }
}
