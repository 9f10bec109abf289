/*
 * Glide bitmap transformation that paints the source through a shader into a pooled bitmap of the
 * same size, clipped to a rounded rectangle. equals, hashCode and the disk key all depend only on
 * the pixel radius, so images with different radii are cached apart.
 */
package com.belraro.jianzhi_1.sk.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners by dp density-independent pixels.
 */
class GlideRoundTransform(context: Context, dp: Int) : BitmapTransformation() {

    /**
     * The radius in pixels: dp 8 on a density 3.0 screen gives 24f.
     */
    private val radius = context.resources.displayMetrics.density * dp

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source's size and ignores outWidth and outHeight; ARGB_8888 keeps
        // an alpha channel for the cut corners.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius, radius, paint)
        return result
    }

    /**
     * Two instances with the same pixel radius count as equal.
     */
    override fun equals(other: Any?) = other is GlideRoundTransform && other.radius == radius

    override fun hashCode() = ID.hashCode() + radius.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is ID followed by the radius, for example the class name then "24.0".
        messageDigest.update((ID + radius).toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "com.belraro.jianzhi_1.sk.ext.GlideRoundTransform"
    }
}
