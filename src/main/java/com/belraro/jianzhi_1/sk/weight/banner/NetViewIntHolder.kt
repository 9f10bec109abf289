/*
 * Same banner binding as the string holder but for Int data, which Glide loads as a drawable
 * resource id, cross-fading over 500 ms.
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
class NetViewIntHolder(itemView: View) : BaseViewHolder<Int>(itemView) {
    override fun bindData(data: Int?, position: Int, pageSize: Int) {
        val imageView: ImageView = itemView.findViewById(R.id.bannerhome_img)

        // Null skips the load, so a reused page keeps its previous image.
        data?.let {
            Glide.with(imageView.context.applicationContext)
                .load(it).transition(withCrossFade(500))
                .into(imageView)
        }

    }
}
