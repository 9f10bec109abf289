/*
 * Full-screen image pager whose content is chosen by the "from" extra. "1" shows an ASO task's
 * screenshot samples with a tip per page. "2" shows a CPA task's submit-step images with one
 * shared tip. "3" shows a plain url list with no tip. initViewPager sets the adapter and the page
 * total, then showPage jumps to the "index" extra. Every later page change runs showPage again to
 * update the tip, the page number and the arrows.
 */
package com.yj.mcsdk.module.aso.list;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yj.mcsdk.R;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.util.ArrayList;

public class ImageViewerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private ViewPager viewPager;
    private ImageView backImage, leftArrow, rightArrow;
    private LinearLayout backLayout;
    private TextView notesText, currentPageText, sumPageText;
    /**
     * Replaced by the intent's list only for source "3"; other sources keep this empty list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> extraUrls = new ArrayList<>();
    private AsoTaskInfo asoTaskInfo;
    private CpaTaskInfo cpaTaskInfo;
    private String fromType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeStyleManager.getInstance().applyTheme(this);
        fromType = getIntent().getStringExtra("from");
        // Any other value loads no data, leaves the pager without an adapter, and makes showPage
        // update nothing.
        if (fromType.equals("1")) {
            asoTaskInfo = (AsoTaskInfo) getIntent().getSerializableExtra("data");
        } else if (fromType.equals("2")) {
            cpaTaskInfo = (CpaTaskInfo) getIntent().getSerializableExtra("data");
        } else if (fromType.equals("3")) {
            imageUrls = getIntent().getStringArrayListExtra("data");
        }
        setContentView(R.layout.mc_activity_imageviewer);
        backImage = findViewById(R.id.iv_back);
        backLayout = findViewById(R.id.ll_back);
        leftArrow = findViewById(R.id.iv_left);
        rightArrow = findViewById(R.id.iv_right);
        notesText = findViewById(R.id.tv_notes);
        currentPageText = findViewById(R.id.tv_current_page);
        sumPageText = findViewById(R.id.tv_sum_page);
        viewPager = findViewById(R.id.viewPager);

        backLayout.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        initViewPager();
        showPage(getIntent().getIntExtra("index", 0));
    }

    private void showPage(int pageIndex) {
        if (fromType.equals("1")) {
            // Expects a tip for every screenshot index; the tip is HTML, rendered through
            // fromHtml.
            String notes = asoTaskInfo.getScreenshotTips().get(pageIndex);
            notesText.setText(ThemeStyleManager.fromHtml(notes));
            currentPageText.setText(String.valueOf(pageIndex + 1));
            viewPager.setCurrentItem(pageIndex);

            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

            // Both arrows start visible. The first page hides the left arrow; otherwise the last
            // page hides the right arrow, so with 4 screenshots, index 3 hides the right arrow.
            if (pageIndex == 0) {
                leftArrow.setVisibility(View.GONE);
            } else if (pageIndex == (asoTaskInfo.getScreenshotSimples().size() - 1)) {
                rightArrow.setVisibility(View.GONE);
            }
        } else if (fromType.equals("2")) {
            // Source "2" shows the same submit tip on every page.
            String notes2 = cpaTaskInfo.getSubmitScreenshotTips();
            notesText.setText(ThemeStyleManager.fromHtml(notes2));
            currentPageText.setText(String.valueOf(pageIndex + 1));
            viewPager.setCurrentItem(pageIndex);

            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

            if (pageIndex == 0) {
                leftArrow.setVisibility(View.GONE);
            } else if (pageIndex == (cpaTaskInfo.getCpaTaskSubmitStepsImageUrls().size() - 1)) {
                rightArrow.setVisibility(View.GONE);
            }
        } else if (fromType.equals("3")) {
            // Source "3" has no tip, so the notes view is removed from the layout.
            notesText.setVisibility(View.GONE);
            currentPageText.setText(String.valueOf(pageIndex + 1));
            viewPager.setCurrentItem(pageIndex);

            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);

            if (pageIndex == 0) {
                leftArrow.setVisibility(View.GONE);
            } else if (pageIndex == (imageUrls.size() - 1)) {
                rightArrow.setVisibility(View.GONE);
            }
        }

    }

    private void initViewPager() {
        if (fromType.equals("1")) {
            sumPageText.setText(String.valueOf(asoTaskInfo.getScreenshotSimples().size()));
            viewPager.setAdapter(new ImagePagerAdapter(this, asoTaskInfo.getScreenshotSimples()));
        } else if (fromType.equals("2")) {
            ArrayList<String> extraList = cpaTaskInfo.getCpaTaskSubmitStepsImageUrls();
            sumPageText.setText(String.valueOf(extraList.size()));
            viewPager.setAdapter(new ImagePagerAdapter(this, extraList));
        } else if (fromType.equals("3")) {
            sumPageText.setText(String.valueOf(imageUrls.size()));
            viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        }
        // Page changes from swipes or arrow clicks come back through onPageSelected.
        viewPager.addOnPageChangeListener(this);
        //点击（未滑动）时关闭页面
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates of the last down and up events, kept between calls so a tap
            // can be told apart from a swipe.
            float downX, downY, upX, upY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getRawX();
                        upY = event.getRawY();
                        // A tap counts only if the finger moved less than one pixel on both axes.
                        // For example, down at (100, 200) and up at (100.5, 200) closes the
                        // screen, while up at (140, 200) is a swipe.
                        if (Math.abs(upX - downX) < 1 && Math.abs(upY - downY) < 1) {
                            finish();
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swipes still page
                // normally.
                return false;
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) { //切换新的页面
        // Keeps the tip, the page number and the arrows in step with the visible page.
        showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        }
        if (id == R.id.iv_left) {
            // The arrows move one page at a time; the resulting page change updates the labels
            // through onPageSelected.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        if (id == R.id.iv_right) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

}
