/*
 * Exposes one of three animatable targets as an android.util.Property, chosen by constructor: an
 * ImageView's image matrix, a Drawable's top-left position, or a ZoomableImageView's transform.
 * Each constructor fixes mode and a scratch object in target that get and set reuse. Mode 2 can
 * only be written, and reading it yields null.
 */
package app.utils.animation

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Property
import android.widget.ImageView
import com.mitevel.mitevel.Utils.Views.ZoomableImageView

// mode 0: an ImageView's matrix, 1: a Drawable's bounds origin, 2: a ZoomableImageView's animated transform
class ImageTransformProperty : Property<Any, Any> {
    /**
     * Holds a Matrix in mode 0, a Rect in mode 1 and the animated view in mode 2.
     */
    var target: Any? = null
    val mode: Int

    constructor() : super(Matrix::class.java as Class<Any>, "imageMatrixProperty") {
        target = Matrix()
        mode = 0
    }

    /**
     * The class only sets the property's value type; target is always a Rect and mode 1.
     */
    constructor(t: Class<*>, name: String) : super(t as Class<Any>, name) {
        target = Rect()
        mode = 1
    }

    constructor(view: ZoomableImageView) : super(Matrix::class.java as Class<Any>, "animatedTransform") {
        target = view
        mode = 2
    }

    override fun get(`object`: Any): Any? = when (mode) {
        0 -> {
            val imageView = `object` as ImageView
            val m = target as Matrix
            // Every call returns the same Matrix instance, so a result held by the caller changes
            // on the next get.
            m.set(imageView.imageMatrix)
            m
        }
        1 -> {
            val drawable = `object` as Drawable
            val bounds = target as Rect
            drawable.copyBounds(bounds)
            // A new PointF is returned each time; only the Rect is reused.
            PointF(bounds.left.toFloat(), bounds.top.toFloat())
        }
        else -> {
            // Only checks that the object is an ImageView, because this transform can't be read
            // back.
            `object` as ImageView
            null
        }
    }

    override fun set(`object`: Any, value: Any) {
        when (mode) {
            0 -> {
                val imageView = `object` as ImageView
                imageView.setImageMatrix(value as Matrix)
            }
            1 -> {
                val drawable = `object` as Drawable
                val point = value as PointF
                val bounds = target as Rect
                drawable.copyBounds(bounds)
                // offsetTo keeps width and height: bounds (10, 20, 110, 70) moved to (5.6, 3.4)
                // become (6, 3, 106, 53).
                bounds.offsetTo(Math.round(point.x), Math.round(point.y))
                drawable.setBounds(bounds)
            }
            else -> {
                val imageView = `object` as ImageView
                val matrix = value as Matrix
                val view = target as ZoomableImageView
                view.animateTransform(matrix)
                // The matrix is both animated on the view and copied into its currentMatrix.
                view.currentMatrix.set(matrix)
            }
        }
    }
}
