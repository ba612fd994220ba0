/*
 * Span click action, matching the lambda type FunctionClickableSpan takes, that shows a popup
 * through showSpanPopup with one of two tip strings chosen by mode.
 */
package com.mitevel.mitevel.Utils

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.mitevel.mitevel.R
import popup.showSpanPopup

class SpanTextClickAction(
    private val textView: TextView,
    private val view: View,
    private val mode: Int
) : Function2<View, ClickableSpan, Unit> {
    override fun invoke(view: View, clickableSpan: ClickableSpan) {
        // Mode 0 shows the tutor-and-student tip, and any other value shows the paid-regardless
        // tip.
        when (mode) {
            0 -> {
                showSpanPopup(textView, R.string.popup_tip_to_tutor_and_student, this.view, clickableSpan)
            }
            else -> {
                showSpanPopup(textView, R.string.popup_tip_you_will_be_paid_regardless, this.view, clickableSpan)
            }
        }
    }
}
