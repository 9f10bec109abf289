/*
 * Binds one banner page by loading its string source into the page's image view with Glide, fading
 * in over 500 ms.
 */
package com.belraro.jianzhi_1.sk.weight.banner

import android.view.View
import android.widget.ImageView
import com.belraro.jianzhi_1.sk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.zhpan.bannerview.BaseViewHolder

/**
 * 描述　: 首页轮播图
 */
class NetViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
    override fun bindData(data: String?, position: Int, pageSize: Int) {
        val imageView: ImageView = itemView.findViewById(R.id.bannerhome_img)

            // A null string leaves the image view as it was; the application context ties the load
            // to the app's lifecycle rather than one activity's.
            data?.let {
                Glide.with(imageView.context.applicationContext)
                    .load(it).transition(withCrossFade(500))
                    .into(imageView)
            }

    }
}
