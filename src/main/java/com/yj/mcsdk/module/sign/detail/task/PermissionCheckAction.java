/*
 * Walks the user through three grants before a sign task runs: usage access, drawing over other
 * apps, and external storage write. requestPermissions opens each system screen or dialog in turn
 * and polls in 200 ms waits until the user leaves the host app and comes back, or until a result
 * arrives, checking shouldContinue between phases. A failed usage or storage grant stops the task,
 * while a failed overlay grant is reported as a failure and the flow continues. A static flag,
 * persisted to global preferences, records that the overlay screen was already shown.
 */
package com.yj.mcsdk.module.sign.detail.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.permission.PermissionCallback2;
import com.yj.mcsdk.permission.PermissionHelper;
import com.yj.mcsdk.permission.PermissionState;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.DeviceInfoUtils;

import java.util.List;

public class PermissionCheckAction extends TaskBase<SignTaskInfo, PermissionCheckState> {

    /**
     * Static, so it is shared by every instance in the process. It becomes true after the overlay
     * settings screen was opened and the user returned, even if permission was denied, which stops
     * the prompt from repeating.
     */
    private static boolean hasRequestedFloating = false;
    /**
     * Restored from "sign_key_step" and saved back; display mode overwrites it with the display
     * value.
     */
    private int step ;

    @Override
    protected PermissionCheckState loadState(Task task, SignTaskInfo param) {
        step = getPrefs().getInt("sign_key_step", 0);
        // On Xiaomi devices the stored flag is not reloaded, so only the in-process static value
        // counts there.
        if (!DeviceInfoUtils.isXiaomi()){
            hasRequestedFloating = getGlobalPrefs().getBoolean("sign_key_has_request_floating", false);
        }
        return getPrefs().getObject(getTag(), null);
    }

    @Override
    protected void saveState(Task task, SignTaskInfo targetAppInfo, PermissionCheckState state, boolean useDefault) {
        // These are three separate commits, so state, step and flag are not written atomically.
        getPrefs().edit().putObject(getTag(), state).commit();
        getPrefs().edit().putInt("sign_key_step", step).commit();
        getGlobalPrefs().edit().putBoolean("sign_key_has_request_floating", hasRequestedFloating).commit();
    }

    @Override
    protected PermissionCheckState runStep(SignTaskInfo param, PermissionCheckState timer, Task task, StepCallback<SignTaskInfo, PermissionCheckState> callback) {
        return requestPermissions(param, timer, task, callback);
    }
    /**
     * 步骤的进入条件校验
     */
    @Override
    protected boolean isConditionMet(SignTaskInfo targetAppInfo, PermissionCheckState timer) {
        return isPermissionConditionMet(targetAppInfo, timer);
    }
    protected boolean isPermissionConditionMet(SignTaskInfo targetAppInfo, PermissionCheckState timer) {
        // The step is entered only when usage access is already present.
        return super.isConditionMet(targetAppInfo, timer) && isUsageStatsSupported();
    }
    /**
     * 步骤是否完成
     */
    @Override
    protected boolean isReady(PermissionCheckState permission) {
        return isPermissionReady(permission);
    }

    protected boolean isPermissionReady(PermissionCheckState timer) {
        // Readiness checks usage access only; overlay and storage permissions are not part of it.
        return timer != null && isUsageStatsSupported() && isActive();
    }

    protected PermissionCheckState requestPermissions(SignTaskInfo taskInfo, PermissionCheckState state, Task task, StepCallback<SignTaskInfo, PermissionCheckState> callback) {
        if (taskInfo == null) {
            return null;
        }
        if (!shouldContinue(callback, task, taskInfo, state)) {
            return state;
        }
        if (state == null) {
            state = new PermissionCheckState();
        }
        if (isDisplayMode()){
            step = TaskState.display.value;
        }
        state.setTaskInfo(taskInfo);

        if (!isActive()) {
            return state;
        }

        if (!shouldContinue(callback, task, taskInfo, state)) {
            return state;
        }

        // Below KitKat isUsageStatsSupported is always false. This branch then runs, and
        // ensureUsageAccess ends with false, which stops the task.
        if(!isUsageStatsSupported()){
            callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                    StepStatus.of("正在申请应用查看使用情况权限",TaskEvent.REQUEST_USAGE)
                    , isForced());

            if (!shouldContinue(callback, task, taskInfo, state)) {
                return state;
            }
            boolean success = ensureUsageAccess();
            if (!isActive()) {
                return state;
            }
            if (!shouldContinue(callback, task, taskInfo, state)) {
                return state;
            }
            // A usage-access failure uses StepStatus.stop, which ends the task rather than only
            // reporting a failure.
            if (!success) {
                callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                        StepStatus.stop("应用查看使用情况权限申请失败，任务停止",TaskEvent.ERROR)
                        , isForced());

                return state;
            }
            callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                    StepStatus.of("申请应用查看使用情况权限成功",TaskEvent.REQUEST_USAGE_SUCCESS)
                    , isForced());
            if (!shouldContinue(callback, task, taskInfo, state)) {
                return state;
            }
        }

        // Asked only when the permission is missing and the screen has not been shown before;
        // after one round trip a denial is not prompted again.
        if (!hasOverlayPermission() && !hasRequestedFloating) {
            callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                    StepStatus.of("正在申请悬浮窗权限",TaskEvent.REQUEST_FLOATING)
                    , isForced());
            if (!shouldContinue(callback, task, taskInfo, state)) {
                return state;
            }

            requestFloatingWindow();
            // The reported outcome reads the real permission after the user returns, not the flag
            // set by requestFloatingWindow.
            if (hasOverlayPermission()) {
                callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                        StepStatus.of("申请悬浮窗权限成功",TaskEvent.REQUEST_FLOATING_SUCCESS)
                        , isForced());
            } else {
                callback.onStepStatusChanged(task, taskInfo, state, getTaskState(),
                        StepStatus.fail("申请悬浮窗权限失败",TaskEvent.ERROR)
                        , isForced());
            }
        }

        if (!shouldContinue(callback, task, taskInfo, state)) {
            return state;
        }
        if (!PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onStepStatusChanged(task, taskInfo, state, getTaskState(),
                    StepStatus.of("正在申请读写外存储权限",TaskEvent.REQUEST_EXTERNAL_STORAGE)
                    , isForced());
            if (!shouldContinue(callback, task, taskInfo, state)) {
                return state;
            }
            boolean grant = waitForStoragePermission();
            if (!grant) {
                // The stop message is sent only while still active; a task stopped during the wait
                // returns silently.
                if(isActive()){
                    callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                            StepStatus.stop("没有外存储读写权限,任务停止",TaskEvent.ERROR)
                            , isForced());
                }

                return state;
            }
        }

        if (!isActive()) {
            return state;
        }

        // Success is reported even when storage permission was already held before this step.
        callback.onStepStatusChanged(task, taskInfo, state,getTaskState(),
                StepStatus.of("申请读写外存储权限成功",TaskEvent.REQUEST_EXTERNAL_STORAGE_SUCCESS)
                , isForced());
        if (!shouldContinue(callback, task, taskInfo, state)) {
            return state;
        }

        return state;
    }

    /**
     * Null until the permission callback fires; the callback sets true whatever the results are,
     * so it only signals that an answer arrived.
     */
    private Boolean storagePermissionGranted = null;

    private boolean waitForStoragePermission() {
        PermissionHelper.getInstance().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).setCallback(new PermissionCallback2() {
            @Override
            public void onPermissionsResult(List<PermissionState> states) {
                storagePermissionGranted = true;
            }
        });
        // The loop ends on a grant, on the task stopping, or on any callback result.
        while (!PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isActive() && storagePermissionGranted == null) {
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The result comes from the actual permission, so a denied request returns false even
        // after the callback fired.
        return PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isUsageStatsSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        return AppUtils.hasUsageAccess();
    }

    private boolean ensureUsageAccess() {
        boolean ret = true;
        if (isUsageStatsSupported()) {
            return true;
        }

        // Opens settings, waits for the host app to lose the top, then waits for it to return, and
        // finally re-checks access.
        openUsageAccessSettings();
        ret = waitWhileBusy();
        if (!ret) {
            return false;
        }

        ret = waitUntilAvailable();
        if (!ret) {
            return false;
        }

        ret = isUsageStatsSupported();
        ret = ret && isActive();
        return ret;
    }

    private void openUsageAccessSettings() {
        Activity activity = ActivityTracker.getTopActivity();
        if (null == activity) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        final PackageManager pm = ActivityTracker.getApplicationContext().getPackageManager();
        // The screen is launched only if something resolves the intent; request code 9527 is not
        // read in this class.
        if (null != pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.startActivityForResult(intent, 9527);
        }
    }

    private boolean waitWhileBusy() {
        // Loops while the host app is on top, that is, until the settings screen takes the
        // foreground.
        while (ActivityTracker.isTopActive() && isActive()) {
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    private boolean waitUntilAvailable() {
        // Loops until the host app is back on top after the user leaves settings.
        while (!ActivityTracker.isTopActive() && isActive()) {
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    private void requestFloatingWindow() {
        // A true result from requestOverlayPermission sets the flag, which ends the loop, and a
        // false result breaks it, so each call opens the screen at most once.
        while (!hasOverlayPermission() && isActive() && !hasRequestedFloating) {

            hasRequestedFloating = requestOverlayPermission();
            if (!hasRequestedFloating) {
                break;
            }
        }
    }

    private boolean hasOverlayPermission() {
        // Below Android M the overlay permission is treated as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || android.provider.Settings.canDrawOverlays(getContext());
    }

    private boolean requestOverlayPermission() {
        Activity activity = ActivityTracker.getTopActivity();
        if (null == activity) {
            return false;
        }

        boolean ret = false;
        final PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // When no settings activity resolves, ret stays false, so the flag stays false and a later
        // run may try again.
        if (null != pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // The package URI opens the overlay page for this app directly rather than the general
            // list.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 9526);
            ret = waitWhileBusy();
            if (!ret) {
                return false;
            }
            ret = waitUntilAvailable();
            if (!ret) {
                return false;
            }
        }

        return ret;
    }

    @Override
    protected String getTag() {
        return "PermissionCheckAction";
    }
}
