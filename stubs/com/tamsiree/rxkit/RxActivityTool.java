// Stand-in for RxTool's RxActivityTool (com.tamsiree.rxkit): finishes the app's activities and ends the process.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RxActivityTool {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static boolean tracking;

    private RxActivityTool() {
    }

    static void track(Application app) {
        if (tracking) return;
        tracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void addActivity(Activity activity) {
        if (!ACTIVITIES.contains(activity)) ACTIVITIES.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) activity.finish();
        }
        ACTIVITIES.clear();
    }

    /** Finishes every activity (the given one too, when it is one) and kills the process. */
    public static void AppExit(Context context) {
        if (context instanceof Activity) addActivity((Activity) context);
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
