/*
 * Task step that makes sure READ_EXTERNAL_STORAGE is granted. If it is not, execute asks
 * PermissionHelper for it and records the user's answer in storageGranted from the interceptor
 * callback. It polls every 200 ms until the permission is granted, the callback has answered or
 * the task is no longer active, then reports the actual grant state.
 */
package com.yj.mcsdk.module.aso.launch;

import android.Manifest;

import com.yj.mcsdk.permission.PermissionCallback;
import com.yj.mcsdk.permission.PermissionHelper;
import com.yj.mcsdk.permission.PermissionState;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.ToastHelper;

/**
 * 申请读取外存权限
 */
public class StoragePermissionTask extends TaskBase<Boolean, Boolean> {
    /**
     * Null means the request callback has not answered yet. The callback writes this field and the
     * polling loop reads it.
     */
    private Boolean storageGranted;

    /**
     * A null or false result fails the step even when the base check accepts it.
     */
    @Override
    protected boolean checkResult(Boolean result) {
        return super.checkResult(result) && result != null && result;
    }

    @Override
    protected Boolean execute(Boolean previousResult, Boolean parameter, Task taskListener,
                              StepCallback<Boolean, Boolean> listener) {
        if (PermissionHelper.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        } else {
            PermissionHelper.getInstance()
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setInterceptor(new PermissionCallback() {
                        @Override
                        public boolean shouldContinue(PermissionState permissionResult) {
                            storageGranted = permissionResult.granted;
                            return permissionResult.granted;
                        }
                    });
            while (!PermissionHelper.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isActive()
                    && storageGranted == null) {
                synchronized (this) {
                    try {
                        this.wait(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A stopped task reports failure with the same toast instead of waiting further.
            if (!isActive()) {
                ToastHelper.getInstance().show("没有写入外存储权限，将不能进入下一步");
                return false;
            }
            // The final answer is read again from the system grant state, not taken from the
            // callback's value.
            storageGranted = PermissionHelper.isPermissionGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!storageGranted) {
                ToastHelper.getInstance().show("没有写入外存储权限，将不能进入下一步");
                return false;
            }
            return true;
        }
    }
}
