/*
 * Tracks activities of the whole app through lifecycle callbacks registered once in init. It keeps
 * a list ordered newest-created first and a map from each live activity to its last lifecycle
 * state. Both are filled by the callbacks and read by static queries for the top activity, the
 * first activity of a given type, or an activity's state. startActivity builds an intent from the
 * top activity, falling back to the application, and starts it on the main thread.
 */
package com.yj.mcsdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.yj.mcsdk.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @Description: Activity lifecycles
 */
public final class ActivityTracker {

    /**
     * Index 0 holds the most recently created activity that is not yet destroyed. The order
     * follows creation, not which activity is currently resumed.
     */
    private static final List<Activity> activityStack = Collections.synchronizedList(new ArrayList<Activity>());
    /**
     * Holds only the last callback seen, so after onSaveInstanceState an activity reads
     * SAVE_INSTANCE, not STOPPED.
     */
    private static final Map<Activity, ActivityState> activityStates = Collections.synchronizedMap(new ArrayMap<Activity, ActivityState>());
    /**
     * Null until init runs; getApplication, getApplicationContext and getCurrentContext return
     * null before then when no activity is tracked.
     */
    private static volatile Application application = null;

    public enum ActivityState {
        // 初始化
        CREATED,
        // 未获取焦点
        STARTED,
        // 获取焦点
        RESUMED,
        // 失去焦点
        PAUSED,
        // 未显示
        STOPPED,
        // 发生销毁之前，可以被重新唤醒的场合
        SAVE_INSTANCE,
        // 销毁
        DESTROYED
    }

    /**
     * Only the first call registers; later calls return at once, even with a different
     * Application.
     */
    public static void init(Application app) {
        if (application != null) {
            return;
        }
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks.INSTANCE);
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getCurrentContext() {
        Activity activity = getTopActivity();
        return activity == null ? application : activity;
    }

    /**
     * Returns the newest activity that is a BaseActivity, or null.
     */
    public static BaseActivity findBaseActivity() {
        for (Activity activity : activityStack) {
            if (activity instanceof BaseActivity) {
                return (BaseActivity) activity;
            }
        }
        return null;
    }

    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private static LifecycleCallbacks INSTANCE = new LifecycleCallbacks();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Inserting at 0 keeps the newest activity first, which getTopActivity and the find
            // methods rely on.
            activityStack.add(0, activity);
            activityStates.put(activity, ActivityState.CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStates.put(activity, ActivityState.STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityStates.put(activity, ActivityState.RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityStates.put(activity, ActivityState.PAUSED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStates.put(activity, ActivityState.STOPPED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            activityStates.put(activity, ActivityState.SAVE_INSTANCE);
        }

        /**
         * Both entries are dropped, so getState reports DESTROYED for this activity from now on.
         */
        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStates.remove(activity);
            activityStack.remove(activity);
        }
    }

    /**
     * An activity with no entry, including null passed by getTopState when the stack is empty, is
     * reported as DESTROYED.
     */
    public static ActivityState getState(Activity activity) {
        ActivityState activityState = activityStates.get(activity);
        if (activityState == null) {
            return ActivityState.DESTROYED;
        }
        return activityState;
    }

    public static boolean isActivityAlive(Activity activity) {
        return isStateActive(activityStates.get(activity));
    }

    // 根据新建、获取焦点两种状态判断
    private static boolean isStateActive(ActivityState state) {
        // STARTED, PAUSED, STOPPED and SAVE_INSTANCE all count as inactive; for example, an
        // activity paused behind another reads PAUSED and gives false.
        return state == ActivityState.CREATED
                || state == ActivityState.RESUMED;
    }

    public static AppCompatActivity findAppCompatActivity() {
        for (Activity activity : activityStack) {
            if (activity instanceof AppCompatActivity) {
                return (AppCompatActivity) activity;
            }
        }
        return null;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(0);
    }

    public static void finishTopActivity() {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        topActivity.finish();
    }

    /**
     * Compares the exact class, so a subclass of clazz on top gives false.
     */
    public static boolean isTopActivity(Class<? extends Activity> clazz) {
        Activity activity = getTopActivity();
        return activity != null && activity.getClass() == clazz;
    }

    public static ActivityState getTopState() {
        return getState(getTopActivity());
    }

    public static boolean isTopActive() {
        return isStateActive(getTopState());
    }

    /**
     * Calls finish on every tracked activity; entries are removed only through
     * onActivityDestroyed.
     */
    public static void exit() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

    public static void startActivity(Class<? extends Activity> clazz, Bundle bundle) {

        final Context currentContext = getCurrentContext();
        final Intent intent = new Intent(currentContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(currentContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A task step calls this on its worker thread, but an activity that starts another walks
        // its own views, which only the main thread may touch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentContext.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    currentContext.startActivity(intent);
                }
            });
        }
    }


}
