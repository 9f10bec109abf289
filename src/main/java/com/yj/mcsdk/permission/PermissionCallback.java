/*
 * Decides after each single-permission result whether to request the next one.
 */
package com.yj.mcsdk.permission;

public interface PermissionCallback {
    boolean shouldContinue(PermissionState state);
}
