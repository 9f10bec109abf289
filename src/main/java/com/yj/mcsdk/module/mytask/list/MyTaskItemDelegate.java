/*
 * Supplies the row layout and binds a MyTaskInfo into it for the recycler adapter. If
 * customRenderer is set, both layout and binding go to it; otherwise the built-in
 * mc_item_mine_task layout is used with its icon, title, notes and time views. Items that are not
 * MyTaskInfo get the default layout and are left unbound.
 */
package com.yj.mcsdk.module.mytask.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.recycler.IHolder;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.recycler.RecyclerAdapter;

import java.util.List;

public class MyTaskItemDelegate implements ListItem{
    private AbsMyTaskItem customRenderer;
    @Override
    public int getLayoutId(int position, Object dataItem, List<ListItem> items) {
        // Both conditions must hold, so a custom renderer never sees items of other types.
        if(customRenderer!=null&&dataItem instanceof MyTaskInfo) {
            return customRenderer.getLayout(position, (MyTaskInfo)dataItem);
        }else{
            return R.layout.mc_item_mine_task;
        }
    }

    @Override
    public void bindView(RecyclerAdapter adapter, IHolder holder, Object dataItem, int position, List<ListItem> items) {
        if(dataItem instanceof MyTaskInfo){
            MyTaskInfo taskInfo=(MyTaskInfo) dataItem;
            if(customRenderer!=null){
                customRenderer.bindData(position,taskInfo,holder);
            }else {
                ImageLoader.getInstance().loadImage(taskInfo.getAppIcon(), (ImageView) holder.getView(R.id.iv_icon));
                String title = taskInfo.getAppName();
                // Names longer than 5 characters are cut to 5 and followed by "...". A null name
                // is left as it is.
                if (title != null && title.length() > 5) {
                    // For example ABCDEFG becomes ABCDE..., while a five-character name is shown
                    // whole.
                    title = title.substring(0, 5) + "...";
                }
                ((TextView) holder.getView(R.id.tv_title)).setText(title);
                ((TextView) holder.getView(R.id.tv_notes)).setText(taskInfo.getNotes());
                // For example Deadline：Today gives the label Deadline and the time Today; with two
                // colons only the middle part is shown as the time.
                String timeStr = taskInfo.getTimeTip();
                // The split is on the full-width colon. strs[1] needs at least one, otherwise the
                // time is left empty.
                String[] strs = timeStr == null ? new String[]{""} : timeStr.split("：");
                ((TextView) holder.getView(R.id.tv_time_title)).setText(strs[0]);
                ((TextView) holder.getView(R.id.tv_time)).setText(strs.length > 1 ? strs[1] : "");
            }
        }
    }

    /**
     * Returns the delegate itself; the MyTaskInfo to bind arrives as the dataItem argument
     * instead.
     */
    @Override
    public Object getData() {
        return this;
    }
}
