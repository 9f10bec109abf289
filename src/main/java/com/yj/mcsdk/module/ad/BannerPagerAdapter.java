/*
 * Pager adapter that turns a list of AdInfo into banner pages. instantiateItem builds one
 * ImageView per position, loads that ad's image through ImageLoader and adds the view to the
 * container. Tapping a page starts WebViewActivity from the tracked top activity, passing the ad's
 * link under the "url" extra that WebViewActivity reads back. destroyItem removes the same view.
 */
package com.yj.mcsdk.module.ad;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.image.loader.ImageLoader;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    
    private Context mContext;
    
    private List<AdInfo> adInfos;
    
    public BannerPagerAdapter(Context mContext, List<AdInfo> adInfos) {
        this.mContext = mContext;
        this.adInfos = adInfos;
    }
    
    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        if (adInfos != null) {
            return adInfos.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().loadImage(adInfos.get(position).getImageUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到webViewActivity
                Intent intent = new Intent(ActivityTracker.getTopActivity(), WebViewActivity.class);
                // This key must match the one WebViewActivity reads in onCreate.
                intent.putExtra("url", adInfos.get(position).getAdUrl());
                ActivityTracker.getTopActivity().startActivity(intent);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
