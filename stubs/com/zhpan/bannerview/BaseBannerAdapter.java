// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): makes and binds the banner pages.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {
    public BaseBannerAdapter() {
    }

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);

    public int getViewType(int position) {
        return 0;
    }

    void bind(VH holder, T data, int position, int pageSize) {
        onBind(holder, data, position, pageSize);
    }
}
