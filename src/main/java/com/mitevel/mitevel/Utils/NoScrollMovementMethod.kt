package com.mitevel.mitevel.Utils

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener for a TextView with clickable spans: a tap on a span runs its onClick, as
 * LinkMovementMethod does, but the text never scrolls. Touches outside a span go to the view.
 */
class NoScrollMovementMethod : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val widget = v as? TextView ?: return false
        val text = widget.text as? Spanned ?: return false
        val layout = widget.layout ?: return false
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val links = text.getSpans(offset, offset, ClickableSpan::class.java)
        if (links.isEmpty()) return false
        if (event.action == MotionEvent.ACTION_UP) links[0].onClick(widget)
        return true
    }
}
