/*
 * When the given view is a CoordinatorLayout, turns off nested scrolling on the configurator's
 * refresh layout and reports each direct AppBarLayout child's offset to an AppBarOffsetListener as
 * top and bottom flags.
 */
package com.yj.mcsdk.smartrefresh.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.yj.mcsdk.smartrefresh.api.LayoutConfigurator;
import com.yj.mcsdk.smartrefresh.callback.AppBarOffsetListener;

public class DesignUtil {

    /**
     * @param layout 待检查的视图
     */
    public static void checkCoordinatorLayout(View layout, LayoutConfigurator layoutConfigurator, final AppBarOffsetListener listener) {
        // Any Throwable raised in here is caught and dropped, so the caller never sees an error.
        try {
            if (layout instanceof CoordinatorLayout) {
                layoutConfigurator.getRefreshLayout()
                        .setNestedScrollEnabled(false);
                addAppBarListeners((CoordinatorLayout) layout,listener);
            }
        } catch (Throwable e) {
        }
    }

    private static void addAppBarListeners(ViewGroup group, final AppBarOffsetListener listener) {
        int count = group.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // isTop holds while the offset is 0 or more; isBottom when offset plus
                        // total scroll range is at most zero, e.g. range 300 with offset -300
                        // gives bottom, and offset -100 gives neither.
                        listener.onAppBarOffset(verticalOffset>=0,verticalOffset + appBarLayout.getTotalScrollRange()<=0);
                    }
                });
            }
        }
    }

}
