package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView
import android.widget.Scroller
import com.radaee.view.PDFParallelListener

class CustomScrollView(context: Context?, attrs: AttributeSet?) :
    ScrollView(context, attrs), GestureDetector.OnGestureListener {
    private var gestureDetector: GestureDetector? = null
    private var scroller: Scroller? = Scroller(this.context)
    private var pdfParallelListener: PDFParallelListener? = null

    /**
     * The gesture detector exists only after a listener is set. Until then, touches reach neither
     * the detector nor the listener.
     */
    fun setPdfParallelListener(pdfParallelListener: PDFParallelListener) {
        gestureDetector = GestureDetector(context, this)
        this.pdfParallelListener = pdfParallelListener
    }

    override fun computeScroll() {
        // Each frame moves to the scroller's current Y. postInvalidate asks for another frame
        // until the animation finishes.
        if (scroller?.computeScrollOffset() == true) {
            val scrollerY = scroller?.currY ?: 0
            if (scrollY != scrollerY) {
                scrollTo(
                    0,
                    scrollerY
                )
            }
            postInvalidate()
        }
    }

    /**
     * Never calls super, so ScrollView's own drag and fling handling is bypassed. Returns true
     * once a listener is set, so the whole gesture reaches the gesture detector.
     * Movement reaches the listener only through the gesture detector.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Every touch-down is reported to the listener as a single tap at 0.
                pdfParallelListener?.onSingleTap(0.0f)
                invalidate()
            }
        }
        return gestureDetector != null
    }

    // Stops a running fling and keeps the scroller at the position it reached
    fun abortFling() {
        if (scroller != null && !scroller?.isFinished!!) {
            // capture the fling coordinates
            scroller?.abortAnimation()
            scroller?.computeScrollOffset()

            // make a temp scroller and set it to go to the same place where we stopped it
            val tempScroller = Scroller(context)
            tempScroller.finalX = scroller?.currX ?: 0
            tempScroller.finalY = scroller?.currY ?: 0
            scroller = tempScroller
            scroller?.computeScrollOffset()
        }
    }

    /**
     * Must return true, or the detector stops reporting scrolls and flings for this gesture.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Y velocity is negated. The Y range is content height minus the height inside the padding,
     * floored at 0. For example, content 1200 in an 800 view with 40 padding top and bottom gives
     * 720 visible and a max of 480. Content shorter than the view gives 0.
     */
    override fun onFling(
        event: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val height = height - paddingBottom - paddingTop
        // Requires a child view; with none, this throws.
        val contentHeight: Int = getChildAt(0).height
        pdfParallelListener?.onFling(
            scrollX,
            scrollY,
            velocityX.toInt(),
            -velocityY.toInt(),
            0,
            0,
            0,
            (contentHeight - height).takeIf { it > 0 } ?: 0
        )
        return true
    }

    override fun onLongPress(event: MotionEvent) {}

    override fun onScroll(
        event: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        pdfParallelListener?.onScroll(distanceY)
        return false
    }

    override fun onShowPress(event: MotionEvent) {}
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return true
    }

}
