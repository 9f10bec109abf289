/*
 * Renders one ASO task row and opens its detail screen when tapped. The adapter asks getLayoutId
 * for the row layout and then calls bindView with the row's AsoTaskInfo. If a layout delegate is
 * set, it handles both layout and binding. Otherwise the default layout is filled in directly. The
 * tap handler also searches the whole item list for the task this one is locked to, so the detail
 * screen receives both.
 */
package com.yj.mcsdk.module.aso.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.recycler.IHolder;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.recycler.RecyclerAdapter;

import java.util.List;

class AsoTaskItem implements ListItem {
    private AbsAsoListItem layoutDelegate;

    @Override
    public int getLayoutId(int position, Object data, List<ListItem> items) {
        if (layoutDelegate != null) {
            if (data instanceof AsoTaskInfo) {
                return layoutDelegate.getLayout(position, (AsoTaskInfo) data);
            }
        }
        return R.layout.mc_item_choiceness_task;
    }

    @Override
    public Object getData() {
        return this;
    }

    @Override
    public void bindView(RecyclerAdapter adapter, IHolder holder, Object data, int position, final List<ListItem> items) {
        if (data instanceof AsoTaskInfo) {
            final AsoTaskInfo taskInfo = (AsoTaskInfo) data;

            if (layoutDelegate != null) {
                layoutDelegate.bindData(position, taskInfo, holder);
            } else {
                ImageLoader.getInstance().display(taskInfo.getAppIcon(), (ImageView) holder.getView(R.id.iv_icon));
                // Keywords longer than five characters are cut to five plus an ellipsis, so
                // "abcdefg" becomes "abcde...". Null and short keywords pass through unchanged.
                String keyword = taskInfo.getKeyword();
                if (keyword != null && keyword.length() > 5) {
                    keyword = keyword.substring(0, 5) + "...";
                }
                ((TextView) holder.getView(R.id.tv_title)).setText(keyword);
                ((TextView) holder.getView(R.id.tv_channel)).setText(taskInfo.getAppMarketName());
                // A remaining count of zero or less hides the counter with INVISIBLE, so the row
                // keeps its space and its layout does not shift.
                if (taskInfo.getSurplusCount() <= 0) {
                    holder.getView(R.id.ll_remain).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ll_remain).setVisibility(View.VISIBLE);
                    int remain = taskInfo.getSurplusCount();
                    TextView remainText = (TextView) holder.getView(R.id.tv_remain_num);
                    remainText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                    // Counts above 10000 are shown in units of ten thousand using integer
                    // division, so 25000 shows "2w" and 19999 shows "1w". Exactly 10000 still
                    // shows "10000".
                    if (remain > 10000) {
                        remainText.setText(taskInfo.getSurplusCount() / 10000 + "w");
                    } else {
                        remainText.setText(taskInfo.getSurplusCount() + "");
                    }

                }
                if (taskInfo.isScreenshot()) {
                    holder.getView(R.id.screenshot).setVisibility(View.VISIBLE);
                    holder.getView(R.id.superior).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.screenshot).setVisibility(View.GONE);
                    holder.getView(R.id.superior).setVisibility(View.VISIBLE);
                }
                if (taskInfo.isUnderway()) {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_price).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                    TextView priceText = (TextView) holder.getView(R.id.tv_price);
                    priceText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText(taskInfo.getPriceDes());
                }
            }
            // The listener is attached on every bind, delegate-bound rows included, so a tap opens
            // the task captured at bind time together with its locked task, if one is found.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDKManager.get().showAsoTaskDetail(v.getContext(), taskInfo, findLockedTask(taskInfo.getLockedTaskId(), items));
                }
            });

        }
    }

    /**
     * Linear search over every item for the task whose id matches. An id of zero or less means
     * there is no locked task and returns null at once, as does finding no match. If ids repeat,
     * the first match wins.
     */
    private AsoTaskInfo findLockedTask(int id, List<ListItem> allItems) {
        if (id > 0) {
            for (int i = 0; i < allItems.size(); i++) {
                if (((AsoTaskInfo) allItems.get(i).getData()).getId() == id) {
                    return (AsoTaskInfo) allItems.get(i).getData();
                }
            }
        }
        return null;
    }

}
