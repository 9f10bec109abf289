/*
 * Callback that receives a list of permission states as its result.
 */
package com.yj.mcsdk.permission;

import java.util.List;

public interface PermissionCallback2 {
    void onPermissionsResult(List<PermissionState> results);
}
