/*
 * Opens the image viewer activity with the given Bundle. It then polls every 200 ms, up to 20
 * times (about 4 s), until that activity is on top, and returns the previous result unchanged.
 * isEnabled always returns false.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.os.Bundle;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.ImageViewerActivity;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class ImageViewerAction extends TaskBase<Bundle, String> {
    @Override
    protected boolean isEnabled(String source) {
        return  false;
    }



    @Override
    protected String execute(Bundle source,String previousResult, Task task, StepCallback<Bundle, String> caller) {
        ActivityTracker.startActivity(ImageViewerActivity.class,source);
        int count = 0;
        // The count rises only after a wait that is not interrupted, and the loop ends after the
        // 20th wait even if the viewer never appears.
        while (!ActivityTracker.isTopActivity(ImageViewerActivity.class) && count<20) {
            synchronized (this) {
                try {
                    wait(200);
                    ++ count;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return previousResult;
    }
}
