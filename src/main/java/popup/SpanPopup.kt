/*
 * Works out the span's position in window coordinates and anchors a plain dark text popup there.
 */
package popup

import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Shows the tip textRes in a popup just under the clicked span of textView, in parent's window; a
 * tap outside closes it.
 */
fun showSpanPopup(textView: TextView, textRes: Int, parent: View, span: ClickableSpan) {
    // Nothing is shown if the text carries no spans or the view has no layout yet, because the
    // layout is null before measuring.
    val text = textView.text as? Spanned ?: return
    val layout = textView.layout ?: return
    val start = text.getSpanStart(span)
    val line = layout.getLineForOffset(start)
    val location = IntArray(2)
    textView.getLocationInWindow(location)
    // For example, a view at window x 40 with 16 px of left padding and a span starting 120 px
    // into its line gives x = 176.
    val x = location[0] + textView.totalPaddingLeft + layout.getPrimaryHorizontal(start).toInt()
    // Using the bottom of the span's line places the popup just below the span rather than over
    // it.
    val y = location[1] + textView.totalPaddingTop + layout.getLineBottom(line)
    val tip = TextView(textView.context)
    tip.setText(textRes)
    tip.setTextColor(Color.WHITE)
    tip.setBackgroundColor(Color.DKGRAY)
    tip.setPadding(24, 16, 24, 16)
    // Focusable is set to true so the popup receives touches. Together with isOutsideTouchable, a
    // tap outside dismisses it.
    val popup = PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.isOutsideTouchable = true
    popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
}
