/*
 * Shows a task screen with three swipeable lists (ASO tasks, CPA tasks and sign-in tasks) above an
 * auto-scrolling ad banner, with a tab row whose underline slides to the selected page. The
 * repository is told to load in onPostCreate and sends its results back through EventBus keys; the
 * handlers registered in registerEventListeners swap each page between its list and its empty view
 * and update only the rows that changed. Pull-to-refresh, load-more and the refresh buttons are
 * all routed by the current page index (0, 1 or 2) to the matching repository call. The banner
 * runs on a Handler loop that repeats every 3 seconds, and onDestroy removes its callbacks and
 * unregisters from EventBus.
 */
package com.yj.mcsdk.module.asoandcpa;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.ad.AdInfo;
import com.yj.mcsdk.module.ad.BannerPagerAdapter;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.AsoTaskInfoImpl;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskInfoImpl;
import com.yj.mcsdk.module.mytask.list.wait.WaitForActivityTask;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.recycler.ItemAdapter;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.smartrefresh.SmartRefreshLayout;
import com.yj.mcsdk.smartrefresh.api.RefreshLayout;
import com.yj.mcsdk.smartrefresh.listener.OnRefreshListener;
import com.yj.mcsdk.smartrefresh.listener.OnLoadMoreListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.NetworkUtils;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务Activity
 */
public class AsoAndCpaTaskListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private ImageView backButton, cpaNoDataImage, signNoDataImage, taskNoDataImage, pointView;
    private LinearLayout taskEmptyLayout, cpaEmptyLayout, signEmptyLayout, bannerPointLayout;
    private TextView superiorTaskTab, experienceTaskTab, signTaskTab, taskRefreshText, cpaRefreshText, signRefreshText;
    private View myTaskView, underlineView;
    private RelativeLayout bannerLayout;
    private SmartRefreshLayout taskRefreshLayout, cpaRefreshLayout, signRefreshLayout;
    private RecyclerView taskRecycler, cpaRecycler, signRecycler;
    private ViewPager contentPager, bannerPager;
    /**
     * Page views in tab order: index 0 is the ASO page, 1 the CPA page and 2 the sign-in page; the
     * pager adapter and every page-index switch in this class depend on this order.
     */
    private ArrayList<View> pageViews;
    /**
     * Animation last started on the underline; it is replaced on each page change and is only kept
     * as a field.
     */
    private Animation animation;
    private final ItemAdapter taskAdapter = new ItemAdapter();
    private final ItemAdapter cpaAdapter = new ItemAdapter();
    private final ItemAdapter signAdapter = new ItemAdapter();
    /**
     * Sends load, refresh and load-more requests; the results come back as EventBus events, not as
     * return values.
     */
    private final AsoAndCpaTaskRepository presenter = new AsoAndCpaTaskRepository();
    private Handler handler;
    private ArrayList<String> bannerImageUrls;
    private ImageView[] pointViews;
    /**
     * offset is the underline's x inside one tab slot, pageStep is the distance between slots, and
     * bannerIndex is the banner page the auto-scroll shows next; offset and pageStep stay 0 until
     * the posted runnable in initIndicator runs.
     */
    private int offset, pageStep, width, widthPixels, bannerIndex;
    /**
     * X position the underline rests at after its last animation, used as the start point of the
     * next TranslateAnimation so the line slides from where it is.
     */
    int currentLineX;
    private DisplayMetrics displayMetrics;
    /**
     * Last non-empty ASO and CPA results, used only to choose the first page automatically; an
     * empty result does not overwrite them.
     */
    private List<ListItem> taskList, cpaList;
    /**
     * Set once the automatic page choice has been made, so later CPA results do not move the user
     * off the page they picked.
     */
    private Boolean hasAutoSwitched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_asocpa_task_list);
        currentLineX = 0;
        animation = null;
        bannerImageUrls = new ArrayList<>();
        handler = new Handler();
        bannerIndex = 0;
        taskList = new ArrayList<>();
        cpaList = new ArrayList<>();
        hasAutoSwitched = false;

        backButton = findViewById(R.id.iv_back);
        superiorTaskTab = findViewById(R.id.tv_superior_task);
        experienceTaskTab = findViewById(R.id.tv_experience_task);
        signTaskTab = findViewById(R.id.tv_sign_task);
        myTaskView = findViewById(R.id.my_task);
        underlineView = findViewById(R.id.iv_underline);
        bannerLayout = findViewById(R.id.rl_banner);
        bannerPager = findViewById(R.id.guide_vp);
        bannerPointLayout = findViewById(R.id.guide_ll_point);
        contentPager = findViewById(R.id.viewPager);


        // The activity is the single click listener and onClick tells the sources apart by
        // comparing view references.
        backButton.setOnClickListener(this);
        myTaskView.setOnClickListener(this);
        superiorTaskTab.setOnClickListener(this);
        experienceTaskTab.setOnClickListener(this);
        signTaskTab.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The underline's background is a rounded drawable in the theme color, set only on API
            // 16 and up because View.setBackground needs that level.
            underlineView.setBackground(DrawableUtil.createRoundedDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 20));
        }

        LayoutInflater mInflater = getLayoutInflater();
        // All three pages are inflated from the same layout with no parent, so their children must
        // be looked up on each page view, not on the activity.
        View view01 = mInflater.inflate(R.layout.mc_layout_task_fragment, null);
        taskEmptyLayout = view01.findViewById(R.id.ll_empty);
        taskNoDataImage = view01.findViewById(R.id.iv_nodata);
        taskNoDataImage.setImageResource(R.drawable.no_task_list);
        taskRefreshText = view01.findViewById(R.id.tv_nodata);
        taskRefreshText.setText("刷新");
        taskRecycler = view01.findViewById(R.id.recycler);
        taskRefreshLayout = view01.findViewById(R.id.refresh);
        taskRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        taskRecycler.setAdapter(taskAdapter);
        taskRefreshText.setOnClickListener(this);
        // Every page's refresh layout shares this activity as refresh and load-more listener;
        // onRefresh and onLoadMore pick the target from the pager's current page, not from the
        // layout passed in.
        taskRefreshLayout.setOnRefreshListener(this);
        taskRefreshLayout.setOnLoadMoreListener(this);
        View view02 = mInflater.inflate(R.layout.mc_layout_task_fragment, null);
        cpaEmptyLayout = view02.findViewById(R.id.ll_empty);
        cpaNoDataImage = view02.findViewById(R.id.iv_nodata);
        cpaNoDataImage.setImageResource(R.drawable.no_task_list);
        cpaRefreshText = view02.findViewById(R.id.tv_nodata);
        cpaRefreshText.setText("刷新");
        cpaRecycler = view02.findViewById(R.id.recycler);
        cpaRefreshLayout = view02.findViewById(R.id.refresh);
        cpaRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cpaRecycler.setAdapter(cpaAdapter);
        cpaRefreshText.setOnClickListener(this);
        cpaRefreshLayout.setOnRefreshListener(this);
        cpaRefreshLayout.setOnLoadMoreListener(this);
        View view03 = mInflater.inflate(R.layout.mc_layout_task_fragment, null);
        signEmptyLayout = view03.findViewById(R.id.ll_empty);
        signNoDataImage = view03.findViewById(R.id.iv_nodata);
        signRefreshText = view03.findViewById(R.id.tv_nodata);
        signRecycler = view03.findViewById(R.id.recycler);
        signRefreshLayout = view03.findViewById(R.id.refresh);
        signRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        signRecycler.setAdapter(signAdapter);
        signRefreshText.setOnClickListener(this);
        signRefreshLayout.setOnRefreshListener(this);
        signRefreshLayout.setOnLoadMoreListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            taskRefreshText.setBackground(DrawableUtil.createRoundedDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 25));
            cpaRefreshText.setBackground(DrawableUtil.createRoundedDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 25));
            signRefreshText.setBackground(DrawableUtil.createRoundedDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 25));
        }

        pageViews = new ArrayList<>();
        pageViews.add(view01);
        pageViews.add(view02);
        pageViews.add(view03);

        // initData and initIndicator run before the pager gets its adapter and page listener, so
        // tab 0 is marked selected by hand in initIndicator rather than by onPageSelected.
        initData();
        initIndicator();
        // The adapter reuses the three inflated views for the whole activity life: instantiateItem
        // attaches the stored view, destroyItem detaches it, and nothing is inflated again.
        contentPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {
                container.removeView(pageViews.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
                // Identity check works because instantiateItem returns the page view itself as the
                // key object.
                return arg0 == arg1;
            }
        });
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             * 滑动界面时候 改变导航图标的位置
             */
            @Override
            public void onPageSelected(int position) {
                // Marks the chosen tab and slides the underline from currentLineX to the new slot.
                // With offset 150 and pageStep 360, going from page 0 to page 2 animates from 150
                // to 2 * 360 + 150 = 870, and currentLineX becomes 870.
                switch (position) {
                    case 0:
                        superiorTaskTab.setSelected(true);
                        experienceTaskTab.setSelected(false);
                        signTaskTab.setSelected(false);
                        animation = new TranslateAnimation(currentLineX, offset, 0, 0);
                        currentLineX = offset;
                        break;

                    case 1:
                        superiorTaskTab.setSelected(false);
                        experienceTaskTab.setSelected(true);
                        signTaskTab.setSelected(false);
                        animation = new TranslateAnimation(currentLineX, pageStep + offset, 0, 0);
                        currentLineX = pageStep + offset;
                        break;

                    case 2:
                        superiorTaskTab.setSelected(false);
                        experienceTaskTab.setSelected(false);
                        signTaskTab.setSelected(true);
                        animation = new TranslateAnimation(currentLineX, pageStep * 2 + offset, 0, 0);
                        currentLineX = pageStep * 2 + offset;
                        break;
                }
                // fillAfter keeps the underline at its end position; without it the line would
                // jump back to its start when the 200 ms animation ends.
                animation.setFillAfter(true);
                animation.setDuration(200);
                underlineView.startAnimation(animation);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * Starts the banner ad load and registers the list result listeners; both are asynchronous and
     * nothing is shown until their callbacks run.
     */
    private void initData() {
        // ViewPager
        initViewPager();
        registerEventListeners();
    }

    /**
     * Registers four EventBus observers bound to this activity: three that render the ASO, CPA and
     * sign-in results and one that reloads everything when the refresh key is posted.
     */
    private void registerEventListeners() {
        // ASO任务列表
        EventBus.getDefault().observe("ASO_LIST_REFRESH_RESULT_KEY", new ArrayList<>(), new EventBus.EventListener<List<ListItem>>() {
            @Override
            public void onEvent(List<ListItem> newTaskList) {
                // An empty ASO result shows the empty view and moves the pager to the CPA page.
                if (newTaskList.isEmpty()) {
                    contentPager.setCurrentItem(1);
                    taskRefreshLayout.setVisibility(View.GONE);
                    taskRecycler.setVisibility(View.GONE);
                    taskEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    taskRefreshLayout.setVisibility(View.VISIBLE);
                    taskRecycler.setVisibility(View.VISIBLE);
                    taskEmptyLayout.setVisibility(View.GONE);
                    // Kept for the automatic page choice in the CPA handler.
                    taskList = newTaskList;
                    List<ListItem> oldList = taskAdapter.getItems();
                    // When there is no old list or its length differs, rows cannot be matched by
                    // position, so the whole list is redrawn.
                    if (oldList == null || oldList.size() != newTaskList.size()) {
                        taskAdapter.setItems(newTaskList);
                        taskAdapter.notifyDataSetChanged();
                    } else {
                        // Same length: old and new rows are compared position by position. With 5
                        // rows where only positions 1 and 3 differ, changes is [1, 3] and just
                        // those two rows are rebound.
                        ArrayList<Integer> changes = getChangedAsoIndexes(oldList, newTaskList);
                        taskAdapter.setItems(newTaskList);
                        // If every position changed, one full redraw is used instead of one notify
                        // call per row.
                        if (changes.size() == newTaskList.size()) {
                            taskAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < changes.size(); i++) {
                                taskAdapter.notifyItemChanged(changes.get(i));
                            }
                        }
                    }
                }
                // Ends the pull-to-refresh animation started by onRefresh and resets the
                // no-more-data flag that load-more may have set.
                taskRefreshLayout.finishRefresh();
                taskRefreshLayout.setNoMoreData(false);
            }
        }).bindTo(this);
        // CPA任务列表
        EventBus.getDefault().observe("CPA_LIST_REFRESH_RESULT_KEY", new ArrayList<>(), new EventBus.EventListener<List<ListItem>>() {
            @Override
            public void onEvent(List<ListItem> newTaskList) {
                // An empty CPA result shows the empty view and moves the pager to the ASO page.
                if (newTaskList.isEmpty()) {
                    contentPager.setCurrentItem(0);
                    cpaRefreshLayout.setVisibility(View.GONE);
                    cpaRecycler.setVisibility(View.GONE);
                    cpaEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    cpaRefreshLayout.setVisibility(View.VISIBLE);
                    cpaRecycler.setVisibility(View.VISIBLE);
                    cpaEmptyLayout.setVisibility(View.GONE);
                    cpaList = newTaskList;
                    List<ListItem> oldList = cpaAdapter.getItems();
                    if (oldList == null || oldList.size() != newTaskList.size()) {
                        cpaAdapter.setItems(newTaskList);
                        cpaAdapter.notifyDataSetChanged();
                    } else {
                        cpaAdapter.setItems(newTaskList);
                        cpaAdapter.notifyDataSetChanged();
                        // oldList was read from the adapter before setItems, so the comparison is
                        // still between the previous and the new rows.
                        ArrayList<Integer> changes = getChangedCpaIndexes(oldList, newTaskList);
                        cpaAdapter.setItems(newTaskList);
                        if (changes.size() == newTaskList.size()) {
                            cpaAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < changes.size(); i++) {
                                cpaAdapter.notifyItemChanged(changes.get(i));
                            }
                        }
                    }
                }
                cpaRefreshLayout.finishRefresh();
                cpaRefreshLayout.setNoMoreData(false);

                // The automatic page choice runs only here, in the CPA handler, and only after
                // both lists have had a non-empty result; an ASO result arriving later does not
                // trigger it until the next CPA result.
                if (!hasAutoSwitched && !taskList.isEmpty() && !cpaList.isEmpty()) {
                    hasAutoSwitched = true;
                    // The longer list wins and a tie goes to the ASO page; 8 ASO and 8 CPA tasks
                    // open page 0, 3 ASO and 8 CPA tasks open page 1.
                    if (taskList.size() >= cpaList.size()) {
                        contentPager.setCurrentItem(0);
                    } else {
                        contentPager.setCurrentItem(1);
                    }
                }
            }
        }).bindTo(this);
        // 签到列表
        EventBus.getDefault().observe("SIGN_LIST_REFRESH_RESULT_KEY", new ArrayList<>(), new EventBus.EventListener<List<ListItem>>() {
            @Override
            public void onEvent(List<ListItem> newTaskList) {
                // An empty sign-in result only shows the empty view and does not change the page.
                if (newTaskList.isEmpty()) {
                    signRefreshLayout.setVisibility(View.GONE);
                    signRecycler.setVisibility(View.GONE);
                    signEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    signRefreshLayout.setVisibility(View.VISIBLE);
                    signRecycler.setVisibility(View.VISIBLE);
                    signEmptyLayout.setVisibility(View.GONE);
                    List<ListItem> oldList = signAdapter.getItems();
                    if (oldList == null || oldList.size() != newTaskList.size()) {
                        signAdapter.setItems(newTaskList);
                        signAdapter.notifyDataSetChanged();
                    } else {
                        signAdapter.setItems(newTaskList);
                        signAdapter.notifyDataSetChanged();
                        // Sign-in rows count as changed only when their id differs.
                        ArrayList<Integer> changes = getChangedSignIndexes(oldList, newTaskList);
                        signAdapter.setItems(newTaskList);
                        if (changes.size() == newTaskList.size()) {
                            signAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < changes.size(); i++) {
                                signAdapter.notifyItemChanged(changes.get(i));
                            }
                        }
                    }
                }
                signRefreshLayout.finishRefresh();
                signRefreshLayout.setNoMoreData(false);
            }
        }).bindTo(this);
        // 刷新任务列表
        EventBus.getDefault().observeType("CPA_LIST_REFRESH_KEY", String.class, new EventBus.EventListener<String>() {
            @Override
            public void onEvent(String msg) {
                // A post on this key reloads all lists the same way as the task and CPA refresh
                // buttons, without the toast.
                refresh();
            }
        }).bindTo(this);
    }

    /**
     *  轮播图
     */
    private void initViewPager() {
        // Loads the banner ads; only the ad list from the callback is used here.
        TaskApiClient.getInstance().loadAd(0, 5, new SDKManager.AdListener() {
            @Override
            public void onLoad(ArrayList<AdInfo> adList, AsoTaskInfoImpl asoList, CpaTaskInfoImpl cpaTaskInfoImpl) {
                // The callback can arrive after the activity is gone, and touching its views then
                // would be wrong, so it returns early.
                if (isDestroyed()) {
                    return;
                }
                // With no ads the whole banner area is hidden and neither the points nor the
                // auto-scroll are started.
                if (adList.isEmpty()) {
                    bannerLayout.setVisibility(View.GONE);
                } else {
                    bannerLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < adList.size(); i++) {
                        // bannerImageUrls sets the number of points and the wrap point of the
                        // auto-scroll, so it has to be filled before createBannerPoints and
                        // startBannerAutoScroll run.
                        bannerImageUrls.add(adList.get(i).getImageUrl());
                    }
                    bannerPager.setAdapter(new BannerPagerAdapter(ActivityTracker.getTopActivity(),adList));
                    createBannerPoints();
                    startBannerAutoScroll();
                    bannerPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // 改变导航状态
                            for (int i = 0; i < bannerImageUrls.size(); i++) {
                                // Marks the point for the selected page and clears every other
                                // point, so exactly one point shows as selected.
                                pointViews[position].setBackgroundResource(R.drawable.is_selected);
                                if (position != i) {
                                    pointViews[i].setBackgroundResource(R.drawable.no_selected);
                                }
                            }
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {
                        }

                    });
                }
            }
        });

    }

    /**
     * 初始化轮播图 小圆点
     */
    private void createBannerPoints() {
        // The array has one slot per banner image, and the page listener indexes it by page
        // position.
        pointViews = new ImageView[bannerImageUrls.size()];
        // Points are created only for two or more images, so a single banner shows no indicator.
        if (bannerImageUrls.size() > 1) {
            for (int i = 0; i < bannerImageUrls.size(); i++) {
                pointView = new ImageView(this);
                // Each point is 20 by 20 pixels with 20 pixels of margin on the left and right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20);
                params.setMargins(20,0,20,0);
                pointView.setLayoutParams(params);
                pointView.setPadding(30, 0, 30, 0);
                pointViews[i] = pointView;
                if (i == 0) {
                    pointViews[i].setBackgroundResource(R.drawable.is_selected);
                } else {
                    pointViews[i].setBackgroundResource(R.drawable.no_selected);
                }
                bannerPointLayout.addView(pointViews[i]);
            }
        }
    }

    /**
     * 轮播图每3秒自动切换到下一张
     */
    private void startBannerAutoScroll() {
        // Each run moves the banner one page forward and posts itself again, giving a 3-second
        // loop that lasts until onDestroy removes the Handler's callbacks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerIndex++;
                int itemTotal = bannerImageUrls.size();
                // Wraps to the first image after the last one: with 3 images the index goes 1, 2,
                // 0, 1 and so on.
                if (bannerIndex >= itemTotal) {
                    bannerIndex = 0;
                }
                // 平滑过渡
                bannerPager.setCurrentItem(bannerIndex, true);
                handler.postDelayed(this, 3000);
            }
        }, 3000);
    }
    /**
     * 通过对比新老列表, 判断是否需要刷新(ASO)
     */
    private ArrayList<Integer> getChangedAsoIndexes(List<ListItem> oldList, List<ListItem> newList) {
        // Returns the positions whose rows differ between the two lists. A position past the end
        // of the old list, or any position when the old list is null, always counts as changed.
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            if (oldList == null || i >= oldList.size()) {
                indexes.add(i);
                continue;
            }
            AsoTaskInfo newTask = (AsoTaskInfo) newList.get(i).getData();
            AsoTaskInfo oldTask = (AsoTaskInfo) oldList.get(i).getData();
            // An ASO row counts as changed when its id, underway state, remaining count or locked
            // task id differ.
            if (newTask.getId() != oldTask.getId() || newTask.isUnderway() != oldTask.isUnderway() || newTask.getSurplusCount() != oldTask.getSurplusCount() || newTask.getLockedTaskId() != oldTask.getLockedTaskId()) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /**
     * 通过对比新老列表, 判断是否需要刷新(CPA)
     */
    private ArrayList<Integer> getChangedCpaIndexes(List<ListItem> oldList, List<ListItem> newList) {
        // Same position-by-position comparison as the ASO version, with the rows read as CPA tasks
        // and compared on the same four fields.
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            if (oldList == null || i >= oldList.size()) {
                indexes.add(i);
                continue;
            }
            CpaTaskInfo newTask = (CpaTaskInfo) newList.get(i).getData();
            CpaTaskInfo oldTask = (CpaTaskInfo) oldList.get(i).getData();
            if (newTask.getId() != oldTask.getId() || newTask.isUnderway() != oldTask.isUnderway() || newTask.getSurplusCount() != oldTask.getSurplusCount() || newTask.getLockedTaskId() != oldTask.getLockedTaskId()) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /**
     * 通过对比新老列表, 判断是否需要刷新(签到)
     */
    private ArrayList<Integer> getChangedSignIndexes(List<ListItem> oldList, List<ListItem> newList) {
        // Same position-by-position comparison, but sign-in rows are compared by id only, so other
        // changes to a row at the same position are not redrawn.
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            if (oldList == null || i >= oldList.size()) {
                indexes.add(i);
                continue;
            }
            SignTaskInfo newTask = (SignTaskInfo) newList.get(i).getData();
            SignTaskInfo oldTask = (SignTaskInfo) oldList.get(i).getData();
            // A row at the same position counts as changed only when its id is different.
            if (newTask.getId() != oldTask.getId()) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /**
     * Positions the tab underline once layout is done and marks the first tab selected.
     */
    private void initIndicator() {
        // Posting delays the calculation until the view has been laid out; before that getWidth
        // would return 0.
        underlineView.post(new Runnable() { // 布局完成后计算底部横线的偏移量
            @Override
            public void run() {
                int m = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int n = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                underlineView.measure(m, n);
                width = underlineView.getWidth(); // 获取底部导航图标宽度
                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                widthPixels = displayMetrics.widthPixels; // 获取分辨率宽度
                // Centers the underline inside one third of the screen: with a 1080 px screen and
                // a 60 px line, (360 - 60) / 2 = 150.
                offset = ((widthPixels / 3) - width) / 2; // 计算偏移量
                // The step between tabs is one tab slot: 150 * 2 + 60 = 360. Integer division can
                // lose a pixel, since a 61 px line gives offset 149 and step 359.
                pageStep = offset * 2 + width;
                // Start and end are both offset, so this only moves the line to the first tab's
                // slot and holds it there; currentLineX is not updated by this step.
                animation = new TranslateAnimation(offset, offset, 0, 0); // 切换偏移量
                animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
                animation.setDuration(200);// 动画持续时间，0.2秒
                underlineView.startAnimation(animation); // 执行动画
            }
        });
        contentPager.setCurrentItem(0);
        superiorTaskTab.setSelected(true);
        experienceTaskTab.setSelected(false);
        signTaskTab.setSelected(false);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on which view was clicked: back closes the screen, the task and CPA refresh
        // buttons reload and show a toast, the three tabs switch pages, the sign-in refresh button
        // switches to page 1, and the my-task view starts a task chain.
        if (v == backButton) {
            finish();
        } else if (v == taskRefreshText || v == cpaRefreshText) {
            // 刷新
            refresh();
            ToastHelper.getInstance().show(getString(R.string.load_task_list));
        } else if (v == superiorTaskTab) {
            contentPager.setCurrentItem(0);
        } else if (v == experienceTaskTab || v == signRefreshText) {
            contentPager.setCurrentItem(1);
        } else if (v == signTaskTab) {

            contentPager.setCurrentItem(2);
        } else if (v == myTaskView) {
            // 我的任务
            TaskManager.createStringChain("MYTASK_PAGE")
                    .addTask(new WaitForActivityTask())
                    .build()
                    .start();
        }
    }

    /**
     * 根据id找到任务
     */
    private AsoTaskInfo findAsoTaskById(int id, List<ListItem> listItems) {
        // Returns the first ASO task with the given id; an id of 0 or less, or no match, returns
        // null. Each row's data is cast to AsoTaskInfo.
        if (id > 0) {
            for (int i = 0; i < listItems.size(); i++) {
                AsoTaskInfo task = (AsoTaskInfo) listItems.get(i).getData();
                if (task.getId() == id) {
                    return (AsoTaskInfo) listItems.get(i).getData();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load starts here, after onCreate has registered the EventBus observers. This
        // way, results posted by the repository reach listeners that already exist.
        presenter.reload();
    }

    @Override
    protected void onDestroy() {
        // Releases the repository and EventBus registration first, then removes every pending
        // Handler callback, which ends the banner loop.
        super.onDestroy();
        presenter.destroy();
        EventBus.getDefault().unregister(this);
        // A null token removes all callbacks and messages on this Handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more request goes to the repository for the list on the current page.
        if (contentPager.getCurrentItem() == 0) {
            presenter.clearAsoLoad();
        } else if (contentPager.getCurrentItem() == 1) {
            presenter.clearCpaLoad();
        } else if (contentPager.getCurrentItem() == 2) {
            presenter.clearSignLoad();
        }
        // Every page loads nothing more, so the load-more ends here.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh spinner is stopped in the matching result handler in registerEventListeners,
        // not here, so it runs until the repository posts a result for that list.
        if (contentPager.getCurrentItem() == 0) {
            presenter.refreshAso();
        } else if (contentPager.getCurrentItem() == 1) {
            presenter.refreshCpa();
        } else if (contentPager.getCurrentItem() == 2) {
            presenter.refreshSign();
        }
    }

    private void refresh() {
        // With a network the repository reloads; without one, only the current page changes,
        // showing its empty view with the no-network image in place of its refresh layout.
        if (NetworkUtils.isNetworkConnected()) {
           presenter.refresh();
        } else {
            if(contentPager.getCurrentItem() == 0){
                taskRefreshLayout.setVisibility(View.GONE);
                taskEmptyLayout.setVisibility(View.VISIBLE);
                taskNoDataImage.setImageResource(R.drawable.no_network);
            } else if (contentPager.getCurrentItem() == 1){
                cpaRefreshLayout.setVisibility(View.GONE);
                cpaEmptyLayout.setVisibility(View.VISIBLE);
                cpaNoDataImage.setImageResource(R.drawable.no_network);
            } else if (contentPager.getCurrentItem() == 2){
                signRefreshLayout.setVisibility(View.GONE);
                signEmptyLayout.setVisibility(View.VISIBLE);
                signNoDataImage.setImageResource(R.drawable.no_network);
            }
        }
    }

}
