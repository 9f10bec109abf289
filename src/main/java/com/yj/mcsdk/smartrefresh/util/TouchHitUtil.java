/*
 * Walks a view tree under a touch point to decide whether an edge has been reached.
 * dispatchHitChild descends into the child under the point and answers false once a visible view
 * on that path can still scroll up or a child tagged "fixed" is hit; dispatchHitChildWithFlag does
 * the same for scrolling down. isPointInView converts the point into a child's coordinates, and
 * both walkers shift the caller's PointF by that offset before recursing and shift it back
 * afterwards.
 */
package com.yj.mcsdk.smartrefresh.util;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class TouchHitUtil {
    public static boolean dispatchHitChild(View layout, PointF point) {
        if (canScrollUp(layout) && layout.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (layout instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = ((ViewGroup) layout);
            int count = viewGroup.getChildCount();
            PointF pt = new PointF();
            // Children are tried from last to first, so where siblings overlap the one drawn on
            // top wins; only the first hit child is followed.
            for (int i = count; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInView(viewGroup, child, point.x, point.y, pt)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    // point is moved into the child's coordinates for the recursion and restored
                    // afterwards, so the caller's PointF holds its original values on return.
                    point.offset(pt.x, pt.y);
                    boolean res = dispatchHitChild(child, point);
                    point.offset(-pt.x, -pt.y);
                    return res;
                }
            }
        }
        // Reached when the view is not a ViewGroup, point is null, or no visible child contains
        // the point.
        return true;
    }

    /**
     * @param layout 根视图
     * @param point 点击的坐标
     */
    public static boolean dispatchHitChildWithFlag(View layout, PointF point, boolean interceptOver) {
        if (canScrollDown(layout) && layout.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Views that ViewScrollUtil.isScrollableView accepts are treated as leaves and not
        // descended into.
        if (layout instanceof ViewGroup && point != null&& !ViewScrollUtil.isScrollableView(layout)) {
            ViewGroup viewGroup = ((ViewGroup) layout);
            int count = viewGroup.getChildCount();
            PointF pt = new PointF();
            // Unlike dispatchHitChild, children are tried in index order, so the earliest added of
            // overlapping siblings wins.
            for (int i = 0; i<count; i++) {
                View child = viewGroup.getChildAt(i);
                if (isPointInView(viewGroup, child, point.x, point.y, pt)) {
                    if("fixed".equals(child.getTag())){
                        return false;
                    }
                    point.offset(pt.x, pt.y);
                    boolean res = dispatchHitChildWithFlag(child, point, interceptOver);
                    point.offset(-pt.x, -pt.y);
                    return res;
                }
            }
        }
        // At a leaf or a miss, interceptOver forces true; otherwise the answer is whether this
        // view can still scroll up.
        return interceptOver||canScrollUp(layout);
    }

    public static boolean canScrollUp(View layout) {
        if (Build.VERSION.SDK_INT < 14) {
            if (layout instanceof AbsListView) {
                ViewGroup viewGroup = ((ViewGroup) layout);
                final AbsListView absListView = (AbsListView) layout;
                return viewGroup.getChildCount()>0 &&
                        (absListView.getFirstVisiblePosition()>0 || viewGroup.getChildAt(0).getTop()<layout.getPaddingTop());
            } else {
                return layout.getScrollY()>0;
            }
        }else {
            return layout.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(View layout) {
        if (Build.VERSION.SDK_INT < 14) {
            if (layout instanceof AbsListView) {
                ViewGroup viewGroup = ((ViewGroup) layout);
                final AbsListView absListView = (AbsListView) layout;
                int count = viewGroup.getChildCount();
                if(count>0){
                    if(absListView.getLastVisiblePosition()<count-1||viewGroup.getChildAt(count-1).getBottom()>layout.getPaddingBottom()){
                        return true;
                    }
                }
                return false;
            } else {
                return layout.getScrollY()<0;
            }
        } else {
            return layout.canScrollVertically(1);
        }
    }

    public static boolean isPointInView(View parent, View child, float pointX, float pointY, PointF pt) {
        if(child.getVisibility() != View.VISIBLE){
            return false;
        }
        float[] point = new float[2];
        point[0] = pointX;
        point[1] = pointY;
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();

        // Example: parent scrollX 0, child at left 100 and top 50 sized 200x100, point (120, 70)
        // becomes (20, 20), which is inside, so the result is true; the bounds are half-open, so x
        // equal to the width is outside.
        boolean isPrivate = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (isPrivate && pt != null) {
            // pt receives only the shift, here (-100, -50), so adding it to the caller's point
            // yields the child-local point.
            pt.set(point[0] - pointX, point[1] - pointY);
        }
        return isPrivate;
    }
}
