/*
 * A clickable text span that passes each tap to its listener and paints its text in a given color
 * resource, with underlining optional. The constructor accepts only an AskQuestionFormFragment as
 * the listener, but stores it as a TextViewInteractionListener.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment

class CHClickableSpan(
    context: Context,
    private var color: Int,
    private var shouldUnderlineText: Boolean,
    listener: AskQuestionFormFragment
) : ClickableSpan() {
    /**
     * Both fields are nullable vars, yet nothing here sets them to null.
     */
    private var context: Context? = context
    private var listener: TextViewInteractionListener? = listener

    override fun onClick(widget: View) {
        listener?.onTextClicked()
    }

    /**
     * color is a resource id resolved through the context. If the context is null, the paint keeps
     * its own link color.
     */
    override fun updateDrawState(ds: TextPaint) {
        context?.let {
            ds.color = ContextCompat.getColor(it, color)
        } ?: ds.setColor(ds.linkColor)
        ds.isUnderlineText = shouldUnderlineText
    }

    interface TextViewInteractionListener {
        fun onTextClicked()
    }
}
