/*
 * Adapts a list of image strings for a banner view: each page inflates banner_itemhome and hands
 * its string to NetViewHolder, which loads the image.
 */
package com.belraro.jianzhi_1.sk.weight.banner

import android.view.View
import com.belraro.jianzhi_1.sk.R
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * 描述　: 首页轮播图适配器
 */
class HomeBannerAdapter : BaseBannerAdapter<String, NetViewHolder>() {
    override fun createViewHolder(itemView: View, viewType: Int): NetViewHolder {
        return NetViewHolder(itemView)
    }

    /**
     * A null string is passed through; the holder then skips loading.
     */
    override fun onBind(holder: NetViewHolder, data: String?, position: Int, pageSize: Int) {
        holder.bindData(data, position, pageSize)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_itemhome
    }
}
