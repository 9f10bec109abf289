/*
 * Drives one permission request through a LegacyPermissionFragment in one of two modes. With an
 * interceptor, permissions are asked one at a time: each result becomes a PermissionState passed
 * to shouldContinue, and true moves on while false or the end of the list completes. With a
 * callback, all permissions go out in one system request and a single list of states comes back.
 * Setting either one enqueues the request on the fragment, and resume starts it unless one is
 * already in flight.
 */
package com.yj.mcsdk.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class LegacyPermissionRequest implements PermissionRequest2 {
    private final int requestCode;
    private final LegacyPermissionFragment fragment;
    private final String[] permissions;
    /**
     * Set while a system request is outstanding so resume does not start a second one; cleared
     * when a result arrives.
     */
    private boolean requesting = false;

    private PermissionCallback interceptor;
    private PermissionCallback2 callback;
    /**
     * Counts the permissions already started in interceptor mode, so it points one past the
     * permission in flight.
     */
    private int index = 0;

    LegacyPermissionRequest(int requestCode, LegacyPermissionFragment fragment, String... permissions) {
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    boolean isRequesting() {
        return requesting;
    }

    @Override
    public void setInterceptor(PermissionCallback callback) {
        // Interceptor and callback exclude each other; a null interceptor is stored but not
        // enqueued.
        if (this.callback != null) return;
        this.interceptor = callback;
        if (callback == null) return;
        fragment.enqueue(this);
    }

    @Override
    public void setCallback(PermissionCallback2 callback) {
        if (this.interceptor != null) return;
        this.callback = callback;
        if (callback == null) return;
        fragment.enqueue(this);
    }

    void onPermissionsResult(String[] permissions, int[] grantResults) {
        requesting = false;
        if (interceptor != null) {
            if (permissions.length > 0 && grantResults.length > 0) {
                String permission = permissions[0];
                // index - 1 is the position of the permission just answered. For example, with
                // three permissions the first answer arrives with index 1 and reports position 0
                // of 3.
                PermissionState state = new PermissionState(permission, index - 1, this.permissions.length, grantResults[0] == PackageManager.PERMISSION_GRANTED, PermissionHelper.canRequestPermissions(fragment.getActivity(), permission));
                if (interceptor.shouldContinue(state))
                    //should request next
                    requestNext();
                else {
                    //should complete
                    index = 0;
                    // Resetting index lets a later resume start again from the first permission.
                    fragment.onComplete();
                }
            }
        } else if (this.callback != null && permissions.length == grantResults.length) {
            List<PermissionState> states = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                PermissionState state = new PermissionState(permission, i, this.permissions.length, grantResults[i] == PackageManager.PERMISSION_GRANTED, PermissionHelper.canRequestPermissions(fragment.getActivity(), permissions[i]));
                states.add(state);
            }
            callback.onPermissionsResult(states);
            fragment.onComplete();
        }
    }

    void resume() {
        if (requesting) return;
        if (callback == null && interceptor == null) return;
        requestNext();
    }

    void requestNext() {
        requesting = true;
        if (permissions.length == 0) {
            fragment.onComplete();
            return;
        }
        if (interceptor != null) {
            if (index >= permissions.length) {
                fragment.onComplete();
                return;
            }
            index++;
            // An already granted permission is answered locally with a synthetic grant, which
            // feeds straight into the same shouldContinue decision.
            if (fragment.isPermissionGranted(permissions[index - 1]))
                onPermissionsResult(new String[]{permissions[index - 1]}, new int[]{PackageManager.PERMISSION_GRANTED});
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                fragment.requestPermissions(new String[]{permissions[index - 1]}, requestCode);
        } else if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(permissions, requestCode);
        } else if (callback != null) {
            // Below API 23 there is no runtime prompt, so the current grant states are read and
            // reported at once.
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++)
                grantResults[i] = fragment.isPermissionGranted(permissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            onPermissionsResult(permissions, grantResults);
        }
    }
}
