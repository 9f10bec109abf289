/*
 * Makes sure the device grants what an ASO task needs, in a fixed order: usage access, the overlay
 * permission, then external storage write access. Lack of usage access or of storage access ends
 * the run with an error; an overlay request that fails is reported but the run goes on. Each
 * request opens a system screen or permission prompt and then polls every 200 ms on this object's
 * monitor until the user returns or the task stops. The static hasRequestedFloating flag is shared
 * by all instances and kept in global prefs, so the overlay screen is opened at most once across
 * tasks; the step and result are kept in per-task prefs.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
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

public class PermissionCheckAction extends TaskBase<AsoTaskInfo, TaskInfoHolder> {

    private final static String KEY_STEP = "aso_key_step", KEY_HAS_REQUEST_FLOATING = "aso_key_has_request_floating";
    private int step;
    private static boolean hasRequestedFloating;

    @Override
    protected String getTag() {
        return "PermissionCheckAction";
    }

    @Override
    protected boolean canRun(AsoTaskInfo param, TaskInfoHolder result) {
        // On the first restored run, runs only if the task has reached at least the saved step.
        return super.canRun(param, result) && hasUsageAccess() && (!isStepCheckEnabled() || param.getCurrentStep() >= step);
    }

    @Override
    protected boolean isValid(TaskInfoHolder info) {
        // A saved result counts as valid only while usage access is still granted, so revoking it
        // forces this action to run again.
        return info != null && hasUsageAccess() && isActive();
    }

    @Override
    protected void saveState(Task task, AsoTaskInfo param, TaskInfoHolder result, boolean isCompleted) {
        // Three separate commits: result and step go to the task's prefs, the overlay flag to the
        // global prefs shared across tasks.
        getPrefs().edit().putSerializable(getTag(), result).commit();
        getPrefs().edit().putInt(KEY_STEP, step).commit();
        getGlobalPrefs().edit().putBoolean(KEY_HAS_REQUEST_FLOATING, hasRequestedFloating).commit();
    }

    @Override
    protected TaskInfoHolder restoreState(Task task, AsoTaskInfo param) {
        step = getPrefs().getInt(KEY_STEP, 0);
        // When this DeviceInfoUtils check is true, the saved overlay flag is not reloaded and the
        // in-memory static value is kept.
        if(!DeviceInfoUtils.isXiaomi()) {
            hasRequestedFloating = getGlobalPrefs().getBoolean(KEY_HAS_REQUEST_FLOATING, false);
        }
        return (TaskInfoHolder) getPrefs().getSerializable(getTag(), null);
    }

    @Override
    protected TaskInfoHolder execute(AsoTaskInfo param, TaskInfoHolder result, Task task, StepCallback<AsoTaskInfo, TaskInfoHolder> callback) {
        if (param == null) return null;

        if (!shouldContinue(callback, task, param, result)) return result;

        if (result == null) result = new TaskInfoHolder();
        if (isStepCheckEnabled()) {
            // A first restored run takes its step from the task info rather than from the value
            // read in restoreState; a later run keeps the newer saved step.
            step = param.getCurrentStep();
        }
        result.setInfo(param);
        if (!isActive()) return result;
        if (!shouldContinue(callback, task, param, result)) return result;


        // 1. 申请应用分析使用情况,失败应停止
        if(!hasUsageAccess()){
            callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("正在申请应用查看使用情况权限", AsoStepID.REQUEST_USAGE), shouldNotify());
            if (!shouldContinue(callback, task, param, result)) return result;
            boolean granted = ensureUsageAccess();
            if (!isActive()) return result;
            if (!shouldContinue(callback, task, param, result)) return result;
            if (!granted) {
                callback.onStepStatusChanged(task, param, result, getStepInfo(),  StepStatus.error("应用查看使用情况权限申请失败，任务停止", AsoStepID.ERROR), shouldNotify());
                return result;
            } else {
                callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("申请应用查看使用情况权限成功", AsoStepID.REQUEST_USAGE_SUCCESS), shouldNotify());
                if (!shouldContinue(callback, task, param, result)) return result;
            }
        }

        // 2. 申请悬浮窗权限
        if(!canDrawOverlays() && !hasRequestedFloating) {
            callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("正在申请悬浮窗权限", AsoStepID.REQUEST_FLOATING), shouldNotify());
            if (!shouldContinue(callback, task, param, result)) return result;
            requestOverlayPermission();
            // Success or failure is only reported; either way the run goes on to the storage step.
            if(canDrawOverlays()){
                callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("申请悬浮窗权限成功", AsoStepID.REQUEST_FLOATING_SUCCESS),shouldNotify());
            } else {
                callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.failure("申请悬浮窗权限失败", AsoStepID.ERROR), shouldNotify());
            }
        }

        // 3. 申请外存储权限
        if (!shouldContinue(callback, task, param, result)) return result;
        if (!PermissionHelper.isPermissionGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("正在申请读写外存储权限", AsoStepID.REQUEST_EXTERNAL_STORAGE), shouldNotify());
            if (!shouldContinue(callback, task, param, result)) return result;
            if (!requestStoragePermission()) {
                // The error is reported only while the task is still active, so a stopped task
                // ends quietly.
                if (isActive()) callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.error("没有外存储读写权限,任务停止", AsoStepID.ERROR), shouldNotify());
                return result;
            }
        }
        if (!isActive()) return result;
        // Also reported when storage access was already granted and no prompt was shown.
        callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("申请读写外存储权限成功", AsoStepID.REQUEST_EXTERNAL_STORAGE_SUCCESS), shouldNotify());
        if (!shouldContinue(callback, task, param, result)) return result;

        return result;
    }

    // 申请写存储权限
    private boolean requestStoragePermission() {
        // The callback marks that any result came back, whatever the permission states it carries;
        // the grant itself is read from PermissionHelper.
        PermissionHelper.getInstance().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).setCallback(new PermissionCallback2() {
            @Override
            public void onPermissionsResult(List<PermissionState> permissionStates) {
                storagePermissionGranted = true;
            }
        });

        // Ends on a grant, on the task stopping, or once the callback has fired; an interrupt is
        // only logged.
        while (!PermissionHelper.isPermissionGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isActive() && storagePermissionGranted == null) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return PermissionHelper.isPermissionGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Null until the storage permission callback fires, after which the wait loop in
     * requestStoragePermission stops polling.
     */
    private Boolean storagePermissionGranted = null;

    /**
     * 申请使用情况权限
     * @return 是否授权成功
     */
    private boolean ensureUsageAccess() {
        if(!hasUsageAccess()){
            openUsageAccessSettings();
            // 等待系统设置面板打开
            if (!waitWhileBusy()) return false;
            // 等待用户操作完成
            if (!waitUntilReady()) return false;

            // 返回后，再次校验权限
            if (hasUsageAccess() && isActive()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Polls every 200 ms until ActivityTracker.isTopActive() reports true, i.e. the user is back
     * from the settings screen; returns false if the task stopped meanwhile.
     */
    private boolean waitUntilReady() {
        while (!ActivityTracker.isTopActive() && isActive()) {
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
     * The inverse wait: polls while isTopActive() is still true, until the settings screen has
     * opened over the app.
     */
    private boolean waitWhileBusy() {
        while (ActivityTracker.isTopActive() && isActive()) {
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

    private void requestOverlayPermission() {
        // Stops when the settings screen cannot be opened, leaving the flag unset for a later run.
        while (!canDrawOverlays() && isActive() && !hasRequestedFloating) {
            hasRequestedFloating = openOverlaySettings();
            if (!hasRequestedFloating) {
                break;
            }
        }
    }

    // 使用情况
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean hasUsageAccess() {
        // Below KitKat this is always false, which also makes canRun and isValid false on those
        // versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppUtils.hasUsageAccess();
    }

    private void openUsageAccessSettings(){
        Activity activity = ActivityTracker.getTopActivity();
        // Without a top activity nothing is opened; ensureUsageAccess's waits and re-check then
        // decide the outcome.
        if(activity == null) return;
        final Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Resolving first avoids starting an intent that no activity handles; 9527 is the request
        // code used here.
        ResolveInfo resolveInfo = ActivityTracker.getApplicationContext().getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            activity.startActivityForResult(intent, 9527);
        }
    }

    // 可以绘制在其他应用之上
    @TargetApi(Build.VERSION_CODES.M)
    private boolean canDrawOverlays(){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getContext());
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean openOverlaySettings() {
        Intent intent;
        Activity activity = ActivityTracker.getTopActivity();
        if(activity == null) return false;

        PackageManager packageManager = activity.getPackageManager();
        intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // The package: URI points the settings screen at this host app's own entry.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 9526);
            if (!waitWhileBusy()) return false;
            if (!waitUntilReady()) return false;
            return true;
        }
        return false;
    }

}
