package com.mitevel.mitevel.Utils

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import l4.f_2
import m4.c_2
import T3.a_2

class GlideImageCallback(private val onLoadFailed: (() -> Unit)?, private val imageView: AppCompatImageView, private val onResourceReady: (() -> Unit)?) :
    f_2 {

    override fun e(target: c_2) {
        // On failure the image view is left untouched; only the optional callback runs.
        onLoadFailed?.invoke()
    }

    override fun i(resource: Any, model: Any, target: c_2?, dataSource: a_2, isFirstResource: Boolean) {
        // A resource that is not a Drawable throws ClassCastException here.
        imageView.setImageDrawable(resource as Drawable)
        onResourceReady?.invoke()
    }
}
