/*
 * Gives every RefreshEventListener callback an empty body, so a subclass overrides only the events
 * it needs and can still be passed wherever a RefreshEventListener is expected.
 */
package com.yj.mcsdk.smartrefresh.callback;

import com.yj.mcsdk.smartrefresh.api.RefreshFooter;
import com.yj.mcsdk.smartrefresh.api.RefreshHeader;
import com.yj.mcsdk.smartrefresh.api.RefreshLayout;
import com.yj.mcsdk.smartrefresh.constant.RefreshState;

public class RefreshListenerAdapter implements RefreshEventListener {
    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
    }

    /**
     * Parameters bind by position, so headerHeight here receives the footer height and
     * extendHeight receives the interface's maxDragHeight.
     */
    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onInitialized(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLayoutReady(RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {


    }

    @Override
    public void onHeaderStateChanged(RefreshHeader header, boolean isScroll) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStateChanged(RefreshFooter footer, boolean isScroll) {

    }

    /**
     * The same positional binding applies: headerHeight receives the footer height, and
     * extendHeight the interface's third argument.
     */
    @Override
    public void onFooterReleased(RefreshFooter footer, int headerHeight, int extendHeight) {

    }
}
