/*
 * Gathers the refresh-layout callbacks in one interface: it inherits onInitialized, onLayoutReady
 * and onStateChanged, and adds drag, state, animation-start, finish and release events kept
 * separate for the header and the footer.
 */
package com.yj.mcsdk.smartrefresh.callback;

import com.yj.mcsdk.smartrefresh.api.RefreshFooter;
import com.yj.mcsdk.smartrefresh.api.RefreshHeader;

public interface RefreshEventListener extends BaseRefreshListener,ListenerCallback {

    //头部拖动时回调
    void onHeaderMoving(RefreshHeader header, boolean isDragging,
                        float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderStateChanged(RefreshHeader header, boolean isScroll);

    //尾部拖动时回调
    void onFooterMoving(RefreshFooter footer, boolean isDragging,
                        float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterStateChanged(RefreshFooter footer, boolean isScroll);

    /**
     * The animator-start, finish and release callbacks take no drag flag or percent, only the two
     * heights.
     */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header, int headerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);
}
