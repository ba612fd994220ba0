package gestures

import android.view.GestureDetector
import android.view.MotionEvent
import com.mitevel.mitevel.Utils.Views.ZoomableImageView

/**
 * Gestures ZoomableImageView hands to its GestureDetector before its own pan and pinch handling:
 * a double tap fits and centres the image again.
 */
class ZoomGestureListener(private val view: ZoomableImageView, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (view.drawable == null) return false
        view.animator?.end()
        view.centerImage()
        return true
    }
}
