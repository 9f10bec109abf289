/*
 * Shows the ASO task list with pull-to-refresh, an auto-scrolling ad banner above it, and an empty
 * state for no tasks or no network. onCreate builds the views, requests the banner and registers
 * the event listeners before starting the loader. The loader and this screen communicate only
 * through string-keyed events. The loader posts refresh and load-more results, and any component
 * can post a refresh request that this screen turns into a new fetch. Handler callbacks, the
 * loader and the event subscriptions are all released in onDestroy.
 */
package com.yj.mcsdk.module.aso.list;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.ad.AdInfo;
import com.yj.mcsdk.module.ad.BannerPagerAdapter;
import com.yj.mcsdk.module.cpa.CpaTaskInfoImpl;
import com.yj.mcsdk.module.mytask.list.wait.WaitForActivityTask;
import com.yj.mcsdk.recycler.ItemAdapter;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.smartrefresh.SmartRefreshLayout;
import com.yj.mcsdk.smartrefresh.api.RefreshLayout;
import com.yj.mcsdk.smartrefresh.listener.OnLoadMoreListener;
import com.yj.mcsdk.smartrefresh.listener.OnRefreshListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.NetworkUtils;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AsoTaskListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private View backView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private ImageView noDataImage;
    private TextView noDataText;
    private TextView myTaskView;

    /**
     * The adapter's item list is replaced on each refresh result and compared with the next result
     * so that only changed rows are redrawn.
     */
    private ItemAdapter adapter = new ItemAdapter();
    private AsoTaskListLoader loader = new AsoTaskListLoader();


    private ViewPager guideViewPager;
    private LinearLayout guidePointLayout;
    private ImageView pointImage;
    private ImageView[] pointImages; //引导图片标识数组
    private RelativeLayout bannerLayout;
    /**
     * Only the size of this list is used, by the indicator dots, page selection and the
     * auto-scroll wrap-around.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Only the auto-scroll runnable advances this index; manual swipes do not update it.
     */
    private int currentPage = 0;//默认选中索引


    public static boolean sLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_aso_task_list);
        initViews();
        initContent();
        loader.start();
    }

    private void initContent() {
        initViewPager();
        registerCallbacks();
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = findViewById(R.id.recycler);
        bannerLayout = findViewById(R.id.rl_banner);
        guideViewPager = findViewById(R.id.guide_vp);
        guidePointLayout = findViewById(R.id.guide_ll_point);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backView = findViewById(R.id.back_img);
        backView.setOnClickListener(this);
        myTaskView = findViewById(R.id.my_task);
        myTaskView.setOnClickListener(this);
        emptyView = findViewById(R.id.ll_empty);
        noDataImage = findViewById(R.id.iv_nodata);
        noDataText = findViewById(R.id.tv_nodata);
        noDataText.setOnClickListener(this);
        // setBackground needs API 16; on older devices the retry text keeps the background from
        // its layout.
        if (Build.VERSION.SDK_INT >= 16) {
            noDataText.setBackground(DrawableUtil.createRoundDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 25));
        }
    }


    private void registerCallbacks() {
        EventBus.getInstance().observeSticky("ASO_LIST_REFRESH_RESULT_KEY", new ArrayList<ListItem>(), new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                onRefreshResult((List<ListItem>) data);
            }

            public void onRefreshResult(List<ListItem> items) {
                // A non-null, non-empty result shows the list. A null or empty one swaps in the
                // empty view with the no-tasks image.
                if (items != null && items.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    List<ListItem> curItems = adapter.getItems();
                    // When the new list is the same length as the shown one, only positions whose
                    // task differs are redrawn. For example, with 10 rows and changes at 2 and 7,
                    // two notifyItemChanged calls are made, while 10 changes out of 10 fall back
                    // to a full refresh. A different length always redraws everything.
                    if (curItems != null && curItems.size() == items.size()) {
                        ArrayList<Integer> changedIndexs = findChangedItems(curItems, items);
                        // The new items must be set before notifying, so the rebound rows read the
                        // new data.
                        adapter.setItems(items);
                        if (changedIndexs.size() == items.size()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < changedIndexs.size(); i++) {
                                adapter.notifyItemChanged(changedIndexs.get(i));
                            }
                        }
                    } else {
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.no_task_list);
                }
                // Both paths stop the refresh spinner and clear any no-more-data state on the
                // footer.
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        }).bind(this);
        EventBus.getInstance().observeSticky("ASO_LIST_LOAD_RESULT_KEY", new ArrayList<ListItem>(), new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                onLoadResult((List<ListItem>) data);
            }

            public void onLoadResult(List<ListItem> items) {
                // A load-more result is not appended to the list; it only stops the footer
                // animation.
                refreshLayout.finishLoadMore();
            }
        }).bind(this);
        EventBus.getInstance().observe("ASO_LIST_REFRESH_KEY", String.class, new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                onRefreshRequest((String) data);
            }

            // Any post under the refresh key starts a new fetch; the string payload is not used.
            public void onRefreshRequest(String from) {
                refresh();
            }
        }).bind(this);
    }

    private void initViewPager() { //请求轮播
        // The two numbers are passed to loadAd as given. The callback returns early if the
        // activity is already destroyed, so a late response does not touch views that are gone.
        TaskApiClient.getInstance().loadAd(0, 5, new SDKManager.AdListener() {
            @Override
            public void onLoad(final ArrayList<AdInfo> images, AsoTaskInfoImpl asoTaskInfo, CpaTaskInfoImpl cpaTaskInfo) {
                if (isDestroyed()) {
                    return;
                }
                if (images.isEmpty()) {
                    bannerLayout.setVisibility(View.GONE);
                } else {
                    bannerLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < images.size(); i++) {
                        imageUrls.add(images.get(i).getImageUrl());
                    }
                    // The adapter receives the full ad objects, while imageUrls keeps only their
                    // urls for counting.
                    guideViewPager.setAdapter(new BannerPagerAdapter(ActivityTracker.getTopActivity(), images));
                    addIndicators();
                    startAutoScroll();
                    guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) { //切换新的页面
                            // Marks the dot at the selected position and resets every other dot to
                            // the unselected picture.
                            int j = imageUrls.size();
                            for (int i = 0; i < j; i++) {
                                pointImages[position].setBackgroundResource(R.drawable.is_selected);
                                if (position != i) {
                                    pointImages[i].setBackgroundResource(R.drawable.no_selected);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

        });
    }

    private void addIndicators() { //添加指示
        // The array is sized for every image but is filled only when there are at least two, so a
        // single banner shows no dots.
        pointImages = new ImageView[imageUrls.size()];
        if (imageUrls.size() > 1) {
            for (int i = 0; i < imageUrls.size(); i++) {
                pointImage = new ImageView(this);
                //创建LinearLayout的LayoutParams，设置宽度和高度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                //设置左右间距，leftMargin表示左边间距，rightMargin表示右边间距
                params.setMargins(20, 0, 20, 0);
                //设置好间距后，要把参数设置给iview
                pointImage.setLayoutParams(params);
                //设置iview的内间距。就是icon与iview边的距离
                pointImage.setPadding(30, 0, 30, 0);
                //把imageview的引用给数组的第i个对象
                pointImages[i] = pointImage;
                //判断循环到的是否是第一个，第一个就设置默认的被选中图片下表示图片
                if (i == 0) {
                    pointImages[i].setBackgroundResource(R.drawable.is_selected);
                } else {
                    pointImages[i].setBackgroundResource(R.drawable.no_selected);
                }
                //把iview添加到LinearLayout中
                guidePointLayout.addView(pointImages[i]);
            }
        }
    }


    /**
     * The runnable reposts itself every 3000 ms, so the banner keeps cycling until onDestroy
     * clears the handler. Starting from page 0 with 3 images, the pages go 1, 2, 0, 1 and so on,
     * because reaching 3 wraps back to 0.
     */
    private void startAutoScroll() {
        //实现轮播效果的代码
        final Runnable update = new Runnable() { //创建一个任务实例
            @Override
            public void run() {
                currentPage++;
                int z = imageUrls.size();
                if (currentPage >= z) {
                    currentPage = 0;
                }
                guideViewPager.setCurrentItem(currentPage, true);
                handler.postDelayed(this, 3000);
            }
        };

        handler.postDelayed(update, 3000);
    }

    /**
     * Compares new and current rows position by position. It returns the indexes that differ in
     * id, in-progress state, remaining count or locked task id; no other fields are compared.
     * Positions past the end of the current list, or every position when that list is null, count
     * as changed.
     */
    private ArrayList<Integer> findChangedItems(List<ListItem> curItems, List<ListItem> items) {
        ArrayList<Integer> changedIndexs = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (curItems == null || i >= curItems.size()) {
                changedIndexs.add(i);
            } else {
                AsoTaskInfo newInfo = (AsoTaskInfo) items.get(i).getData();
                AsoTaskInfo oldInfo = (AsoTaskInfo) curItems.get(i).getData();
                if (newInfo.getId() != oldInfo.getId() || newInfo.isUnderway() != oldInfo.isUnderway()
                        || newInfo.getSurplusCount() != oldInfo.getSurplusCount() || newInfo.getLockedTaskId() != oldInfo.getLockedTaskId()) {
                    changedIndexs.add(i);
                }
            }
        }
        return changedIndexs;
    }


    private void refresh() {
        // When offline, the fetch is skipped and the empty view shows the no-network image in
        // place of the list.
        if (NetworkUtils.isNetworkConnected()) {
            loader.refresh();
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.drawable.no_network);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops the self-reposting banner runnable, and unregistering drops
        // every listener bound to this activity.
        handler.removeCallbacksAndMessages(null);
        loader.destroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does not fetch anything; it posts an empty result so the footer animation
        // stops.
        loader.postEmptyLoadResult();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty-state text retries the fetch and shows a loading toast.
        if (v == noDataText) {
            refresh();
            ToastHelper.getInstance().show(getString(R.string.load_task_list));
        }
        if (v == backView) {
            finish();
        }
        if (v == myTaskView) {
            TaskManager.createStringChain("MYTASK_PAGE").then(new WaitForActivityTask()).build().start();
        }

    }
}
