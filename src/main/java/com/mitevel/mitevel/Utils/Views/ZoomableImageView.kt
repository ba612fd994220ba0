/*
 * Shows an image through a matrix that the user pans with one finger and pinch-zooms with two,
 * keeping it inside bounds derived from the view and drawable sizes. On a down event, onTouchEvent
 * records the matrix and the touch start. On every move it resets currentMatrix to savedMatrix and
 * applies the whole offset or scale since that start. The clamp helpers read currentMatrix's
 * present scale and translation, so they must run after that reset and after any scaling.
 * centerImage sets the fitted starting scale and position.
 */
package com.mitevel.mitevel.Utils.Views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.utils.animation.ImageTransformProperty
import gestures.ZoomGestureListener
import androidx.core.math.MathUtils
import app.ui3.TouchMode
import kotlin.math.min
import kotlin.math.sqrt

class ZoomableImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    private val gestureHelper: ImageTransformProperty = ImageTransformProperty(this)
    private val gestureDetector: GestureDetector
    /**
     * The live transform: onTouchEvent edits this object in place and then passes it to
     * setImageMatrix.
     */
    val currentMatrix: Matrix = Matrix()
    /**
     * Snapshot taken at each down or pinch start; each move rebuilds from it, so offsets never
     * pile up across events.
     */
    val savedMatrix: Matrix = Matrix()
    val startPoint: PointF = PointF()
    val midPoint: PointF = PointF()
    var animator: ObjectAnimator? = null
    var touchMode: TouchMode = TouchMode.NONE

    var startSpacing: Float = 1F

    init {
        // MATRIX scale type makes the view draw with the matrix given to setImageMatrix rather
        // than fitting the image itself.
        scaleType = ImageView.ScaleType.MATRIX
        gestureDetector = GestureDetector(context, ZoomGestureListener(this, 1))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A non-clickable view still consumes every event but never moves the image.
        if (!isClickable) {
            return true
        }
        // Events the detector handles skip the pan and zoom logic below, and the matrix is not
        // reapplied for them.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        val action: Int = event.getActionMasked()
        val matrix: Matrix = this.currentMatrix

        if (action == MotionEvent.ACTION_DOWN) {
            savedMatrix.set(matrix)
            startPoint.set(event.getX(), event.getY())
            animator?.end()
            touchMode = TouchMode.DRAG
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            startSpacing = spacing(event)

            // Fingers 10 px apart or less start no pinch, which also keeps startSpacing away from
            // near-zero divisors; the mode then stays DRAG.
            if (startSpacing > 10f) {
                savedMatrix.set(matrix)
                midPoint.set(
                    (event.getX(DEFAULT_TOUCH_FLAG) + event.getX(1)) / 2,
                    (event.getY(DEFAULT_TOUCH_FLAG) + event.getY(1)) / 2
                )
                touchMode = TouchMode.PINCH_TO_ZOOM
            }
        } else if (action == MotionEvent.ACTION_UP) {
            touchMode = TouchMode.NONE
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Lifting either finger ends the gesture; the finger left down does not pan until a
            // new ACTION_DOWN.
            touchMode = TouchMode.NONE
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (touchMode == TouchMode.DRAG) {
                // dx and dy are totals since ACTION_DOWN, and constrainDx clamps them against the
                // saved translation that currentMatrix now holds.
                matrix.set(savedMatrix)
                val dx: Float = event.getX() - startPoint.x
                val dy: Float = event.getY() - startPoint.y
                matrix.postTranslate(constrainDx(dx), constrainDy(dy))
            } else if (touchMode == TouchMode.PINCH_TO_ZOOM) {
                matrix.set(savedMatrix)
                val newSpacing: Float = spacing(event)
                if (newSpacing > 10f) {
                    // Example: spacing 200 at the start and 300 now gives scale 1.5; with a saved
                    // scale of 1.0 and maxScaleFactor 1.3, scale is cut to 1.3.
                    var scale: Float = newSpacing / startSpacing

                    // Keep the resulting scale between the minimum and maximum scale factors
                    val scaleFactor: Float = scaleOf(matrix) * scale
                    if (scaleFactor > maxScaleFactor) {
                        scale = maxScaleFactor / scaleOf(matrix)
                    } else if (scaleFactor < minScaleFactor) {
                        scale = minScaleFactor / scaleOf(matrix)
                    }
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y)

                    // Scaling around midPoint moves the image, so its new translation is clamped
                    // in place without adding a further offset.
                    matrix.postTranslate(
                        constrainDx(0F),
                        constrainDy(0F)
                    )
                }
            }
        }
        this.setImageMatrix(matrix)
        return true
    }

    /**
     * Needs a drawable and a laid-out size. Example: a 1080x1920 view and a 2160x1440 image give
     * scale 0.5, a 1080x720 scaled image and a translation of (0, 600).
     */
    fun centerImage() {
        val imageWidth: Int = this.drawable.intrinsicWidth
        val imageHeight: Int = this.drawable.intrinsicHeight
        val scaleFactor: Float = minScaleFactor
        val width: Float =
            this.getWidth() - imageWidth * scaleFactor
        val height: Float =
            this.height - imageHeight * scaleFactor

        currentMatrix.setScale(scaleFactor, scaleFactor)
        currentMatrix.postTranslate(width / 2, height / 2)
        this.setImageMatrix(currentMatrix)
    }

    // Allows zooming up to three times the fitted scale, but at least up to 1.3
    private val maxScaleFactor: Float
        get() {
            // Example: a fitted scale of 0.5 gives 1.3, and a fitted scale of 2 gives 6.
            if (minScaleFactor > 1.3F) {
                return 3 * minScaleFactor
            }

            return 1.3F
        }

    private val minScaleFactor: Float
        get() {
            // Fit-inside scale, the smaller of the view-to-image ratios, so the whole image stays
            // visible; it is 0 while the view has no size.
            val imageWidth: Int = this.drawable.intrinsicWidth
            val imageHeight: Int = this.drawable.intrinsicHeight
            val widthRatio: Float = this.getWidth() / imageWidth.toFloat()
            val heightRatio: Float = this.getHeight() / imageHeight.toFloat()
            return min(widthRatio, heightRatio)
        }

    private val minXTransition: Float
        get() {
            // A missing drawable counts as 0 wide. If the scaled image is narrower than the view,
            // this is the centring offset; otherwise it is the negative shift that lines the
            // image's right edge up with the view's.
            val imageWidth: Float = this.drawable?.getIntrinsicWidth()?.toFloat() ?: 0F
            val scaledImageWidth: Float = imageWidth * scaleOf(currentMatrix)

            if (scaledImageWidth < this.getWidth()) {
                return ((this.getWidth() - scaledImageWidth) / 2)
            }

            return (this.getWidth() - scaledImageWidth)
        }

    private val minYTransition: Float
        get() {
            val imageHeight: Float = this.drawable?.getIntrinsicHeight()?.toFloat() ?: 0F
            val scaledImageHeight: Float = imageHeight * scaleOf(currentMatrix)

            if (scaledImageHeight < this.getHeight()) {
                return ((this.getHeight() - scaledImageHeight) / 2)
            }

            return (this.getHeight() - scaledImageHeight)
        }

    // Returns the part of dx that keeps the horizontal translation within its bounds
    fun constrainDx(dx: Float): Float {
        // Example: with translation -500, dx -700 and bounds [-1080, 0], the sum -1200 clamps to
        // -1080, so -580 is returned.
        val values: FloatArray = FloatArray(9)
        currentMatrix.getValues(values)
        val constrainedX: Float = MathUtils.clamp(
            values[Matrix.MTRANS_X] + dx,
            minXTransition,
            maxXTransition
        )
        val currentValues: FloatArray = FloatArray(9)
        currentMatrix.getValues(currentValues)
        return constrainedX - currentValues[Matrix.MTRANS_X]
    }

    // Returns the part of dy that keeps the vertical translation within its bounds
    fun constrainDy(dy: Float): Float {
        val values: FloatArray = FloatArray(9)
        currentMatrix.getValues(values)
        val constrainedY: Float = MathUtils.clamp(
            values[Matrix.MTRANS_Y] + dy,
            minYTransition,
            maxYTransition
        )
        val currentValues: FloatArray = FloatArray(9)
        currentMatrix.getValues(currentValues)
        return constrainedY - currentValues[Matrix.MTRANS_Y]
    }

    private val maxXTransition: Float
        get() {
            val imageWidth: Float = this.drawable?.getIntrinsicWidth()?.toFloat() ?: 0F
            val scaledImageWidth: Float = imageWidth * scaleOf(currentMatrix)

            // A negative minimum means the image overflows, giving the range [minXTransition, 0];
            // otherwise this works out equal to minXTransition, which pins a narrow image at its
            // centred offset.
            if (minXTransition < 0) {
                return 0F
            }

            return (this.getWidth() - scaledImageWidth - minXTransition)
        }

    private val maxYTransition: Float
        get() {
            val imageHeight: Float = this.drawable?.getIntrinsicHeight()?.toFloat() ?: 0F
            val scaledImageHeight: Float = imageHeight * scaleOf(currentMatrix)

            if (minYTransition < 0) {
                return 0F
            }

            return (this.getHeight() - scaledImageHeight - minYTransition)
        }

    companion object {
        const val DEFAULT_TOUCH_FLAG: Int = 0
        /**
         * Distance between pointers 0 and 1, so the event must carry at least two pointers.
         */
        fun spacing(event: MotionEvent): Float {
            val x: Float = event.getX(DEFAULT_TOUCH_FLAG) - event.getX(1)
            val y: Float = event.getY(DEFAULT_TOUCH_FLAG) - event.getY(1)
            return sqrt(
                (x * x + y * y).toDouble()
            ).toFloat()
        }

        /**
         * Reads only the X scale, which stands for both axes because every scaling in this class
         * is uniform.
         */
        fun scaleOf(matrix: Matrix): Float {
            val values: FloatArray = FloatArray(9)
            matrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }
    }
}
