/*
 * Shows one centered toast at a time through a lazily created singleton. Both showToast and cancel
 * post their work through TaskExecutor.getGroup(this), and the posted runnables read and replace
 * the shared toast field. Each new toast therefore cancels the one before it.
 */
package com.yj.mcsdk.util;

import android.view.Gravity;
import android.widget.Toast;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskExecutor;

public class ToastHelper {

    private static class SingletonHolder {
        /**
         * The holder class is initialized only when getInstance first touches it, and class
         * initialization runs once, giving one instance.
         */
        private static ToastHelper instance = new ToastHelper();
    }

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The most recently created toast, read and replaced only inside posted runnables.
     */
    private Toast toast;

    public void showToast(final CharSequence text, final int duration) {
        TaskExecutor.getGroup(this).post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first makes rapid calls replace the visible toast rather than queue
                // behind it.
                if(toast != null){
                    toast.cancel();
                }
                // Uses the application context from ActivityTracker, so the toast does not depend
                // on a particular activity.
                toast = Toast.makeText(ActivityTracker.getApplication(), text, duration);
                toast.setGravity(Gravity.CENTER, 0 ,0);
                toast.show();
            }
        });
    }

    public void show(CharSequence text){
        showToast(text, Toast.LENGTH_SHORT);
    }
    public void showEmpty(CharSequence text){

    }

    public void cancel(){
        TaskExecutor.getGroup(this).post(new Runnable() {
            @Override
            public void run() {
                // The field still holds the cancelled toast afterwards, and the next showToast
                // cancels it again before replacing it.
                if(toast != null){
                    toast.cancel();
                }
            }
        });
    }
}
