/*
 * Applies text, typeface, color, line limit and an optional end ellipsis to an AppCompatTextView;
 * mode 0 sets the text through setBlurredText, and any other mode parses it as HTML and also sets
 * text size and line spacing from the style.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import app.util2.setBlurredText

class TextViewStyler(val text: String, val typeface: Typeface, val textStyle: TextStyle, val maxLines: Int, val truncateEnd: Boolean, val mode: Int) : Function1<AppCompatTextView, Unit> {
	override operator fun invoke(view: AppCompatTextView) {
		when (mode) {
			0 -> {
				// Mode 0 sets no text size or spacing, so the view keeps whatever it had.
				view.setBlurredText(text)
				view.setTypeface(typeface)
				view.setTextColor(textStyle.color.toArgb())
				view.setMaxLines(maxLines)
				// When truncateEnd is false the ellipsize setting is left as it was, not cleared.
				if (truncateEnd)
					view.setEllipsize(TextUtils.TruncateAt.END)
			}
			else -> {
				view.setText(Html.fromHtml(text, 63))
				view.typeface = typeface
				view.setTextColor(textStyle.color.toArgb())
				view.maxLines = maxLines
				if (truncateEnd)
					view.ellipsize = TextUtils.TruncateAt.END
				view.setTextSize(2, textStyle.fontSize.value)
				// Extra spacing so each line matches the style's line height
				val lineSpacing = textStyle.lineHeight.value - textStyle.fontSize.value
				view.setLineSpacing(TypedValue.applyDimension(2, lineSpacing, view.context.resources.displayMetrics), 1f)
			}
		}
	}
}
