/*
 * Starts MyTaskActivity through ActivityTracker, then blocks this background step and polls until
 * that activity is on top or the polling runs out, before passing the output string on unchanged.
 */
package com.yj.mcsdk.module.mytask.list.wait;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.mytask.list.MyTaskActivity;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class WaitForActivityTask extends TaskBase<String,String>{
    @Override
    protected String doInBackground(String input, String output, Task task, StepCallback<String, String> stepCallback) {
        ActivityTracker.startActivity(MyTaskActivity.class, null);
        int count = 0;
        // wait up to 20 * 200ms for the activity to come to the top
        while (!ActivityTracker.isTopActivity(MyTaskActivity.class)){
            if (count >= 20)
                break;
            synchronized (this){
                try {
                    wait(200);
                    count++;

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The output is returned as given even when the 20 polls run out, so callers get no sign
        // of a timeout.
        return output;
    }
}
