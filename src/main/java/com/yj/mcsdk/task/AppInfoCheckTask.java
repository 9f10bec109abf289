/*
 * Reports whether the shared user session holds both a user id and an app id, and accepts a value
 * only when it is a non-null true that the base check also passes.
 */
package com.yj.mcsdk.task;

import android.text.TextUtils;

import com.yj.mcsdk.manager.UserSession;

public class AppInfoCheckTask extends TaskBase<String, Boolean> {
    @Override
    protected boolean verify(Object input) {
        return verifyBoolean((Boolean) input);
    }

    @Override
    protected Boolean execute(String input, Boolean extra, Task task, StepCallback<String, Boolean> callback) {
        return !TextUtils.isEmpty(UserSession.getInstance().getUserId()) && !TextUtils.isEmpty(UserSession.getInstance().getAppId());
    }

    protected boolean verifyBoolean(Boolean input) {
        return super.verify(input) && input != null && input.booleanValue();
    }
}
