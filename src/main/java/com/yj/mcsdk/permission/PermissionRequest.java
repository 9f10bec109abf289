/*
 * Drives one permission request through a support-library PermissionFragment. It has the same
 * interceptor and callback modes as the legacy request, but it always goes through the fragment's
 * requestPermissions. In interceptor mode, requestNext asks for one permission at a time and
 * onPermissionsResult either continues or completes. In callback mode, the whole array is sent
 * once and a list of states is delivered. The requesting flag and index carry state between these
 * calls, and the fragment's onComplete ends each run.
 */
package com.yj.mcsdk.permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest implements PermissionRequest2 {

    private final int requestCode;
    private final PermissionFragment fragment;
    private final String[] permissions;
    /**
     * True between sending a request and receiving its result; resume checks it to avoid a
     * duplicate request.
     */
    private boolean requesting = false;

    private PermissionCallback interceptor;
    private PermissionCallback2 callback;
    /**
     * Number of permissions started in interceptor mode; index - 1 is the one awaiting an answer.
     */
    private int index = 0;

    PermissionRequest(int requestCode, PermissionFragment fragment, String... permissions) {
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    boolean isRequesting() {
        return requesting;
    }

    @Override
    public void setInterceptor(PermissionCallback callback) {
        // Only the first of interceptor or callback takes effect, and only a non-null one enqueues
        // the request.
        if (this.callback != null) return;
        this.interceptor = callback;
        if (callback == null) return;
        fragment.enqueueRequest(this);
    }

    @Override
    public void setCallback(PermissionCallback2 callback) {
        if (this.interceptor != null) return;
        this.callback = callback;
        if (callback == null) return;
        fragment.enqueueRequest(this);
    }

    void onPermissionsResult(String[] permissions, int[] grantResults) {
        // Cleared first so that a requestNext triggered from shouldContinue can set it again.
        requesting = false;
        if (interceptor != null) {
            if (permissions.length > 0 && grantResults.length > 0) {
                String permission = permissions[0];
                // Position index - 1 is the permission just answered; for example, with two
                // permissions the second answer reports position 1 of 2.
                PermissionState state = new PermissionState(permission, index - 1, this.permissions.length, grantResults[0] == PackageManager.PERMISSION_GRANTED, PermissionHelper.canRequestPermissions(fragment.getActivity(), permission));
                if (interceptor.shouldContinue(state))
                    //should request next
                    requestNext();
                else {
                    //should complete
                    index = 0;
                    // Resetting index makes a later resume restart from the first permission.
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
        // An empty permission list completes at once in both modes.
        if (permissions.length == 0) {
            fragment.onComplete();
            return;
        }
        if (interceptor != null) {
            // Past the last permission, the run completes without asking shouldContinue again.
            if (index >= permissions.length) {
                fragment.onComplete();
                return;
            }
            index++;
            // A granted permission skips the system prompt and is reported as a grant straight
            // away.
            if (fragment.isPermissionGranted(permissions[index - 1]))
                onPermissionsResult(new String[]{permissions[index - 1]}, new int[]{PackageManager.PERMISSION_GRANTED});
            else
                fragment.requestPermissions(new String[]{permissions[index - 1]}, requestCode);
        } else if (callback != null) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
