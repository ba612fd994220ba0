/*
 * Span click action that opens the help-center or contact-us URL from string resources through an
 * ACTION_VIEW intent.
 */
package com.mitevel.mitevel.Utils

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.mitevel.mitevel.R

class UrlOpeningSpanAction(
    private val textView: TextView,
    private val mode: Int
) : Function2<View, ClickableSpan, Unit> {
    override fun invoke(view: View, clickableSpan: ClickableSpan) {
        // Mode 0 selects the help center, and every other value selects contact us.
        val resID = if (mode == 0) R.string.help_center_url else R.string.contact_us_url
        val url = textView.context.getString(resID)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        textView.context.startActivity(intent)
    }
}
