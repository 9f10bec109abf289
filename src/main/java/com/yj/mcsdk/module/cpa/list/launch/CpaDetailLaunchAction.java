/*
 * Opens CpaTaskDetailActivity with the given bundle and blocks the calling thread until that page
 * is on top, the action goes inactive or the wait runs out, then hands the string input back
 * unchanged. isRequestValid accepts the result only if the page really reached the top.
 */
package com.yj.mcsdk.module.cpa.list.launch;

import android.os.Bundle;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.cpa.list.detail.CpaTaskDetailActivity;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class CpaDetailLaunchAction extends TaskBase<Bundle, String> {
    @Override
    protected String buildRequest(Bundle bundle, String s, Task parentTask, StepCallback<Bundle, String> stepCallback_) {
        if(bundle!=null){
            ActivityTracker.startActivity(CpaTaskDetailActivity.class,bundle);
            // Wait up to 20 rounds of 200 ms for the detail page to come to the front.
            int currentTimeOut=0;
            while (!ActivityTracker.isTopActivity(CpaTaskDetailActivity.class)){
                // Checked before each wait, so at most 20 waits of about 200 ms run, roughly 4 s
                // in all; an interrupted wait is not counted and adds a round.
                if(currentTimeOut==20||!isActive()){
                    break;
                }
                synchronized (this){
                    try {
                        wait(200);
                        currentTimeOut++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returned as given even after a timeout; the top-activity check in isRequestValid decides
        // whether the step succeeded.
        return s;
    }

    @Override
    protected boolean isRequestValid(String s) {
        return isActive()&&ActivityTracker.isTopActivity(CpaTaskDetailActivity.class)&&s!=null;
    }
}
