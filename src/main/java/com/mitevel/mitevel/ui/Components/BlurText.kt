/*
 * Shows HTML text inside an AppCompatTextView hosted in Compose, styled from a Compose TextStyle.
 * The style's font is resolved into an Android Typeface, and an update lambda then loads the text
 * through loadBlurText and applies typeface, color, line limit and ellipsizing whenever
 * AndroidView runs it.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Typeface
import android.text.TextUtils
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

import com.mitevel.mitevel.Utils.loadBlurText

@Composable
fun BlurText(
        htmlText: String,
        modifier: Modifier = Modifier,
        style: TextStyle,
        maxLines: Int = Int.MAX_VALUE,
        ellipsize: Boolean = false
) {

    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Remembered per resolver and style, so font resolution reruns only when one of them changes;
    // a style with no weight, style or synthesis falls back to Normal, Normal and All, and the
    // cast throws if the resolved value is not a Typeface.
    val typeface = remember(fontFamilyResolver, style) {
        fontFamilyResolver.resolve(
                fontFamily = style.fontFamily,
                fontWeight = style.fontWeight ?: FontWeight.Normal,
                fontStyle = style.fontStyle ?: FontStyle.Normal,
                fontSynthesis = style.fontSynthesis ?: FontSynthesis.All
        )
    }.value as Typeface

    // The factory builds the view once, while the update lambda is remembered on every input, so a
    // new lambda is created only when one of them changes.
    AndroidView(
            modifier = modifier,
            factory = { AppCompatTextView(it) },
            update = remember(htmlText, typeface, style, maxLines, ellipsize) {
                { view: AppCompatTextView ->
                    view.loadBlurText(htmlText)
                    view.typeface = typeface
                    view.setTextColor(style.color.toArgb())
                    view.maxLines = maxLines
                    // Ellipsizing is only ever set here, never cleared, so switching ellipsize
                    // back to false leaves END on a view that already has it.
                    if (ellipsize) {
                        view.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
    )
}
