/*
 * Starts a permission request with either a per-step interceptor or one batch callback.
 */
package com.yj.mcsdk.permission;

public interface PermissionRequest2 {
    void setInterceptor(PermissionCallback callback);
    void setCallback(PermissionCallback2 callback);
}
