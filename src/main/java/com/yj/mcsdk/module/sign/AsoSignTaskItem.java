/*
 * Renders one row of a sign-in task list inside a RecyclerAdapter. The list is read as three
 * consecutive groups whose sizes come from AsoAndCpaTaskRepository. bindView shows a header above
 * the first row of each non-empty group. It then fills icon, title and reward, either itself or
 * through a SignTaskRenderer. Finally it greys out rows outside the first group, which show a
 * toast when tapped.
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
import com.yj.mcsdk.module.asoandcpa.AsoAndCpaTaskRepository;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.recycler.IHolder;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.recycler.RecyclerAdapter;
import com.yj.mcsdk.util.ToastHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AsoSignTaskItem implements ListItem {
    /**
     * When non-null, this supplies both the layout and the data binding in place of
     * mc_item_sign_task. The header, grey overlay and click handling in bindView still run.
     */
    private SignTaskRenderer customRenderer;

    /**
     * Source of the three group sizes, which are read again on every bind.
     */
    private AsoAndCpaTaskRepository asoCpaCounts = new AsoAndCpaTaskRepository();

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

            // Positions form one flat list: [0, countToday) is the first group, the next
            // countTomorrow rows the second, and the rest the third. Counts of 3, 2 and 4 give
            // rows 0 to 2, 3 to 4 and 5 to 8.
            int countToday = asoCpaCounts.getSignCountFirst();
            int countTomorrow = asoCpaCounts.getSignCountSecond();
            int countAfterTomorrow = asoCpaCounts.getSignCountThird();

            ViewGroup itemView =  (ViewGroup) holder.getItemView();
            TextView textView =  (TextView) itemView.getChildAt(0);
            // The header is the item view's first child. It is hidden first because a recycled
            // view may still show a header from an earlier position.
            textView.setVisibility(View.GONE);
            // The seven blocks below cover each mix of zero and non-zero counts and put a header
            // only at the start of a non-empty group. With counts 3, 2 and 4 that is row 0, row 3
            // and row 5. With all counts zero no header appears.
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
            // With no first-group rows countToday is 0, so the tomorrow header lands on row 0.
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
                // Titles longer than five chars are cut to five plus an ellipsis, so "ABCDEFG"
                // shows as "ABCDE...".
                if (titleStr != null && titleStr.length() > 5) {
                    titleStr = titleStr.substring(0, 5) + "...";
                }
                TextView title = (TextView) holder.getView(R.id.tv_title);
                title.setText(titleStr);

                ((TextView) holder.getView(R.id.tv_price)).setTextColor(ThemeStyleManager.getInstance().getThemeColor());
                try {
                    // The current config is a JSON string whose ShowReward value is shown with a
                    // leading plus, so {"ShowReward":"0.5"} gives "+0.5". On bad JSON or a missing
                    // key the exception is only printed and the price keeps its previous text.
                    JSONObject jsonObject = new JSONObject(signTask.getCurrentSignInConfig());
                    String showReward = jsonObject.getString("ShowReward");
                    ((TextView) holder.getView(R.id.tv_price)).setText("+" + showReward);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //显示灰色
            if (position < countToday) {
                // First-group rows are the active ones: the grey overlay is hidden and a tap opens
                // the task detail through SDKManager.
                holder.getView(R.id.view).setVisibility(View.GONE);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SDKManager.get().openSignTaskDetail(view.getContext(), signTask);
                    }
                });
            } else {
                // Later rows get the overlay and the unselected price color, which replaces the
                // theme color set above.
                holder.getView(R.id.view).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_price)).setTextColor(ContextCompat.getColor(ActivityTracker.getCurrentContext(), R.color.mine_task_unselected));
                // Every position sets its own listener, so a recycled view never keeps a listener
                // from another row.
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
                            ToastHelper.getInstance().show("签到任务后日开启");
                        }
                    });
                }
            }
        }



    }

    /**
     * Linear search for the first item whose data, cast to SignTaskInfo, has the given id. An id
     * of zero or less, or no match, gives null.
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
     * The item is its own data object.
     */
    @Override
    public Object getData() {
        return this;
    }

}
