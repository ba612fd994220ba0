/*
 * A ClickableSpan whose styling and click action come from its constructor, forwarding each click
 * with the span itself to the lambda.
 */
package com.mitevel.mitevel.Utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class FunctionClickableSpan
    (
        private val onClick: (View, ClickableSpan) -> Unit,
        private val underlined: Boolean,
        private val bold: Boolean
    ) : ClickableSpan() {

        // Skipping super means the default link color is not applied.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underlined
            ds.isFakeBoldText = bold
        }

        override fun onClick(view: View) {
            onClick(view, this)
        }
    }
