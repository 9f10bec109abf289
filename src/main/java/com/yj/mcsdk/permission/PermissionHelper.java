/*
 * Entry point for runtime permission requests. A PermissionHelper is bound to either a support or
 * a framework FragmentManager, taken from an activity, a fragment, a manager, or the top activity
 * that ActivityTracker reports. requestPermissions finds or adds a container-less fragment under a
 * shared tag in that manager and asks it to create a request. The caller then starts that request
 * by setting an interceptor or a callback. Static helpers check grants against the application
 * context and tell whether permissions can still be asked for, which the request classes use to
 * fill each PermissionState.
 */
package com.yj.mcsdk.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yj.mcsdk.manager.ActivityTracker;

public class PermissionHelper {
    /**
     * Tag for the helper fragment, shared across instances; it is seeded from the clock and
     * replaced when a different kind of fragment already holds it.
     */
    private static String TAG = String.valueOf(System.currentTimeMillis());

    public static PermissionHelper of(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper of(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public static PermissionHelper of(FragmentManager manager) {
        return new PermissionHelper(manager);
    }

    /**
     * An AppCompatActivity takes the support path through the FragmentActivity constructor; any
     * other Activity uses the framework FragmentManager.
     */
    public static PermissionHelper of(Activity activity) {
        if (activity instanceof AppCompatActivity)
            return new PermissionHelper((AppCompatActivity) activity);
        return new PermissionHelper(activity);
    }

    public static PermissionHelper of2(android.app.Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public static PermissionHelper of2(android.app.FragmentManager manager) {
        return new PermissionHelper(manager);
    }

    /**
     * Throws, with a message saying no suitable Activity exists, when ActivityTracker has no top
     * activity.
     */
    public static PermissionHelper fromTopActivity() {
        Activity topActivity = ActivityTracker.getTopActivity();
        if (topActivity == null) throw new RuntimeException("没有合适的Activity");
        return of(topActivity);
    }

    /**
     * 检查是否已有权限。
     */
    public static boolean isPermissionGranted(String permission) {
        // Checked against the application context, so no activity is needed.
        return ContextCompat.checkSelfPermission(ActivityTracker.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    // fromTopActivity, isPermissionGranted, requestPermissions 的其他名字
    public static PermissionHelper getInstance() {
        return fromTopActivity();
    }

    public static boolean hasPermission(String permission) {
        return isPermissionGranted(permission);
    }

    public static boolean isPermissionGrant(String permission) {
        return isPermissionGranted(permission);
    }

    public PermissionRequest2 request(String... permissions) {
        return requestPermissions(permissions);
    }

    /**
     * Each constructor sets one of these and nulls the other; requestPermissions tests
     * supportManager for null to choose the path.
     */
    private final FragmentManager supportManager;
    private final android.app.FragmentManager frameworkManager;

    private PermissionHelper(FragmentActivity activity) {
        this.supportManager = activity.getSupportFragmentManager();
        this.frameworkManager = null;
    }

    private PermissionHelper(Activity activity) {
        this.supportManager = null;
        this.frameworkManager = activity.getFragmentManager();
    }

    private PermissionHelper(Fragment fragment) {
        this.supportManager = fragment.getChildFragmentManager();
        this.frameworkManager = null;
    }

    private PermissionHelper(android.app.Fragment fragment) {
        // Framework fragments have child managers only from API 17; before that, the fragment's
        // own manager is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            this.frameworkManager = fragment.getChildFragmentManager();
        else this.frameworkManager = fragment.getFragmentManager();
        this.supportManager = null;
    }

    private PermissionHelper(FragmentManager manager) {
        this.supportManager = manager;
        this.frameworkManager = null;
    }

    private PermissionHelper(android.app.FragmentManager manager) {
        this.frameworkManager = manager;
        this.supportManager = null;
    }

    private PermissionFragment findSupportFragment() {
        Fragment fragment = supportManager.findFragmentByTag(TAG);
        PermissionFragment requestFragment;
        if (fragment == null) {
            requestFragment = new PermissionFragment();
            // commitAllowingStateLoss avoids an exception when the host has already saved its
            // state.
            supportManager.beginTransaction().add(requestFragment, TAG).commitAllowingStateLoss();
        } else if (fragment instanceof PermissionFragment) {
            requestFragment = (PermissionFragment) fragment;
        } else {
            // Another fragment type owns the tag, so a fresh timestamp tag is taken and the new
            // fragment does not collide with it.
            TAG = String.valueOf(System.currentTimeMillis());
            requestFragment = new PermissionFragment();
            supportManager.beginTransaction().add(requestFragment, TAG).commitAllowingStateLoss();
        }
        return requestFragment;
    }

    private LegacyPermissionFragment findFragment() {
        android.app.Fragment fragment = frameworkManager.findFragmentByTag(TAG);
        LegacyPermissionFragment requestFragment;
        if (fragment == null) {
            requestFragment = new LegacyPermissionFragment();
            frameworkManager.beginTransaction().add(requestFragment, TAG).commitAllowingStateLoss();
        } else if (fragment instanceof LegacyPermissionFragment) {
            requestFragment = (LegacyPermissionFragment) fragment;
        } else {
            TAG = String.valueOf(System.currentTimeMillis());
            requestFragment = new LegacyPermissionFragment();
            frameworkManager.beginTransaction().add(requestFragment, TAG).commitAllowingStateLoss();
        }
        return requestFragment;
    }

    /**
     * Uses the framework fragment whenever supportManager is null and otherwise the support one;
     * each call reuses the fragment already under TAG if there is one.
     */
    public PermissionRequest2 requestPermissions(String... permissions) {
        if (supportManager == null) {
            //framework层
            return findFragment().createRequest(permissions);
        } else {
            //support包
            return findSupportFragment().createRequest(permissions);
        }
    }

    /**
     * 检查是否已有权限。
     */
    private static boolean isGranted(Activity activity, String permission) {
        // Below API 23 permissions are granted at install, so they count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 权限是否被系统策略撤销。
     */
    private static boolean isRevokedByPolicy(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return activity.getPackageManager().isPermissionRevokedByPolicy(permission, activity.getPackageName());
        return false;
    }

    private boolean isPermissionRevoked(String permission) {
        if (supportManager == null) {
            //framework层
            return findFragment().isPermissionGranted(permission);
        } else {
            //support包
            return findSupportFragment().isPermissionRevoked(permission);
        }
    }

    /**
     * 这些权限是否仍可申请（没有被拒绝且不再提示）。
     */
    static boolean canRequestPermissions(Activity activity, String... permissions) {
        // With no activity the answer is false; below API 23 every permission counts as askable.
        if (activity == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For example, with A granted and B denied without a rationale, the loop passes A and
            // returns false at B.
            for (String permission : permissions) {
                //如果 未给权限 并且 shouldShow…… 返回false，那么不需要申请了。
                if (isGranted(activity, permission) || activity.shouldShowRequestPermissionRationale(permission))
                    continue;
                else return false;
            }
        }
        return true;
    }
}
