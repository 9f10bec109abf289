/*
 * Secures three permissions in order for the CPA task: usage access, drawing overlays, and writing
 * external storage. For each missing one, execute reports progress and sends the user to the
 * matching settings screen or runtime request. It then polls every 200 ms until this app is on top
 * again, the permission shows up, or the task stops. Missing usage access or storage permission
 * ends the step with an error, while a failed overlay request only gives a warning. A completed
 * overlay request is remembered in a static flag that is saved to global prefs, so later runs skip
 * asking again.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.permission.PermissionCallback2;
import com.yj.mcsdk.permission.PermissionHelper;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.DeviceInfoUtils;

import java.util.List;

/**
 * <b> 类描述：</b><br>
 * 检查并申请使用情况访问、悬浮窗及外存储读写权限。<br><br>
 */
public class PermissionCheckAction extends TaskBase<CpaTaskInfo, PermissionState> {

    /**
     * Static, so every instance in the process shares it; it takes requestOverlayPermission's
     * result and is persisted to global prefs in saveState.
     */
    private static boolean floatingPermissionRequested = false;
    /**
     * Restored from "cpa_key_step", replaced by the task's current step when step checking is on,
     * and compared with that step in canRun.
     */
    private int currentStep;

    //外存储授权返回结果
    private Boolean externalStorageGranted = null;

    @Override
    protected boolean isValid(PermissionState obj) {
        // Validity comes from isStateValid: a record exists, usage access is held, and the task is
        // active.
        return isStateValid((PermissionState) obj);
    }

    @Override
    protected void saveState(Task task, CpaTaskInfo taskInfo, PermissionState state, boolean okState) {
        // Record and step go to this step's prefs and the overlay flag to the global prefs, each
        // with its own synchronous commit.
        getPrefs().edit().putSerializable(getTag(), state).commit();//存储最新信息
        getPrefs().edit().putInt("cpa_key_step", currentStep).commit();
        getGlobalPrefs().edit().putBoolean("cpa_key_has_request_floating", floatingPermissionRequested).commit();
    }

    @Override
    protected PermissionState loadState(Task task, CpaTaskInfo taskData) {
        currentStep = getPrefs().getInt("cpa_key_step", 0);
        // On Xiaomi devices the stored overlay flag is not reloaded, so the in-memory static value
        // is kept (false in a fresh process).
        if (!DeviceInfoUtils.isXiaomi()) {
            floatingPermissionRequested = getGlobalPrefs().getBoolean("cpa_key_has_request_floating", false);
        }
        // Null when nothing was saved; execute then creates a new PermissionState.
        return (PermissionState) getPrefs().getSerializable(getTag(), null);
    }

    @Override
    protected PermissionState execute(CpaTaskInfo taskData, PermissionState state, Task task, StepCallback<CpaTaskInfo, PermissionState> callback) {
        // A null task info ends the step without a state.
        if (null == taskData) return null;
        if (!shouldContinue(callback, task, taskData, state)) return state;
        if (null == state) state = new PermissionState();
        // With step checking on, the saved step follows the task's current step, and saveState
        // then persists it.
        if (isStepCheckEnabled()) {
            currentStep = taskData.getCurrentStep();
        }
        // The state always points to the latest task info, even when it was restored from prefs.
        state.setTaskInfo(taskData);

        // A stopped task or a refusal from shouldContinue returns the state before any permission
        // work starts.
        if (!isActive()) return state;
        if (!shouldContinue(callback, task, taskData, state)) return state;

        //Check if we have usage permission.
        if (!hasUsageAccessPermission()) {
            callback.onStepStatusChanged(
                    task, taskData, state, getStepIndex(),
                    StepStatus.progress("正在申请应用查看使用情况权限", CpaStepID.REQUEST_USAGE),
                    getStepCount()
            );

            if (!shouldContinue(callback, task, taskData, state)) return state;

            //Request usage permission.
            boolean isGautPermission = requestUsageAccess();
            // requestUsageAccess blocks until the user has left and come back; the activity check
            // comes first, so a stopped task sends no error status.
            if (!isActive()) return state;//can not proceed any more
            if (!shouldContinue(callback, task, taskData, state)) return state;

            // Without usage access the step reports an error and stops, and the later permissions
            // are not requested.
            if (!isGautPermission) {
                callback.onStepStatusChanged(
                        task, taskData, state, getStepIndex(),
                        StepStatus.error("应用查看使用情况权限申请失败，任务停止", CpaStepID.ERROR),
                        getStepCount()
                );
                return state;
            }

            callback.onStepStatusChanged(
                    task, taskData, state, getStepIndex(),
                    StepStatus.progress("申请应用查看使用情况权限成功", CpaStepID.REQUEST_USAGE_SUCCESS),
                    getStepCount()
            );
            if (!shouldContinue(callback, task, taskData, state)) return state;
        }

        //Check if we have floating permission for Android 6.0+.
        if (!canDrawOverlays() && !floatingPermissionRequested) {
            // Only entered when overlays are off and no completed request is recorded; below API
            // 23 canDrawOverlays is always true, so this branch never runs there.
            callback.onStepStatusChanged(
                    task, taskData, state, getStepIndex(),
                    StepStatus.progress("正在申请悬浮窗权限", CpaStepID.REQUEST_FLOATING),
                    getStepCount()
            );
            if (!shouldContinue(callback, task, taskData, state)) return state;

            // Returns after one settings round trip, or at once if the request could not be made.
            waitForOverlayPermission();

            if (canDrawOverlays()) {
                callback.onStepStatusChanged(
                        task, taskData, state, getStepIndex(),
                        StepStatus.progress("申请悬浮窗权限成功", CpaStepID.REQUEST_FLOATING_SUCCESS),
                        getStepCount()
                );
            } else {
                // Overlay failure is only a warning: the step still goes on to the storage
                // permission.
                callback.onStepStatusChanged(
                        task, taskData, state, getStepIndex(),
                        StepStatus.warning("申请悬浮窗权限失败", CpaStepID.ERROR),
                        getStepCount()
                );
            }
        }


        if (!shouldContinue(callback, task, taskData, state)) return state;

        //申请外存储权限
        if (!PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onStepStatusChanged(
                    task, taskData, state, getStepIndex(),
                    StepStatus.progress("正在申请读写外存储权限", CpaStepID.REQUEST_EXTERNAL_STORAGE),
                    getStepCount()
            );

            if (!shouldContinue(callback, task, taskData, state)) return state;

            // Fails when the permission is still missing after the wait; the error status is shown
            // only while the task is active, so a stopped task ends quietly.
            if (!waitForExternalStoragePermission()) {
                if (isActive()) {//如果是有权限校验失败，显示错误状态
                    callback.onStepStatusChanged(
                            task, taskData, state, getStepIndex(),
                            StepStatus.error("没有外存储读写权限,任务停止", CpaStepID.ERROR),
                            getStepCount()
                    );
                }
                return state;
            }
        }

        if (!isActive()) return state;//can not proceed any more

        // Sent whether the storage permission was already held or was just granted.
        callback.onStepStatusChanged(
                task, taskData, state, getStepIndex(),
                StepStatus.progress("申请读写外存储权限成功", CpaStepID.REQUEST_EXTERNAL_STORAGE_SUCCESS),
                getStepCount()
        );

        if (!shouldContinue(callback, task, taskData, state)) return state;

        // The same state is returned whether or not shouldContinue allows going on.
        return state;
    }

    /**
     * Starts the runtime request, then polls every 200 ms until the permission is held, the task
     * stops, or the callback has set externalStorageGranted. The callback sets the flag to true
     * whatever the results say, so it only marks that a result arrived. The return value is read
     * again from PermissionHelper and not from the flag.
     */
    private boolean waitForExternalStoragePermission() {
        PermissionHelper.getInstance()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallback(
                        new PermissionCallback2() {
                            @Override
                            public void onPermissionsResult(List<com.yj.mcsdk.permission.PermissionState> permissionResults) {
                                //设置授权标识
                                externalStorageGranted = true;
                            }
                        }
                );
        while (!PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isActive() && externalStorageGranted == null) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Request user usage access.
     *
     * @return Returns true if the user grant access on setting, otherwise false.
     */
    private boolean requestUsageAccess() {
        // Access that is already granted skips the settings screen.
        boolean isGranted = hasUsageAccessPermission();
        if (!isGranted) {
            // The chain that follows stops at the first false: the user leaves this app, comes
            // back, access is checked again, and the task must still be active.
            openUsageAccessSettings();

            //Wait until user back to task manager.
            isGranted = waitUntilManagerNotReady()
                    && waitUntilManagerReady()
                    && hasUsageAccessPermission()
                    && isActive();
        }

        return isGranted;
    }

    /**
     * Polls every 200 ms until this app is on top again; it returns false if the task stopped
     * instead.
     */
    private boolean waitUntilManagerReady() {
        while (!ActivityTracker.isTopActive() && isActive()) {
            //Check if we're still top when each on time delayed.
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    /**
     * @return 是否在任务运行期间内
     */
    private boolean waitUntilManagerNotReady() {
        // Polls every 200 ms while this app is still on top, until the opened screen takes over;
        // false means the task stopped.
        while (ActivityTracker.isTopActive() && isActive()) {
            //Check if we're still top when each on time delayed.
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    private void waitForOverlayPermission() {
        // Stops as soon as the permission is held, the task stops, or one request has been made; a
        // failed request (false) also returns, leaving the flag unset for a later run.
        while (!canDrawOverlays() && isActive()) {
            if (floatingPermissionRequested) {
                return;
            }

            // One settings round trip per pass, and its result becomes the flag, so only a
            // completed round trip counts as requested.
            floatingPermissionRequested = requestOverlayPermission();
            if (!floatingPermissionRequested) {
                return;
            }
        }
    }

    /**
     * Needs the base check and usage access already held. With step checking on, the task's
     * current step must also be at least the saved one. Example: saved 2 with the task at 1 gives
     * false.
     */
    @Override
    protected boolean canRun(CpaTaskInfo data, PermissionState state) {
        //检查任务是否存在,权限是否存在,如果已经进行到后面的步骤了,这一步就不再跑了
        return super.canRun(data, state)
                && hasUsageAccessPermission()
                && (!isStepCheckEnabled() || data.getCurrentStep() >= currentStep);
    }

    /**
     * The record's contents are not examined; only its presence, usage access and an active task
     * matter.
     */
    protected boolean isStateValid(PermissionState data) {
        //检查任务缓存/任务信息/授权是否存在及合法
        return (null != data)
                && hasUsageAccessPermission()
                && isActive();
    }

    /**
     * Check if the user granted usage permission..
     *
     * @return Returns true if the permission is granted, otherwise false.
     */
    private boolean hasUsageAccessPermission() {
        // On API levels below 19 this stays false, so usage access always counts as missing there.
        boolean isGranted = false;
        if (Build.VERSION.SDK_INT >= 19) { //Usage access is only checked on API 19 or newer.
            isGranted = AppUtils.hasUsageAccess();
        }
        return isGranted;
    }

    /**
     * Open usage access settings page for user to grant usage permission.
     */
    private void openUsageAccessSettings() {
        // Without a top activity to launch from, nothing is opened and the caller's waits decide
        // the outcome.
        Activity activity = ActivityTracker.getTopActivity();
        if (null == activity) return;
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        PackageManager pm = ActivityTracker.getApplicationContext().getPackageManager();
        // The settings screen is started only if an activity resolves the intent, which avoids
        // ActivityNotFoundException on devices without it.
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            final int requestCode = 9527;
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Check if we have floating permission to draw an overlay over the screen.
     *
     * @return Returns true if the floating permission is granted, otherwise false.
     */
    private boolean canDrawOverlays() {
        // Below Android 6.0 (API 23), overlay drawing is treated as granted without asking.
        boolean isGranted = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || Settings.canDrawOverlays(getContext());
        return isGranted;
    }

    /**
     * True only when the settings screen was launched and the user left and came back while the
     * task stayed active; no top activity or no resolving screen gives false.
     */
    private boolean requestOverlayPermission() {
        Activity activity = ActivityTracker.getTopActivity();
        if (null == activity) return false;

        PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

        boolean isActive = false;
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // The package: URI points the settings screen at this app's own entry.
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            final int requestCode = 9526;
            activity.startActivityForResult(intent, requestCode);
            if (waitUntilManagerNotReady() && waitUntilManagerReady())
                isActive = true;
        }
        return isActive;
    }

    @Override
    protected String getTag() {
        // Also the prefs key of the saved PermissionState.
        return "PermissionCheckAction";
    }
}
