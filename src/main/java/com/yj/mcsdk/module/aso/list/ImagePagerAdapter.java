/*
 * Pages through a list of image urls, creating one ImageView per page when the ViewPager asks for
 * it and loading the image through ImageLoader. Each view is added to the container and returned
 * as its page key, so isViewFromObject is plain identity and destroyItem removes that same view. A
 * null list yields zero pages.
 */
package com.yj.mcsdk.module.aso.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.yj.mcsdk.image.loader.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.imageUrls = list;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        ImageLoader.getInstance().display(imageUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
