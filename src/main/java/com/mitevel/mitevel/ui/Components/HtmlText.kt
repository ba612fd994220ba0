/*
 * Renders an HTML string in Compose by hosting an AppCompatTextView and copying the font, color,
 * size, line limit, ellipsizing and line spacing of a Compose TextStyle onto it. The typeface is
 * resolved once per resolver and style, and the update block then pushes every setting to the
 * view.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.mitevel.mitevel.Utils.spToPx

@Composable
fun HtmlText(
    htmlText: String,
    modifier: Modifier =Modifier,
    style: TextStyle,
    maxLines: Int =Int.MAX_VALUE,
    ellipsize: Boolean =false // enabling this flag sets textview's ellipsize at [TruncateAt.END]
){
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Recomputed only when the resolver or style changes; resolve returns a state whose value is
    // cast to an Android Typeface for the view.
    val typeface = remember(fontFamilyResolver, style) {
        fontFamilyResolver.resolve(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )
    }.value as Typeface
    // The factory builds the view once; update reapplies every setting on recomposition. Extra
    // line spacing is lineHeight minus fontSize in sp, converted to pixels, with multiplier 1f:
    // for example, 20sp and 14sp add 6sp per line.
    AndroidView(
        factory = { context->AppCompatTextView(context) },
        modifier = modifier,
        update = {
            it.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.typeface = typeface
            it.setTextColor(style.color.toArgb())
            it.setMaxLines(maxLines)
            it.ellipsize = if (ellipsize) TextUtils.TruncateAt.END else null
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            it.setLineSpacing((style.lineHeight.value - style.fontSize.value).spToPx(it.context), 1f)
        }
    )
}
