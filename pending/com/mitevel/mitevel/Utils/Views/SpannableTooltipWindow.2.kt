package com.mitevel.mitevel.Utils.Views

import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Returns the screen point [x, y] just below the first line of the span, for placing a tooltip.
 * Throws ClassCastException if widget is not a TextView.
 */
fun getClickedSpanPosition(
    widget: View, clickableSpan: ClickableSpan
): IntArray {
    val textView = widget as TextView
    val rect = Rect()
    val spannedString = when (textView.text) {
        is SpannedString -> textView.text as SpannedString
        is SpannableString -> textView.text as SpannableString
        else -> SpannableString("")
    }
    //get bounds
    val layout = textView.layout
    val startOffset = spannedString.getSpanStart(clickableSpan)
    val endOffset = spannedString.getSpanEnd(clickableSpan)
    val left = layout.getPrimaryHorizontal(startOffset)
    val right = layout.getPrimaryHorizontal(endOffset)

    val offsetForLine = layout.getLineForOffset(startOffset)
    val offsetForRight = layout.getLineForOffset(endOffset)

    //check if multi-line
    val isMultiLine = offsetForLine != offsetForRight
    // Bounds come from the span's first line only, so a wrapped span anchors to the bottom of its
    // first line.
    layout.getLineBounds(offsetForLine, rect)

    //offset top and bottom after the line position was found
    val location = IntArray(2)
    textView.getLocationOnScreen(location)
    // Moves the layout-relative x into screen space: add the view's screen position and the
    // padding, then subtract the scroll.
    val leftOffset = location[0] + left + textView.compoundPaddingLeft - textView.scrollX
    val verticalDiff = location[1] - textView.scrollY + textView.compoundPaddingTop
    rect.top += verticalDiff
    rect.bottom += verticalDiff
    rect.left += leftOffset.toInt()
    rect.right = (rect.left + right - left).toInt()


    val centerX = (rect.left + rect.right) / 2

    // Wrapped spans use their left edge, because the span's centre could fall outside the part
    // drawn on the first line.
    val x = if (isMultiLine) rect.left else centerX
    val y = rect.bottom
    return intArrayOf(x, y)
}
