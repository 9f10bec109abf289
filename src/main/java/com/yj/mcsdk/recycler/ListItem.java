package com.yj.mcsdk.recycler;

import java.util.List;

/**
 * One row of a {@link RecyclerAdapter}: it names its layout (which is also its view type) and binds its data to a holder.
 */
public interface ListItem {
    /**
     * The returned id must be a layout resource. The adapter inflates it directly as the view
     * type.
     */
    int getLayoutId(int position, Object data, List<ListItem> items);

    void bindView(RecyclerAdapter adapter, IHolder holder, Object data, int position, List<ListItem> items);

    /**
     * Whatever this returns is passed back as data to getLayoutId and bindView.
     */
    Object getData();
}
