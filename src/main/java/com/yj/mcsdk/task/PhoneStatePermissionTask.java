/*
 * Makes sure READ_PHONE_STATE is held before the chain goes on. If it is missing, the task
 * requests it and blocks its own thread. It polls until the permission appears, the callback fires
 * or the task stops, and it fails with a toast unless the permission is held at the end.
 */
package com.yj.mcsdk.task;

import android.Manifest;

import com.yj.mcsdk.permission.PermissionCallback;
import com.yj.mcsdk.permission.PermissionHelper;
import com.yj.mcsdk.permission.PermissionState;
import com.yj.mcsdk.util.ToastHelper;

// 权限请求
public class PhoneStatePermissionTask extends TaskBase<Boolean, Boolean> {
    /**
     * Null until the permission callback reports a decision; the wait loop treats any non-null
     * value as done.
     */
    private Boolean permissionGranted;

    @Override
    protected boolean verify(Object input) {
        return verifyBoolean((Boolean) input);
    }

    @Override
    protected Boolean execute(Boolean input, Boolean extra, Task task, StepCallback<Boolean, Boolean> callback) {
        if (PermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return true;
        }
        PermissionHelper.getInstance().request(Manifest.permission.READ_PHONE_STATE).setInterceptor(new PermissionCallback() {
            @Override
            public boolean shouldContinue(PermissionState event) {
                permissionGranted = event.granted;
                return event.granted;
            }
        });

        // 等待权限回调
        while (!PermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE) && isActive() && permissionGranted == null) {
            synchronized (this) {
                try {
                    // wait needs this object's monitor, hence the synchronized block; an interrupt
                    // is only printed and the loop keeps polling every 200 ms.
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // 任务已停止
        if (!isActive()) {
            ToastHelper.getInstance().show("没有读取手机状态权限，将不能进入下一步");
            return false;
        }

        // 权限已处理，但是未授权
        permissionGranted = PermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE);
        if (!permissionGranted) {
            ToastHelper.getInstance().show("没有读取手机状态权限，将不能进入下一步");
            return false;
        }

        return true;
    }

    protected boolean verifyBoolean(Boolean input) {
        return super.verify(input) && input != null && input.booleanValue();
    }
}
