/*
 * Bound service for a task. bindTask binds with the task info in the intent, and onBind returns a
 * local binder through which callers in the same process get the service object itself. A
 * floating-window layout is inflated at construction, and its text view is kept in a field.
 */
package com.yj.mcsdk.module.aso.list.detail.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.floating.FloatingWindow;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.util.LogUtil;

public class TaskService extends Service {
    private static final String TASK_KEY = "task";
    private static final String FLAG_KEY = "flag";
    private static final int REQUEST_CODE = 101010;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    private Binder serviceBinder;
    private FloatingWindow sizeSpec = FloatingWindow.create(0, 0);
    private TextView floatingText;

    public static void bindTask(Activity activity, ServiceConnection connection, AsoTaskInfo taskInfo) {
        Intent showIntent = new Intent(activity, TaskService.class);
        showIntent.putExtra(TASK_KEY, taskInfo);
        // The task info travels under the "task" key. The given connection receives the binder
        // that onBind returns.
        activity.bindService(showIntent, connection, Context.BIND_IMPORTANT);
    }

    public TaskService() {
        // A Service has no base context during construction, so inflation uses the application
        // context from ActivityTracker. The layout is inflated with no parent and is not attached
        // here.
        View floatingLayout = LayoutInflater.from(ActivityTracker.getApplicationContext()).inflate(R.layout.mc_layout_flaoting_window, null, false);
        floatingText = floatingLayout.findViewById(R.id.tv);
        
        serviceBinder = new ServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void start() {
        LogUtil.error("enter this line 124578");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same binder instance, created in the constructor.
        return serviceBinder;
    }

    public class ServiceBinder extends Binder {
        /**
         * Returns the service object directly, which only works for clients in the same process.
         */
        public TaskService getService() {
            return TaskService.this;
        }
    }
}
