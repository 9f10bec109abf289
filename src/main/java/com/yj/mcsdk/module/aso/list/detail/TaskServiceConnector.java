/*
 * Binds an activity to TaskService for one task and keeps the service object once the connection
 * arrives, so that start can be forwarded to it. Binding is asynchronous, so start does nothing
 * until onServiceConnected has run.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.detail.service.TaskService;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;

public class TaskServiceConnector {
    private Activity activity;
    private AsoTaskInfo taskInfo;
    private TextListSource callback;
    private TaskService taskService;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only because TaskService returns its local ServiceBinder, which
            // requires the service to run in the same process.
            TaskService.ServiceBinder binder = (TaskService.ServiceBinder) iBinder;
            taskService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    
    public void bind( Activity activity, AsoTaskInfo taskInfo, TextListSource callback) {
        this.activity = activity;
        this.taskInfo = taskInfo;
        this.callback = callback;
        TaskService.bindTask(activity, connection, taskInfo);
    }
    
    public void start() {
        if (taskService != null) {
            taskService.start();
        }
    }
}
