/*
 * Renders one row of a sign-in task list, reading three group sizes from a TaskListRefresher. Rows
 * form three consecutive groups, and a header shows above the first row of each non-empty group.
 * Icon, title and reward are bound either by the default code or by a SignTaskRenderer. Only
 * first-group rows open the task detail; later rows are greyed out and show a toast when tapped.
 */
package com.yj.mcsdk.module.sign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.cpa.list.TaskListRefresher;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.recycler.IHolder;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.recycler.RecyclerAdapter;
import com.yj.mcsdk.util.ToastHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignTaskItem implements ListItem {
    /**
     * If set, this replaces the default mc_item_sign_task layout and its binding. Headers, overlay
     * and listeners are still handled in bindView.
     */
    private SignTaskRenderer customRenderer;
    /**
     * Group sizes are fetched from here on each bind, not cached in the item.
     */
    private TaskListRefresher cpaCounts = new TaskListRefresher();

    @Override
    public int getLayoutId(int position, Object data, List<ListItem> list) {
        if (customRenderer != null && data instanceof SignTaskInfo) {
            return customRenderer.getLayout(position, (SignTaskInfo) data);
        }
        return R.layout.mc_item_sign_task;
    }

    @Override
    public void bindView(RecyclerAdapter adapter, IHolder holder, Object data, int position, List<ListItem> list) {
        if (data instanceof SignTaskInfo){
            final SignTaskInfo signTask = (SignTaskInfo) data;
            // Rows [0, first) form the first group, the next second rows the second group, and
            // every later row the third. With counts 2, 0 and 3, rows 0 to 1 are the first group
            // and rows 2 to 4 the third.
            int countToday = cpaCounts.getFirstSignCount();
            int countTomorrow = cpaCounts.getSecondSignCount();
            int countAfterTomorrow = cpaCounts.getThirdSignCount();
                ViewGroup itemView =  (ViewGroup) holder.getItemView();
                TextView textView =  (TextView) itemView.getChildAt(0);
                // Reset first, since a recycled row may still show the header of its last
                // position.
                textView.setVisibility(View.GONE);
            // Each block below handles one zero/non-zero pattern, and a header appears only at a
            // group's first row. With counts 2, 0 and 3, row 0 gets the today header and row 2 the
            // day-after header, and no tomorrow header appears. With all counts zero no header is
            // drawn.
            if (countToday != 0 && countTomorrow != 0 && countAfterTomorrow != 0) {
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("今日签到");
                }
                if (position == countToday) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("明日签到");
                }
                if (position == countToday + countTomorrow) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("后日签到");
                }
            }
            if (countToday != 0 && countTomorrow != 0 && countAfterTomorrow == 0) {
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("今日签到");
                }
                if (position == countToday) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("明日签到");
                }
            }
            if (countToday != 0 && countTomorrow == 0 && countAfterTomorrow != 0) {
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("今日签到");
                }
                if (position == countToday + countTomorrow) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("后日签到");
                }
            }
            if (countToday == 0 && countTomorrow != 0 && countAfterTomorrow != 0) {
                if (position == countToday) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("明日签到");
                }
                if (position == countToday + countTomorrow) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("后日签到");
                }
            }
            if (countToday != 0 && countTomorrow == 0 && countAfterTomorrow == 0) {
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("今日签到");
                }
            }
            // Both earlier groups are empty here, so the day-after header sits at row 0.
            if (countToday == 0 && countTomorrow == 0 && countAfterTomorrow != 0) {
                if (position == countToday + countTomorrow) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("后日签到");
                }
            }
            if (countToday == 0 && countTomorrow != 0 && countAfterTomorrow == 0) {
                if (position == countToday) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("明日签到");
                }
            }
            if (customRenderer != null) {
                customRenderer.bindData(position, signTask, holder);
            } else {
                (ImageLoader.getInstance()).load(signTask.getTaskIcon(),(ImageView) holder.getView(R.id.iv_icon));

                String titleStr = signTask.getTaskName();
                // Names over five chars keep the first five plus "...", so a seven-char name shows
                // five chars and an ellipsis.
                if (titleStr != null && titleStr.length() > 5) {
                    titleStr = titleStr.substring(0, 5) + "...";
                }
                TextView title = (TextView) holder.getView(R.id.tv_title);
                title.setText(titleStr);

                ((TextView) holder.getView(R.id.tv_price)).setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                try {
                    // ShowReward is read from the current config JSON and shown as "+" plus its
                    // value. A parse failure or a missing key is only printed, so the price text
                    // is left as it was.
                    JSONObject jsonObject = new JSONObject(signTask.getCurrentSignInConfig());
                    String showReward = jsonObject.getString("ShowReward");
                    ((TextView) holder.getView(R.id.tv_price)).setText("+" + showReward);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //显示灰色
            if (position < countToday) {
                // Active rows hide the grey overlay and open the detail screen through SDKManager
                // when tapped.
                holder.getView(R.id.view).setVisibility(View.GONE);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SDKManager.get().openSignTaskDetail(view.getContext(), signTask);
                    }
                });
            } else {
                // Inactive rows show the overlay, and their price color overrides the theme color
                // applied earlier.
                holder.getView(R.id.view).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_price)).setTextColor(ContextCompat.getColor(ActivityTracker.getCurrentContext(), R.color.mine_task_unselected));
                // The three ranges cover every position, so each bind replaces any listener left
                // on a recycled view. Second-group rows announce a start tomorrow, and the rest
                // announce the day after.
                if (position >= countToday && position < countToday + countTomorrow) {
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastHelper.getInstance().show("签到任务明日开启");
                        }
                    });
                }
                if (position >= countToday + countTomorrow) {
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastHelper.getInstance().show("签到任务后天开启");
                        }
                    });
                }
            }
        }

    }

    /**
     * Scans the list in order and returns the first item whose data, cast to SignTaskInfo, matches
     * the id. Non-positive ids skip the scan and give null, as does no match.
     */
    private SignTaskInfo findTaskById(int id, List<ListItem> list) {
        SignTaskInfo task = null;
        if (id > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (((SignTaskInfo) list.get(i).getData()).getId() == id) {
                    task = (SignTaskInfo) list.get(i).getData();
                    break;
                }
            }
        }
        return task;
    }



    /**
     * Returns the item itself as its data.
     */
    @Override
    public Object getData() {
        return this;
    }
}
