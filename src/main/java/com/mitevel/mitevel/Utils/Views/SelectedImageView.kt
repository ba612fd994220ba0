/*
 * Inflates a layout into a detached root, adds it as this frame's child, and keeps nullable
 * references to the image and the two icons. It reads two styleable attributes once at
 * construction: a maximum height dimension at index 0 and a scale type name at index 1. setBitmap
 * shows the bitmap, applies the mapped scale type, and, when the maximum height is positive, gives
 * the image an explicit pixel height.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.mitevel.mitevel.R
import com.joanzapata.iconify.widget.IconTextView
import kotlin.math.roundToInt

/**
 * Wraps an [ImageView] with two action icons and limits the image height
 * to the configured maximum.
 */
class SelectedImageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Icon taps read this at tap time, so a listener assigned after construction still receives
     * them. When it is null, taps do nothing.
     */
    var imageInteractionListener: OnImageInteractionListener? = null
        private set

    private val imageView: ImageView?
    private val leftIcon: IconTextView?
    private val rightIcon: IconTextView?
    private val maxHeight: Float
    private val scaleTypeName: String?

    init {
        // Passing null as the root returns the inflated layout itself instead of attaching it;
        // addView below attaches it.
        val view = inflate(context, R.layout.layout_selected_image_view_legacy, null)
        imageView = view.findViewById<ImageView>(R.id.image_view)
        leftIcon = view.findViewById<IconTextView>(R.id.left_icon)
        rightIcon = view.findViewById<IconTextView>(R.id.right_icon)
        addView(view)

        leftIcon?.setOnClickListener { imageInteractionListener?.onClearIconTapped() }
        rightIcon?.setOnClickListener { imageInteractionListener?.onEditIconTapped() }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectedImageView, 0, 0)
        try {
            // Null when the attribute is absent, in which case setBitmap leaves the scale type as
            // the layout sets it.
            scaleTypeName = typedArray.getString(1)
            // Defaults to 0f, which turns off the height cap in setBitmap.
            maxHeight = typedArray.getDimension(0, 0f)
        } finally {
            typedArray.recycle()
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        imageView?.setImageBitmap(bitmap)

        if (scaleTypeName != null) {
            // Names must match exactly, including case. Any other name, for example "FitXY", falls
            // back to CENTER_CROP.
            val scaleType = when (scaleTypeName) {
                "fitXY" -> ImageView.ScaleType.FIT_XY
                "fitStart" -> ImageView.ScaleType.FIT_START
                "fitCenter" -> ImageView.ScaleType.FIT_CENTER
                "fitEnd" -> ImageView.ScaleType.FIT_END
                "center" -> ImageView.ScaleType.CENTER
                "centerCrop" -> ImageView.ScaleType.CENTER_CROP
                "centerInside" -> ImageView.ScaleType.CENTER_INSIDE
                "matrix" -> ImageView.ScaleType.MATRIX
                else -> ImageView.ScaleType.CENTER_CROP
            }
            imageView?.scaleType = scaleType
        }

        if(maxHeight > 0) {
            // Trim the image height if it is taller than desired
            val height = (bitmap.height * 1f).coerceAtMost(maxHeight)
            // The !! throws if the layout has no image_view, but only when a positive maximum
            // height is configured.
            imageView!!.layoutParams.height = height.roundToInt()
            imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Needed so the changed layout params take effect.
            requestLayout()
        }
    }

    fun setImageInteractionListener(imageInteractionListener: OnImageInteractionListener) {
        this.imageInteractionListener = imageInteractionListener
    }

    /** Taps on the two action icons: the left one clears the image, the right one edits it. */
    interface OnImageInteractionListener {
        fun onClearIconTapped()

        fun onEditIconTapped()
    }
}
