/*
 * Shows a draggable view as a system overlay window tied to one BaseActivity, keeping at most one
 * window per activity in a static map. Nothing happens until enable() is called. After that,
 * attach registers the window, may open the overlay-permission screen and installs a drag handler.
 * show adds the view to the WindowManager the first time and afterwards only toggles its
 * visibility. Every WindowManager and view change is posted through the TaskExecutor group keyed
 * by this window, so detach can destroy that group. Static helpers look up the window for the top
 * activity or for an activity class and show or hide it.
 */
package com.yj.mcsdk.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.event.EventListener;
import com.yj.mcsdk.event.EventTypes;
import com.yj.mcsdk.event.model.Event;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskExecutor;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.ToastHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 对外提供悬浮窗
 */
public class FloatingWindow implements EventListener<Event> {

    private static final String TAG = "FloatingWindow";
    /**
     * Set at the end of attach and cleared only inside the runnable that detach posts, so update,
     * show and hide stay active until that runnable has run.
     */
    private boolean attached = false;
    /**
     * Keyed by activity instance; attach replaces and detaches any window already stored for its
     * activity, and detach removes the entry. The synchronized wrapper makes each single get, put
     * or remove atomic.
     */
    private static Map<Activity, FloatingWindow> map = Collections.synchronizedMap(new HashMap<Activity, FloatingWindow>());
    /**
     * Passed to startActivityForResult and compared with the incoming event type in onEvent, so
     * both must use the same value.
     */
    private int requestCode = 9527;
    private View view;
    private BaseActivity activity;
    /**
     * Offsets from the edge chosen by gravity; every applied drag step writes them back, so the
     * next step adds to the new position.
     */
    private int posX, posY;
    private int gravity;
    private boolean visible = false;
    /**
     * Separates the first show, which adds the view to the WindowManager, from later ones that
     * only set it VISIBLE; hide never removes the view, only sets it GONE.
     */
    private boolean shownBefore = false;
    /**
     * Read from the application at construction, so ActivityTracker.init must have run before
     * create; otherwise getApplication returns null and this initializer throws.
     */
    private WindowManager windowManager = (WindowManager) ActivityTracker.getApplication().getSystemService(Context.WINDOW_SERVICE);
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private ValueAnimator animator;
    private boolean permissionRequired = false;

    /**
     * Static and false until enable(); attach, update, detach, show and hide return at once while
     * it is false.
     */
    private static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    private FloatingWindow(int posX, int posY) {
        this(posX, posY, Gravity.TOP | Gravity.START);
    }

    private FloatingWindow(int posX, int posY, int gravity) {
        this.posX = posX;
        this.posY = posY;
        this.gravity = gravity;
    }

    public static FloatingWindow create(int posx, int posy) {
        return new FloatingWindow(posx, posy);
    }

    public static FloatingWindow create(int posx, int posy, int gravity) {
        return new FloatingWindow(posx, posy, gravity);
    }

    public void setPermissionRequired() {
        this.permissionRequired = true;
    }

    /**
     * Ignored when disabled, already attached or given a null argument. A window already mapped to
     * this activity is detached first; its view removal is posted, so it can finish after this
     * call returns.
     */
    public void attach(BaseActivity activity, View view) {
        if (!enabled) return;
        if (attached) {
            return;
        }
        if (activity == null || view == null) {
            return;
        }
        this.view = view;
        this.activity = activity;
        this.activity.addEventListener(EventTypes.ON_ATTACH, this);
        FloatingWindow window = map.get(activity);
        if (window != null) {
            window.detach();
        }
        map.put(activity, this);
        // Must follow the assignment of this.activity, which it uses for the package name and for
        // startActivityForResult; it only acts if setPermissionRequired was called before attach.
        this.requestOverlayPermission();
        this.setupTouchListener();
        this.attached = true;
        LogUtil.logInfo(TAG,"window attached");
    }

    private void setupTouchListener() {
        view.setOnTouchListener(new View.OnTouchListener() {

            // Never assigned, so it stays 0 and any movement of more than zero pixels counts as a
            // drag.
            int touchSlop;
            int targetX;
            int targetY;
            float startX, startY, deltaX, deltaY;
            float lastRawX, lastRawY;
            float downX, downY;
            private boolean moved = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //最初按下的点
                        moved = false;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaX = event.getRawX() - lastRawX;
                        deltaY = event.getRawY() - lastRawY;
                        // Example: posX 100, last raw x 300, new raw x 312 gives deltaX 12 and
                        // targetX 112. update then sets posX to 112 and lastRawX to 312, so the
                        // next step measures from there.
                        targetX = (int) (posX + deltaX);
                        targetY = (int) (posY + deltaY);
                        // Tests both the total distance from the down point and the step since the
                        // last applied position against touchSlop.
                        moved = Math.abs(event.getRawX() - downX) > touchSlop
                                || Math.abs(event.getRawY() - downY) > touchSlop
                                || Math.abs(deltaY) > touchSlop
                                || Math.abs(deltaX) > touchSlop;
                        if (moved) {
                            update(targetX, targetY);
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                        } else {
                            // Returning false hands this move to the view's own onTouchEvent.
                            return false;
                        }
                }
                // For ACTION_DOWN this is false; for other actions such as ACTION_UP it keeps the
                // flag from the last move. A finished drag therefore consumes the up event before
                // the view's own handler sees it.
                return this.moved;
            }
        });
    }

    private void addToWindow() {
        if (!enabled) return;
        layoutParams.x = posX;
        layoutParams.y = posY;
        // TYPE_APPLICATION_OVERLAY is the overlay type allowed from Android O on; older releases
        // use TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = 1;
        // NOT_FOCUSABLE keeps key input with the activity, and NOT_TOUCH_MODAL lets touches
        // outside the small window reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = gravity;
        windowManager.addView(view, layoutParams);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the position at once, even before the first show, because addToWindow reads posX and
     * posY. The layout change is applied on the main thread.
     */
    public void update(int posX, int posY) {
        if (!enabled) return;
        if (!attached) {
            return;
        }
        this.posY = posY;
        this.posX = posX;

        layoutParams.x = posX;
        layoutParams.y = posY;
        TaskExecutor.getGroup(this).runOnMain(new Runnable() {
            @Override
            public void run() {
                windowManager.updateViewLayout(view, layoutParams);
            }
        });
    }

    public void detach() {
        if (!enabled) return;
        // The entry is removed even when the window is not attached.
        map.remove(activity);
        if (!attached) {
            TaskExecutor.getGroup(this).destroy();
            return;
        }
        TaskExecutor.getGroup(this).runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    attached = false;
                    // A window that was never shown has no parent, so there is nothing to remove.
                    if (null == view.getParent()) {
                        return;
                    }
                    windowManager.removeViewImmediate(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TaskExecutor.getGroup(FloatingWindow.this).destroy();
            }
        });
    }

    public void hide() {
        if (!enabled) return;
        // The overlay check comes first, so without permission the call does nothing even when
        // attached.
        if (!canDrawOverlays()) {
            return;
        }
        if (!attached) {
            return;
        }
        if (!visible) {
            return;
        }
        TaskExecutor.getGroup(this).runOnMain(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                visible = false;
            }
        });
    }

    public void show() {
        if (!enabled) return;
        if (!canDrawOverlays()) {
            return;
        }
        if (!attached) {
            return;
        }
        if (visible) {
            return;
        }
        TaskExecutor.getGroup(this).runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // The permission is checked again here because it can change between posting
                    // and running.
                    if (!canDrawOverlays()) {
                        return;
                    }
                    if (shownBefore) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        addToWindow();
                    }
                    // Set only after addToWindow succeeds; an exception leaves shownBefore and
                    // visible false, so the next show tries to add the view again.
                    shownBefore = true;
                    visible = true;
                    LogUtil.logInfo(TAG,"window shown");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestOverlayPermission() {
        if (!enabled) return;
        if (!permissionRequired) return;
        if (!canDrawOverlays()) {
            // Opens the system settings page for this package; the result arrives as an event
            // whose type is requestCode.
            Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(permissionIntent, requestCode);
        }
    }

    private boolean canDrawOverlays() {
        // Below Android M (API 23) the overlay permission is granted at install time, so this is
        // true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    @Override
    public void onEvent(Event event) {
        // After a 500 ms delay it checks the permission again and shows a toast asking the user to
        // enable the overlay if it is still missing.
        if (event.getEventType() == requestCode) {
            TaskExecutor.getGroup(this).runDelayed(500, new Runnable() {
                @Override
                public void run() {
                    if (!canDrawOverlays()) {
                        ToastHelper.getInstance().show("请检查悬浮窗权限是否开启，若未开启将没有任务提示");
                    }
                }
            });
        }
    }

    private static FloatingWindow getCurrent() {
        // Works only for the newest created activity; a window attached to an older activity is
        // not found here.
        return map.get(ActivityTracker.getTopActivity());
    }

    /**
     * Matches the exact class, not subclasses, and returns the first entry it meets, so the map's
     * iteration order decides among several instances of one class.
     */
    private static FloatingWindow findByActivity(Class<? extends Activity> clazz) {
        for (Map.Entry<Activity, FloatingWindow> entry : map.entrySet()) {
            Activity act = entry.getKey();
            if (null != act && act.getClass() == clazz) {
                FloatingWindow window = entry.getValue();
                if (null != window) return window;
            }
        }
        return null;
    }

    public static void showCurrent() {
        FloatingWindow window = getCurrent();
        if (null == window) return;
        window.show();
    }

    public static void showFor(Class<? extends Activity> clazz) {
        FloatingWindow window = findByActivity(clazz);
        if (null != window) window.show();
    }

    public static void hideFor(Class<? extends Activity> clazz) {
        FloatingWindow window = findByActivity(clazz);
        if (null != window) window.hide();
    }

    public static void hideCurrent() {
        FloatingWindow window = getCurrent();
        if (null == window) return;
        window.hide();
    }

    private void cancelAnimator(){
        if (this.animator != null && this.animator.isRunning()){
            this.animator.cancel();
        }
    }

    private void startAnimator(){
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeAllUpdateListeners();
                animator.setInterpolator(new DecelerateInterpolator());
                animator.removeAllListeners();
                animator = null;
            }
        });
        this.animator.setDuration(200).start();
    }



}
