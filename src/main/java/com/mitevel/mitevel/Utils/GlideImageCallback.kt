/*
 * Glide listener that reports the outcome of a load to optional callbacks and puts the loaded
 * drawable into the image view itself.
 */
package com.mitevel.mitevel.Utils

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageCallback(private val onLoadFailed: (() -> Unit)?, private val imageView: AppCompatImageView, private val onResourceReady: (() -> Unit)?) :
    RequestListener<Any> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        onLoadFailed?.invoke()
        // Returning true marks the failure as handled, so Glide does not apply the target's error
        // placeholder.
        return true
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Throws ClassCastException if the resource is not a Drawable.
        imageView.setImageDrawable(resource as Drawable)
        onResourceReady?.invoke()
        // Returning true stops Glide from setting the resource on the target, which is why it is
        // set manually above.
        return true
    }
}
