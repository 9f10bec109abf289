/*
 * Binds ASO task rows in the combined list: picks the layout and fills the row's views. When
 * listItem is non-null, both jobs go to it; otherwise the default choiceness layout is used and
 * filled here. Each bound row gets a click listener that opens the task detail through SDKManager.
 * It also passes the row's locked task, looked up by id among the same list's items.
 */
package com.yj.mcsdk.module.asoandcpa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.aso.list.AbsAsoListItem;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.recycler.IHolder;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.recycler.RecyclerAdapter;

import java.util.List;

class AsoAndCpaItemBinder implements ListItem {
    private AbsAsoListItem listItem;

    @Override
    public int getLayoutId(int position, Object data, List<ListItem> items) {
        // Data that is not an AsoTaskInfo, or a null listItem, falls back to the default layout.
        if (listItem != null && data instanceof AsoTaskInfo) {
            return listItem.getLayout(position, (AsoTaskInfo) data);
        }
        return R.layout.mc_item_choiceness_task;
    }

    @Override
    public Object getData() {
        // Returns the binder itself rather than a task.
        return this;
    }

    @Override
    public void bindView(RecyclerAdapter adapter, IHolder holder, Object data, int position, final List<ListItem> items) {
        if (data instanceof AsoTaskInfo) {
            final AsoTaskInfo taskInfo = (AsoTaskInfo) data;
            if (listItem != null) {
                listItem.bindData(position, taskInfo, holder);
            } else {
                ImageLoader.getInstance().displayImage(taskInfo.getAppIcon(), (ImageView) holder.getView(R.id.iv_icon));
                String title = taskInfo.getKeyword();
                // Keywords longer than 5 characters are cut to 5 plus "...", so "abcdefgh" becomes
                // "abcde..."; a null keyword is passed through unchanged.
                if (title != null && title.length() > 5) {
                    title = title.substring(0, 5) + "...";
                }
                ((TextView) holder.getView(R.id.tv_title)).setText(title);
                ((TextView) holder.getView(R.id.tv_channel)).setText(taskInfo.getAppMarketName());
                // INVISIBLE rather than GONE keeps the remaining-count block's space, so rows with
                // no quota still line up with the others.
                if (taskInfo.getSurplusCount() <= 0) {
                    holder.getView(R.id.ll_remain).setVisibility(View.INVISIBLE);
                } else {

                    holder.getView(R.id.ll_remain).setVisibility(View.VISIBLE);
                    int surplusCount = taskInfo.getSurplusCount();
                    TextView tvremain = (TextView) holder.getView(R.id.tv_remain_num);
                    tvremain.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                    // Counts above 10000 are shown in units of 10000 using integer division, so
                    // 25300 shows "2w"; exactly 10000 still shows "10000".
                    if (surplusCount > 10000) {
                        tvremain.setText(taskInfo.getSurplusCount() / 10000 + "w");
                    } else {
                        tvremain.setText(taskInfo.getSurplusCount() + "");
                    }
                }
                // The screenshot and superior badges are mutually exclusive; both branches set
                // both views because recycled rows may carry the other state.
                if (taskInfo.isScreenshot()) {
                    holder.getView(R.id.screenshot).setVisibility(View.VISIBLE);
                    holder.getView(R.id.superior).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.screenshot).setVisibility(View.GONE);
                    holder.getView(R.id.superior).setVisibility(View.VISIBLE);
                }

                // An underway task shows its status label instead of the price.
                if (taskInfo.isUnderway()) {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_price).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                    TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                    tvPrice.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(taskInfo.getPriceDes());
                }

            }
            // Set even when listItem did the binding, so clicks behave the same for both layouts.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDKManager.get().showAsoTaskDetail(v.getContext(), taskInfo, findTaskById(taskInfo.getLockedTaskId(), items));
                }
            });
        }
    }

    /**
     * Linear scan returning the first item whose task id matches. An id of 0 or less returns null
     * without scanning. Each item's getData() is cast to AsoTaskInfo, so the scan expects every
     * item in the list to carry one.
     */
    private AsoTaskInfo findTaskById(int lockedTaskId, List<ListItem> items) {
        int i;
        if (lockedTaskId > 0) {
            for (i = 0; i < items.size(); i++) {
                if (((AsoTaskInfo) items.get(i).getData()).getId() == lockedTaskId) {
                    return (AsoTaskInfo) items.get(i).getData();
                }
            }
        }
        return null;
    }
}
