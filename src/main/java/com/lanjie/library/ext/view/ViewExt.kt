package com.lanjie.library.ext.view

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE frees the view's layout space. INVISIBLE below keeps it.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Loads an image (a URL String or a drawable resource id) into this view with Glide.
 */
fun ImageView.load(model: Any?) {
    // Glide.with(this) ties the load to the view's host lifecycle, so it stops when that host is
    // destroyed.
    Glide.with(this).load(model).into(this)
}
