// Stand-in for BannerViewPager (com.zhpan.bannerview): a looping banner over ViewPager2.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T, VH> bannerAdapter;
    private OnPageClickListener onPageClickListener;
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (!looping || data.size() < 2) return;
            // After the last page this scrolls back to the first, passing every page between.
            // BannerViewPager in looping mode keeps moving forward instead.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        bannerAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Finishes the setup; pages show once data arrives. */
    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> list) {
        if (bannerAdapter == null) throw new IllegalStateException("set an adapter before create()");
        data.clear();
        if (list != null) data.addAll(list);
        viewPager.setAdapter(new PagesAdapter());
    }

    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            if (bannerAdapter != null) viewPager.setAdapter(new PagesAdapter());
        } else {
            adapter.notifyDataSetChanged();
        }
        if (looping) {
            stopLoop();
            startLoop();
        }
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        if (looping) return;
        looping = true;
        handler.postDelayed(loopTask, INTERVAL_MS);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, INTERVAL_MS);
        }
    }

    private class PagesAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public int getItemViewType(int position) {
            return bannerAdapter.getViewType(position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(bannerAdapter.getLayoutId(viewType), parent, false);
            // ViewPager2 needs pages that fill it
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return bannerAdapter.createViewHolder(itemView, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            bannerAdapter.bind(holder, data.get(position), position, data.size());
            holder.itemView.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
