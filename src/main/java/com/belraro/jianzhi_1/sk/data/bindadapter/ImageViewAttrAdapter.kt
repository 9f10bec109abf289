/*
 * Lets layout attributes set an ImageView's picture, either directly from a bitmap or resource id,
 * or by loading a model through Glide. Each adapter is a @JvmStatic companion method so generated
 * binding code can call it statically. The two setSrc overloads share "android:src" and are chosen
 * by the bound value's type.
 */
package com.belraro.jianzhi_1.sk.data.bindadapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.belraro.jianzhi_1.sk.ext.GlideRoundTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImageViewAttrAdapter {
    companion object {
        @BindingAdapter("android:src")
        @JvmStatic
        fun setSrc(view: ImageView, bitmap: Bitmap?) {
            view.setImageBitmap(bitmap)
        }

        @BindingAdapter("android:src")
        @JvmStatic
        fun setSrc(view: ImageView, resId: Int) {
            view.setImageResource(resId)
        }

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(imageView: ImageView, url: Any?) {
            // A null url skips the Glide request, so the view keeps whatever image it already
            // shows.
            url?.let {
                Glide.with(imageView.context).load(url).into(imageView)
            }
        }

        @BindingAdapter("loadRound")
        @JvmStatic
        fun loadRoundImage(imageView: ImageView, url: Any?) {
            url?.let {
                // The image is center-cropped first, then passed through GlideRoundTransform with
                // the value 8.
                Glide.with(imageView.context).load(url)
                    .apply(
                        RequestOptions().centerCrop()
                            .transform(GlideRoundTransform(imageView.context, 8))
                    ).into(imageView)
            }
        }

        /**
         * Used only when all three attributes are set, because requireAll defaults to true. A lone
         * imageUrl goes to the single-attribute loader above.
         */
        @BindingAdapter("imageUrl", "placeHolder", "error")
        @JvmStatic
        fun loadImage(
            imageView: ImageView,
            url: String?,
            holderDrawable: Drawable?,
            errorDrawable: Drawable?
        ) {
            Glide.with(imageView.context)
                .load(url) // 在网络请求完成之前显示的占位图
                .placeholder(holderDrawable) // 在请求失败的时候显示的图片
                .error(errorDrawable)
                .into(imageView)
        }

    }
}
