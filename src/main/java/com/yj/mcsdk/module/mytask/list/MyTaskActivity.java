/*
 * Shows the user's tasks on three swipeable pages, auditing, complete and failed, each inflated
 * from the same layout with its own list, adapter and empty view. Tapping a tab label or swiping
 * changes the page, and onPageSelected updates the tab highlight and slides a themed underline
 * under the chosen tab. Lists arrive over EventBus: onCreate registers one observer per key,
 * onPostCreate then starts MyTaskListLoader, whose results are posted under those keys, and
 * onDestroy stops the loader and unbinds the observers. The back button and each empty-page text
 * close the screen.
 */
package com.yj.mcsdk.module.mytask.list;

import android.os.Build;
import android.os.Bundle;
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
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.recycler.ItemAdapter;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView tabAuditing;
    private TextView tabComplete;
    private TextView tabFail;
    private View underline;

    private LinearLayout emptyViewAuditing;
    private ImageView emptyIconAuditing;
    private TextView emptyTextAuditing;
    private RecyclerView listAuditing;
    private LinearLayout emptyViewComplete;
    private ImageView emptyIconComplete;
    private TextView emptyTextComplete;
    private RecyclerView listComplete;
    private LinearLayout emptyViewFail;
    private ImageView emptyIconFail;
    private TextView emptyTextFail;
    private RecyclerView listFail;

    private ViewPager viewPager;

    private ArrayList<View> pageViews;

    /**
     * offset is the gap between a tab's left edge and the underline, width the underline's own
     * width; both are set in initUnderline.
     */
    private int offset,width;
    private int widthPixels;
    private DisplayMetrics metrics;
    /**
     * Horizontal distance from one tab's underline position to the next, offset*2+width, which
     * equals a third of the screen width up to integer rounding.
     */
    private int tabStride;

    private ItemAdapter adapterAuditing=new ItemAdapter();
    private ItemAdapter adapterComplete=new ItemAdapter();
    private ItemAdapter adapterFail=new ItemAdapter();

    private MyTaskListLoader presenter=new MyTaskListLoader();

    /**
     * Shared by initUnderline and onPageSelected; each replaces it with a new TranslateAnimation.
     */
    private Animation animation=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView so whatever it applies is in place
        // before the layout is inflated.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_mine_task);

        backButton =findViewById(R.id.iv_back);
        tabAuditing=findViewById(R.id.tv_auditing);
        tabComplete=findViewById(R.id.tv_complete);
        tabFail=findViewById(R.id.tv_fail);
        underline=findViewById(R.id.iv_underline);

        backButton.setOnClickListener(this);
        tabAuditing.setOnClickListener(this);
        tabComplete.setOnClickListener(this);
        tabFail.setOnClickListener(this);
        // View.setBackground exists only from API 16, so older devices keep the underline's layout
        // background.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            underline.setBackground(DrawableUtil.createRoundBackground(this, ThemeStyleManager.getInstance().getThemeColor(),20));
        }

        viewPager=findViewById(R.id.viewPager);

        LayoutInflater layoutInflater=getLayoutInflater();
        // Inflated without a parent because the ViewPager adds the page in instantiateItem; the
        // three pages share ids, so each lookup below is made on its own page view.
        View pageViewAuditing=layoutInflater.inflate(R.layout.mc_layout_mine_task_fragment,null);
        emptyViewAuditing=pageViewAuditing.findViewById(R.id.ll_empty);
        emptyIconAuditing=pageViewAuditing.findViewById(R.id.iv_nodata);
        emptyTextAuditing=pageViewAuditing.findViewById(R.id.tv_nodata);
        listAuditing=pageViewAuditing.findViewById(R.id.recycler);
        listAuditing.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        listAuditing.setAdapter(adapterAuditing);
        // A tap on the empty-page text is handled in onClick, which closes the screen.
        emptyTextAuditing.setOnClickListener(this);

        View pageViewComplete=layoutInflater.inflate(R.layout.mc_layout_mine_task_fragment,null);
        emptyViewComplete=pageViewComplete.findViewById(R.id.ll_empty);
        emptyIconComplete=pageViewComplete.findViewById(R.id.iv_nodata);
        emptyTextComplete=pageViewComplete.findViewById(R.id.tv_nodata);
        listComplete=pageViewComplete.findViewById(R.id.recycler);
        listComplete.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        listComplete.setAdapter(adapterComplete);
        emptyTextComplete.setOnClickListener(this);

        View pageViewFail=layoutInflater.inflate(R.layout.mc_layout_mine_task_fragment,null);
        emptyViewFail=pageViewFail.findViewById(R.id.ll_empty);
        emptyIconFail=pageViewFail.findViewById(R.id.iv_nodata);
        emptyTextFail=pageViewFail.findViewById(R.id.tv_nodata);
        listFail=pageViewFail.findViewById(R.id.recycler);
        listFail.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        listFail.setAdapter(adapterFail);
        emptyTextFail.setOnClickListener(this);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            emptyTextAuditing.setBackground(DrawableUtil.createRoundBackground(this, ThemeStyleManager.getInstance().getThemeColor(),25));
            emptyTextComplete.setBackground(DrawableUtil.createRoundBackground(this, ThemeStyleManager.getInstance().getThemeColor(),25));
            emptyTextFail.setBackground(DrawableUtil.createRoundBackground(this, ThemeStyleManager.getInstance().getThemeColor(),25));
        }

        // The order here fixes the page indices 0, 1 and 2 that onClick and onPageSelected use for
        // the three tabs.
        pageViews=new ArrayList<>();
        pageViews.add(pageViewAuditing);
        pageViews.add(pageViewComplete);
        pageViews.add(pageViewFail);

        // Only registers the EventBus observers; the lists arrive after presenter.startLoad runs
        // in onPostCreate.
        loadTaskLists();
        initUnderline();
        // Pages are built once and kept in pageViews: instantiateItem adds the stored view and
        // returns it as its own key, so isViewFromObject is an identity check, and destroyItem
        // only detaches it, keeping the same view and its adapter for reuse.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0==arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,Object object) {
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                switch(i){
                    case 0:
                        tabAuditing.setSelected(true);
                        tabComplete.setSelected(false);
                        tabFail.setSelected(false);
                        // The underline slides from underlineX to the target tab, and underlineX
                        // then records the target for the next switch. With a 1080 px screen and a
                        // 60 px underline, offset is 150 and tabStride 360, so the targets for
                        // pages 0, 1 and 2 are 150, 510 and 870.
                        animation=new TranslateAnimation(underlineX,offset,0,0);
                        underlineX=offset;
                        break;
                    case 1:
                        tabAuditing.setSelected(false);
                        tabComplete.setSelected(true);
                        tabFail.setSelected(false);
                        animation=new TranslateAnimation(underlineX,tabStride+offset,0,0);
                        underlineX=tabStride+offset;
                        break;
                    case 2:
                        tabAuditing.setSelected(false);
                        tabComplete.setSelected(false);
                        tabFail.setSelected(true);
                        animation=new TranslateAnimation(underlineX,tabStride*2+offset,0,0);
                        underlineX=tabStride*2+offset;
                        break;
                }
                // TranslateAnimation moves only the drawing, not the view's layout, so fill-after
                // is what keeps the underline under the new tab once the 200 ms run ends.
                animation.setFillAfter(true);
                animation.setDuration(200);
                underline.setAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    /**
     * The x the underline was last animated to; every page change starts its animation here. It
     * starts at 0 and only onPageSelected updates it.
     */
    int underlineX=0;
    private void loadTaskLists(){
        registerRefreshListeners();
    }

    private void registerRefreshListeners(){
        EventBus.getInstance()
                .observe("MYTASK_AUDITING_LIST_REFRESH_RESULT_KEY", new ArrayList<>(), new EventBus.EventListener() {
                    @Override
                    public void onEvent(Object eventData) {
                        onListLoaded((List<ListItem>) eventData);
                    }

                    public void onListLoaded(List<ListItem> eventData) {
                        // An empty list hides the list and shows the empty view but leaves the
                        // adapter's previous items in place; a non-empty list replaces the adapter
                        // items and redraws them all.
                        if(eventData.isEmpty()){
                            listAuditing.setVisibility(View.GONE);
                            emptyViewAuditing.setVisibility(View.VISIBLE);
                        }
                        else{
                            listAuditing.setVisibility(View.VISIBLE);
                            emptyViewAuditing.setVisibility(View.GONE);
                            adapterAuditing.setItems(eventData);
                            adapterAuditing.notifyDataSetChanged();
                        }
                    }
                })
                .bindTo(this);
        EventBus.getInstance()
                .observe("MYTASK_COMPLETE_LIST_REFRESH_RESULT_KEY", new ArrayList<>(), new EventBus.EventListener() {
                    @Override
                    public void onEvent(Object eventData) {
                        onListLoaded((List<ListItem>) eventData);
                    }

                    public void onListLoaded(List<ListItem> eventData) {
                        if(eventData.isEmpty()){
                            listComplete.setVisibility(View.GONE);
                            emptyViewComplete.setVisibility(View.VISIBLE);
                        }
                        else{
                            listComplete.setVisibility(View.VISIBLE);
                            emptyViewComplete.setVisibility(View.GONE);
                            adapterComplete.setItems(eventData);
                            adapterComplete.notifyDataSetChanged();
                        }
                    }
                })
                .bindTo(this);
        EventBus.getInstance()
                .observe("MYTASK_FAIL_LIST_REFRESH_RESULT_KEY", new ArrayList<>(), new EventBus.EventListener() {
                    @Override
                    public void onEvent(Object eventData) {
                        onListLoaded((List<ListItem>) eventData);
                    }

                    public void onListLoaded(List<ListItem> eventData) {
                        if(eventData.isEmpty()){
                            listFail.setVisibility(View.GONE);
                            emptyViewFail.setVisibility(View.VISIBLE);
                        }
                        else{
                            listFail.setVisibility(View.VISIBLE);
                            emptyViewFail.setVisibility(View.GONE);
                            adapterFail.setItems(eventData);
                            adapterFail.notifyDataSetChanged();
                        }
                    }
                })
                .bindTo(this);



    }

    private void initUnderline() {
        // Runs after the underline is laid out, so getWidth returns its real width; the underline
        // is then centred within the first third of the screen.
        underline.post(new Runnable() {
            @Override
            public void run() {
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                underline.measure(w, h);
                width = underline.getWidth();
                metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                widthPixels = metrics.widthPixels;
                // For example widthPixels 1080 and width 60 give (360-60)/2 = 150, so the
                // underline starts 150 px in; a negative result means the underline is wider than
                // a third of the screen.
                offset = (widthPixels/3 - width)/2;
                tabStride=offset*2+width;
                // A zero-length move from offset to offset that only places the underline under
                // the first tab.
                animation = new TranslateAnimation(offset, offset, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(200);
                underline.setAnimation(animation);
            }
        });
        viewPager.setCurrentItem(0);
        tabAuditing.setSelected(true);
        tabComplete.setSelected(false);
        tabFail.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        // The back button and all three empty-page texts close the screen; each tab maps to the
        // page index given by the order of pageViews.
        if(view==backButton||view==emptyTextAuditing||view==emptyTextComplete||view==emptyTextFail){
            finish();
        }
        else if(view==tabAuditing){
            viewPager.setCurrentItem(0);
        }
        else if(view==tabComplete){
            viewPager.setCurrentItem(1);
        }
        else if(view==tabFail){
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Loading starts only after onCreate has registered the observers, so every posted list has a
     * listener waiting.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenter.startLoad();
    }

    @Override
    protected void onDestroy() {
        // Stops the loader, then removes the observers bound with bindTo(this) so later posts no
        // longer reach this activity's views.
        super.onDestroy();
        presenter.destroy();
        EventBus.getInstance()
                .unbind(this);
    }
}
