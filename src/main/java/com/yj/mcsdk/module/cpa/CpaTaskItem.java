/*
 * Renders one CPA task row in a RecyclerAdapter list and opens the task detail screen when the row
 * is tapped. If a CpaTaskRenderer is set, it supplies both the layout and the binding. Otherwise
 * the default layout is filled here: icon, shortened title, type badge, remaining count, sign-in
 * tag, and either a status label or the price. In both paths the click handler looks up the locked
 * task among the list's items and passes it to SDKManager along with the tapped task.
 */
package com.yj.mcsdk.module.cpa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.recycler.IHolder;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.recycler.RecyclerAdapter;

import java.util.List;

public class CpaTaskItem implements ListItem {

    /**
     * When non-null, this takes over both getLayoutId and the data binding. The click listener is
     * still attached here either way.
     */
    private CpaTaskRenderer renderer;
    @Override
    public int getLayoutId(int position, Object o, List<ListItem> allList) {
        // The renderer is consulted only when the data really is a CpaTaskInfo; otherwise the
        // built-in layout is used.
        if (renderer != null && o instanceof CpaTaskInfo) {
            return renderer.getLayout(position, (CpaTaskInfo) o);
        }
        return R.layout.mc_item_cpa_task;
    }

    @Override
    public void bindView(RecyclerAdapter adapter, final IHolder holder, Object o, int position, final List<ListItem> allList) {
        if ((o instanceof CpaTaskInfo)) {
            final CpaTaskInfo taskInfo = (CpaTaskInfo) o;
            if (renderer != null) {
                renderer.bindData(position, taskInfo, holder);
            } else {
                ImageLoader.getInstance().displayImage(taskInfo.getTaskIcon(), (ImageView) holder.getView(R.id.iv_icon));
                String taskName = taskInfo.getTaskName();
                // Titles longer than five characters are cut and given an ellipsis, so "ABCDEFG"
                // becomes "ABCDE...". A null title is passed to setText unchanged.
                if (null != taskName && taskName.length() > 5) {
                    taskName = taskName.substring(0, 5) + "...";
                }
                TextView textView;
                textView = (TextView) holder.getView(R.id.tv_title);
                textView.setText(taskName);
                // Types 1 to 3 each show exactly one of the download, real-name and attention
                // badges, and type 4 hides all three. Any other type leaves the badges as they
                // were.
                if (taskInfo.getTaskType() == 1) {
                    holder.getView(R.id.download).setVisibility(View.VISIBLE);
                    holder.getView(R.id.realname).setVisibility(View.GONE);
                    holder.getView(R.id.attention).setVisibility(View.GONE);
                } else if (taskInfo.getTaskType() == 2) {
                    holder.getView(R.id.download).setVisibility(View.GONE);
                    holder.getView(R.id.realname).setVisibility(View.VISIBLE);
                    holder.getView(R.id.attention).setVisibility(View.GONE);
                } else if (taskInfo.getTaskType() == 3) {
                    holder.getView(R.id.download).setVisibility(View.GONE);
                    holder.getView(R.id.realname).setVisibility(View.GONE);
                    holder.getView(R.id.attention).setVisibility(View.VISIBLE);
                } else if (taskInfo.getTaskType() == 4) {
                    holder.getView(R.id.download).setVisibility(View.GONE);
                    holder.getView(R.id.realname).setVisibility(View.GONE);
                    holder.getView(R.id.attention).setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE keeps the row's layout space when no places remain.
                if (taskInfo.getSurplusCount() <= 0) {
                    holder.getView(R.id.ll_remain).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ll_remain).setVisibility(View.VISIBLE);
                    int count = taskInfo.getSurplusCount();
                    TextView tv_remain_num = (TextView) holder.getView(R.id.tv_remain_num);
                    tv_remain_num.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                    // Counts above 10000 are shown in units of 10000 using integer division. So
                    // 25000 shows "2w" and 19999 shows "1w", while exactly 10000 shows "10000".
                    if (count > 10000) {
                        tv_remain_num.setText(taskInfo.getSurplusCount() / 10000 + "w");
                    } else {
                        tv_remain_num.setText("" + taskInfo.getSurplusCount());
                    }
                }
                if (taskInfo.isSignInTask()) {
                    holder.getView(R.id.tv_sign).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_sign).setVisibility(View.GONE);
                }


                // A task already in progress shows its status label in place of the price.
                if (taskInfo.isUnderway()) {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_price).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                    TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                    tv_price.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText(taskInfo.getPriceDes());
                }
            }

            // The listener is set on every bind, so a recycled row always opens the task it
            // currently shows.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The second argument is the task whose id matches this task's locked-task id,
                    // or null if none is found.
                    SDKManager.get().showCpaTaskDetail(view.getContext(), taskInfo, findTaskById(taskInfo.getLockedTaskId(), allList));
                }
            });
        }
    }


    /**
     * 利用提交的id搜索对应的任务，如果没有找到返回null
     */
    private CpaTaskInfo findTaskById(int id, List<ListItem> allList) {
        // Ids of zero or below skip the scan and give null. The scan casts each item's data to
        // CpaTaskInfo, so every item in allList must carry a CpaTaskInfo, or a ClassCastException
        // is thrown.
        if (id > 0) {
            for (int i = 0; i < allList.size(); i++) {
                if (((CpaTaskInfo) allList.get(i).getData()).getId() == id) {
                    return (CpaTaskInfo) allList.get(i).getData();
                }
            }
        }
        return null;
    }

    /**
     * Returns the item itself rather than any task data.
     */
    @Override
    public Object getData() {
        return this;
    }
}
