/*
 * Shows two swipeable task lists, experience (CPA) on page 0 and sign on page 1, under an
 * underline that slides between the two tabs, with an auto-scrolling ad banner above them.
 * onCreate builds both pages and subscribes to EventBus. onPostCreate asks the presenter for data.
 * The presenter's results come back only as EventBus events, which swap the adapter contents or
 * show an empty state. The underline geometry (offset, tabSpacing) is computed in a runnable
 * posted after layout, and the page-change listener reads it. onDestroy stops the banner loop,
 * destroys the presenter and drops every subscription.
 */
package com.yj.mcsdk.module.cpa.list;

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
import android.widget.TextView;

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
 * Acts as its own click, refresh and load-more listener. Its handlers tell what fired by comparing
 * view identity or by reading the pager's current page.
 */
public class CpaTaskListActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener {

    private ImageView backButton;
    private View myTaskButton;
    private TextView experienceTab;
    private TextView signTab;
    private ImageView experienceNoDataImage;
    private TextView experienceNoDataText;
    private SmartRefreshLayout experienceRefreshLayout;
    private ItemAdapter experienceAdapter = new ItemAdapter();
    private RecyclerView experienceRecycler;
    private TextView signNoDataText;
    private SmartRefreshLayout signRefreshLayout;
    private ItemAdapter signAdapter = new ItemAdapter();
    private RecyclerView signRecycler;
    private ImageView signNoDataImage;
    private LinearLayout emptyExperienceLayout;
    private LinearLayout emptySignLayout;
    /**
     * Issues the list requests. Its results arrive only through the EventBus keys subscribed in
     * subscribeEvents, never as return values.
     */
    private TaskListRefresher presenter = new TaskListRefresher();
    /**
     * Holds the most recent underline animation. initIndicator and every page selection replace
     * it.
     */
    private Animation animation = null;
    private View indicatorView;
    /**
     * Left margin in pixels that centers the underline in the left half of the screen. It stays 0
     * until the runnable posted in initIndicator runs.
     */
    private int offset;
    private DisplayMetrics displayMetrics;
    private int width;
    private int widthPixels;
    private ViewPager taskViewPager;
    /**
     * Distance from the underline's spot under the first tab to its spot under the second: width +
     * 2 * offset, so offset + tabSpacing centers it in the right half.
     */
    private int tabSpacing;
    /**
     * Current x translation of the underline. Each slide starts from here, so consecutive
     * animations join up.
     */
    int indicatorX = 0;

    /**
     * The two inflated pages: index 0 is experience and index 1 is sign. The pager adapter adds
     * and removes these same instances instead of building new ones.
     */
    private ArrayList<View> pageViews;
    private View bannerLayout;
    private ViewPager bannerViewPager;
    private LinearLayout bannerDotLayout;
    private ImageView bannerDotImage;
    private ImageView[] bannerDots;
    /**
     * Gains one entry per ad loaded. Only its size is used, to set the number of dots and the wrap
     * point of the auto-scroll.
     */
    private ArrayList<String> bannerImageUrls = new ArrayList();
    /**
     * Created on the main thread, so the posted banner steps and indicator work run on the UI
     * thread; onDestroy clears every callback it holds.
     */
    private Handler handler = new Handler();
    private int bannerIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so it is in place when
        // the layout is inflated.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_cpa_task_list);
        backButton = findViewById(R.id.iv_back);
        experienceTab = findViewById(R.id.tv_experience_task);
        signTab = findViewById(R.id.tv_sign_task);
        indicatorView = findViewById(R.id.iv_underline);
        myTaskButton = findViewById(R.id.my_task);
        taskViewPager = findViewById(R.id.viewPager);
        bannerLayout = findViewById(R.id.rl_banner);
        bannerViewPager = findViewById(R.id.guide_vp);
        bannerDotLayout = findViewById(R.id.guide_ll_point);

        backButton.setOnClickListener(this);
        experienceTab.setOnClickListener(this);
        signTab.setOnClickListener(this);
        myTaskButton.setOnClickListener(this);
        // View.setBackground needs API 16 (JELLY_BEAN), so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            indicatorView.setBackground(DrawableUtil.createDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 20));
        }

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the PagerAdapter attaches it to the pager later.
        View experienceView = inflater.inflate(R.layout.mc_layout_task_fragment, null);
        emptyExperienceLayout = experienceView.findViewById(R.id.ll_empty);
        experienceNoDataImage = experienceView.findViewById(R.id.iv_nodata);
        experienceNoDataImage.setImageResource(R.drawable.no_task_list);
        experienceNoDataText = experienceView.findViewById(R.id.tv_nodata);
        experienceNoDataText.setText("\u5237\u65b0");
        experienceRecycler = experienceView.findViewById(R.id.recycler);
        experienceRefreshLayout = experienceView.findViewById(R.id.refresh);
        experienceRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        experienceRecycler.setAdapter(experienceAdapter);
        // A tap on the experience empty-state text runs refresh(). The sign page's empty text,
        // wired below, only switches to page 0.
        experienceNoDataText.setOnClickListener(this);
        // Both pages share this activity as their listener, so onRefresh and onLoadMore choose the
        // list by the pager's current page, not by which layout called.
        experienceRefreshLayout.setOnRefreshListener(this);
        experienceRefreshLayout.setOnLoadMoreListener(this);

        View signView = inflater.inflate(R.layout.mc_layout_task_fragment, null);
        emptySignLayout = signView.findViewById(R.id.ll_empty);
        signNoDataImage = signView.findViewById(R.id.iv_nodata);
        signNoDataText = signView.findViewById(R.id.tv_nodata);
        signRecycler = signView.findViewById(R.id.recycler);
        signRefreshLayout = signView.findViewById(R.id.refresh);
        signRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        signRecycler.setAdapter(signAdapter);
        signNoDataText.setOnClickListener(this);
        signRefreshLayout.setOnRefreshListener(this);
        signRefreshLayout.setOnLoadMoreListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            experienceNoDataText.setBackground(DrawableUtil.createDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 25));
            signNoDataText.setBackground(DrawableUtil.createDrawable(this, ThemeStyleManager.getInstance().getThemeColor(), 25));
        }
        pageViews = new ArrayList<>();
        pageViews.add(experienceView);
        pageViews.add(signView);

        // Banner loading and the event subscriptions start before the indicator is set up and
        // before the pager has its adapter.
        initData();
        initIndicator();
        taskViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the cached view but keeps it in pageViews, so instantiateItem can add
                // the same instance again.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                // The view itself is returned as the page key, which is what makes the identity
                // check in isViewFromObject hold.
                return pageViews.get(position);
            }
        });
        taskViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Slides the underline from indicatorX to the selected tab, either offset or
                // offset + tabSpacing, and records that target as the new start. Only positions 0
                // and 1 exist, so one case always sets animation.
                switch (position) {
                    case 0:
                        experienceTab.setSelected(true);
                        signTab.setSelected(false);
                        animation = new TranslateAnimation(indicatorX, offset, 0, 0);
                        indicatorX = offset;
                        break;
                    case 1:
                        experienceTab.setSelected(false);
                        signTab.setSelected(true);
                        animation = new TranslateAnimation(indicatorX, tabSpacing + offset, 0, 0);
                        indicatorX = tabSpacing + offset;
                        break;
                }
                // setFillAfter keeps the underline at its end point. Without it the view would
                // snap back to its layout position once the 200 ms animation ends.
                animation.setFillAfter(true);
                animation.setDuration(200);
                indicatorView.startAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {
        initViewPager();
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Events on this key carry the CPA list. The listener casts the payload to List<ListItem>
        // without checking, so publishers must send that type.
        EventBus.getInstance().subscribe("CPA_LIST_REFRESH_RESULT_KEY", new ArrayList<ListItem>(), new EventBus.EventListener() {
            @Override
            public void onEvent(Object o) {
                List<ListItem> listItems = (List<ListItem>) o;
                this.updateCpaList(listItems);
            }

            public void updateCpaList(List<ListItem> items) {
                // An empty result hides both the refresh layout and the list and shows the
                // empty-state view instead.
                if (items.isEmpty()) {
                    experienceRefreshLayout.setVisibility(View.GONE);
                    experienceRecycler.setVisibility(View.GONE);
                    emptyExperienceLayout.setVisibility(View.VISIBLE);
                } else {
                    experienceRefreshLayout.setVisibility(View.VISIBLE);
                    experienceRecycler.setVisibility(View.VISIBLE);
                    emptyExperienceLayout.setVisibility(View.GONE);
                    List<ListItem> cpaItems = experienceAdapter.getItems();
                    // When the new list has the same length as the current one, rows are compared
                    // one by one and only the changed rows are redrawn. Any other length rebinds
                    // the whole list.
                    if (cpaItems != null && cpaItems.size() == items.size()) {
                        experienceAdapter.setItems(items);
                        experienceAdapter.notifyDataSetChanged();
                        ArrayList<Integer> changedIndices = findChangedTasks(cpaItems, items);
                        experienceAdapter.setItems(items);
                        // Example: 5 rows with 2 changed get two notifyItemChanged calls. When all
                        // 5 changed, a single full refresh replaces the per-row notifications.
                        if (changedIndices.size() == items.size()) {
                            experienceAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < changedIndices.size(); i++) {
                                experienceAdapter.notifyItemChanged(changedIndices.get(i));
                            }
                        }
                    } else {
                        experienceAdapter.setItems(items);
                        experienceAdapter.notifyDataSetChanged();
                    }
                }
                // Runs for empty and non-empty results alike. It stops the pull-to-refresh spinner
                // and re-enables load-more.
                experienceRefreshLayout.finishRefresh();
                experienceRefreshLayout.setNoMoreData(false);
            }
        }).bindTo(this);
        EventBus.getInstance().subscribe("SIGN_LIST_REFRESH_RESULT_KEY", new ArrayList<ListItem>(), new EventBus.EventListener() {
            @Override
            public void onEvent(Object o) {
                List<ListItem> listItems = (List<ListItem>) o;
                this.updateSignList(listItems);
            }

            // Mirrors updateCpaList for the sign page but uses findChangedSigns, so a row counts
            // as changed only when its id differs.
            public void updateSignList(List<ListItem> items) {
                if (items.isEmpty()) {
                    signRefreshLayout.setVisibility(View.GONE);
                    signRecycler.setVisibility(View.GONE);
                    emptySignLayout.setVisibility(View.VISIBLE);
                } else {
                    signRefreshLayout.setVisibility(View.VISIBLE);
                    signRecycler.setVisibility(View.VISIBLE);
                    emptySignLayout.setVisibility(View.GONE);
                    List<ListItem> signItems = signAdapter.getItems();
                    if (signItems != null && signItems.size() == items.size()) {
                        signAdapter.setItems(items);
                        signAdapter.notifyDataSetChanged();
                        ArrayList<Integer> changedIndices = findChangedSigns(signItems, items);
                        signAdapter.setItems(items);
                        if (changedIndices.size() == items.size()) {
                            signAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < changedIndices.size(); i++) {
                                signAdapter.notifyItemChanged(changedIndices.get(i));
                            }
                        }
                    } else {
                        signAdapter.setItems(items);
                        signAdapter.notifyDataSetChanged();
                    }
                }
                signRefreshLayout.finishRefresh();
                signRefreshLayout.setNoMoreData(false);
            }
        }).bindTo(this);
        // Any String event on this key runs refresh(), which checks the network before asking the
        // presenter. The string's content is ignored.
        EventBus.getInstance().subscribeForType("CPA_LIST_REFRESH_KEY", String.class, new EventBus.EventListener() {
            @Override
            public void onEvent(Object o) {
                this.refreshFromEvent((String) o);
            }

            public void refreshFromEvent(String event) {
                CpaTaskListActivity.this.refresh();
            }
        }).bindTo(this);
    }

    // Loads the banner ads and sets up the banner pager with its dot indicators.
    private void initViewPager() {
        TaskApiClient.getInstance().loadAd(
                0,
                5,
                new SDKManager.AdListener() {
                    @Override
                    public void onLoad(ArrayList<AdInfo> advertList,
                                       AsoTaskInfoImpl asoInfo,
                                       CpaTaskInfoImpl cpaInfo) {
                        // With no ads the whole banner area is hidden, and neither the dots nor
                        // the auto-scroll start. The callback never uses asoInfo or cpaInfo.
                        if (advertList.isEmpty()) {
                            bannerLayout.setVisibility(View.GONE);
                        } else {
                            bannerLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < advertList.size(); i++) {
                                bannerImageUrls.add(advertList.get(i).getImageUrl());
                            }
                            // The adapter gets the activity at the top of ActivityTracker's stack
                            // as its context, not this.
                            bannerViewPager.setAdapter(new BannerPagerAdapter(ActivityTracker.getTopActivity(), advertList));
                            createBannerDots();
                            startBannerAutoScroll();
                            bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Marks the dot at the selected page and resets every other
                                    // dot.
                                    for (int i = 0; i < bannerImageUrls.size(); i++) {
                                        bannerDots[position].setBackgroundResource(R.drawable.is_selected);
                                        if (position != i) {
                                            bannerDots[i].setBackgroundResource(R.drawable.no_selected);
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

    /**
     * Builds one 20x20 px dot per banner image, highlights the first and appends each to the dot
     * row. With zero or one image the array is sized but left with null entries and nothing is
     * added, so no indicator shows.
     */
    private void createBannerDots() {
        bannerDots = new ImageView[bannerImageUrls.size()];
        if (bannerImageUrls.size() > 1) {
            for (int i = 0; i < bannerImageUrls.size(); i++) {
                bannerDotImage = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.setMargins(20, 0, 20, 0);
                bannerDotImage.setLayoutParams(params);

                bannerDotImage.setPadding(30, 0, 30, 0);
                bannerDots[i] = bannerDotImage;

                if (i == 0) {
                    bannerDots[i].setBackgroundResource(R.drawable.is_selected);
                } else {
                    bannerDots[i].setBackgroundResource(R.drawable.no_selected);
                }
                bannerDotLayout.addView(bannerDots[i]);
            }
        }
    }

    /**
     * Every 3000 ms the banner moves one page, wrapping to 0 after the last. Example: with 3 ads
     * the index runs 1, 2, 0, 1. The runnable reposts itself, so it runs until onDestroy clears
     * the handler; isDestroyed is checked only before the first post.
     */
    private void startBannerAutoScroll() {
        if (isDestroyed()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerIndex++;
                int size = bannerImageUrls.size();
                if (bannerIndex >= size) {
                    bannerIndex = 0;
                }
                bannerViewPager.setCurrentItem(bannerIndex, true);
                handler.postDelayed(this, 3000);
            }
        }, 3000);
    }

    // Indices of CPA items whose task data differs from the previous list.
    private ArrayList<Integer> findChangedTasks(List<ListItem> oldList, List<ListItem> newList) {
        ArrayList<Integer> changedIndices = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            // Positions past the end of the old list count as changed, and so does every position
            // when the old list is null.
            if (oldList == null || i >= oldList.size()) {
                changedIndices.add(i);
                continue;
            }
            // Assumes every item's data is a CpaTaskInfo; any other type throws
            // ClassCastException.
            CpaTaskInfo newTask = (CpaTaskInfo) newList.get(i).getData();
            CpaTaskInfo oldTask = (CpaTaskInfo) oldList.get(i).getData();
            // A row is changed only when its id, underway flag, remaining count or locked task id
            // differs. Changes to other fields never trigger a per-row update.
            if (newTask.getId() != oldTask.getId()
                    || newTask.isUnderway() != oldTask.isUnderway()
                    || newTask.getSurplusCount() != oldTask.getSurplusCount()
                    || newTask.getLockedTaskId() != oldTask.getLockedTaskId()
            ) {
                changedIndices.add(i);
            }
        }
        return changedIndices;
    }

    /**
     * Uses the same scheme as findChangedTasks for sign items, but compares only the id, so only
     * an id change marks a row.
     */
    private ArrayList<Integer> findChangedSigns(List<ListItem> oldList, List<ListItem> newList) {
        ArrayList<Integer> changedIndices = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            if (oldList == null || i >= oldList.size()) {
                changedIndices.add(i);
                continue;
            }
            SignTaskInfo newTask = (SignTaskInfo) newList.get(i).getData();
            SignTaskInfo oldTask = (SignTaskInfo) oldList.get(i).getData();
            if (newTask.getId() != oldTask.getId()

            ) {
                changedIndices.add(i);
            }
        }
        return changedIndices;
    }

    // Centers the tab underline under the first tab once the layout is measured.
    private void initIndicator() {

        // Posted so that it runs after the first layout pass. getWidth returns the laid-out width,
        // which the measure call before it does not change.
        indicatorView.post(new Runnable() {
            @Override
            public void run() {
                int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                indicatorView.measure(wSpec, hSpec);
                width = indicatorView.getWidth();
                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                widthPixels = displayMetrics.widthPixels;
                // Integer arithmetic throughout. Example: on a 1080 px screen with a 100 px
                // underline, offset = (540 - 100) / 2 = 220 and tabSpacing = 100 + 440 = 540. Page
                // 0 therefore sits at 220 and page 1 at 760.
                offset = ((widthPixels / 2) - width) / 2;
                tabSpacing = width + offset * 2;
                // Animating from offset to offset places the underline under the first tab without
                // visible motion. indicatorX is not updated here.
                animation = new TranslateAnimation(offset, offset, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(200);
                indicatorView.startAnimation(animation);
            }
        });
        // Runs at once, before the posted runnable, so the experience tab is selected before the
        // underline is measured.
        taskViewPager.setCurrentItem(0);
        experienceTab.setSelected(true);
        signTab.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity. The sign page's empty text leads to page 0, just as the
        // experience tab does.
        if (v == backButton) {
            finish();
        } else if (v == experienceNoDataText) {
            this.refresh();
            // The toast appears even when refresh() found no network and showed the offline state
            // instead.
            ToastHelper.getInstance().show(getString(R.string.load_task_list));

        } else if (v == experienceTab || v == signNoDataText) {
            taskViewPager.setCurrentItem(0);
        } else if (v == signTab) {
            taskViewPager.setCurrentItem(1);
        } else if (v == myTaskButton) {
            // The explicitly imported WaitForActivityTask from the mytask package takes precedence
            // over the same-named class in this package, so that one runs after the string step.
            String params = "MYTASK_PAGE";
            TaskManager
                    .createStringChain(params)
                    .then(new WaitForActivityTask())
                    .build()
                    .start();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first request comes after onCreate has subscribed the result listeners, so the first
        // results have a listener to reach.
        presenter.requestRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the self-reposting banner runnable, which would otherwise keep firing after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        presenter.destroy();
        EventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page 0 asks for an empty CPA load and page 1 an empty sign load. Any other index only
        // finishes the load-more.
        if (taskViewPager.getCurrentItem() == 0) {
            presenter.emptyCpaLoad();
        } else if (taskViewPager.getCurrentItem() == 1) {
            presenter.emptySignLoad();
        }
        // Every page loads nothing more, so the load-more ends here.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the list on the visible page, while refresh() below calls
        // the presenter's general refresh.
        if (taskViewPager.getCurrentItem() == 0) {
            presenter.refreshCpaList();
        } else if (taskViewPager.getCurrentItem() == 1) {
            presenter.refreshSignList();
        }
    }

    /**
     * Asks the presenter only when a network connection exists. Offline, it shows the current
     * page's empty state with the no-network image and leaves the other page as it is.
     */
    private void refresh() {
        if (NetworkUtils.isNetworkConnected()) {
            presenter.refresh();
        } else if (taskViewPager.getCurrentItem() == 0) {
            experienceRefreshLayout.setVisibility(View.GONE);
            emptyExperienceLayout.setVisibility(View.VISIBLE);
            experienceNoDataImage.setImageResource(R.drawable.no_network);
        } else if (taskViewPager.getCurrentItem() == 1) {
            signRefreshLayout.setVisibility(View.GONE);
            emptySignLayout.setVisibility(View.VISIBLE);
            signNoDataImage.setImageResource(R.drawable.no_network);
        }

    }
}
