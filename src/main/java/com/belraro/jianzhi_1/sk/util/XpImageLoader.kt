package com.belraro.jianzhi_1.sk.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * Loads the big-picture viewer's images with Glide; getImageFile gives the cached file for saving.
 */
class XpImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        // Glide is bound to the view, so the load is cleared when the view is detached.
        Glide.with(imageView).load(uri).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? = try {
        // Blocks until the image is downloaded or found in the cache, so call this off the main
        // thread. Any failure gives null.
        Glide.with(context).downloadOnly().load(uri).submit().get()
    } catch (e: Exception) {
        null
    }
}
