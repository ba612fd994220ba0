package app.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The first and fourth fonts share FontWeight.Normal and differ only in the style, normal versus
 * italic.
 */
val fontFamily: FontFamily = FontFamily(arrayOf(
    Font(2131296256, FontWeight.Normal),
    Font(2131296258, FontWeight.Medium),
    Font(2131296259, FontWeight.Bold),
    Font(2131296257, FontWeight.Normal, FontStyle.Italic)
).asList())

/**
 * Ten styles in constructor order. Every line height is at least the font size, e.g. 24sp text on
 * 32sp lines.
 */
val Typography: Typography = Typography(
    headlineLarge = TextStyle(
        fontSize = 24.sp,
        fontFamily = fontFamily,
        lineHeight = 32.sp
    ),
    headlineMedium = TextStyle(
        fontSize = 20.sp,
        fontFamily = fontFamily,
        lineHeight = 32.sp
    ),
    headlineSmall = TextStyle(
        fontSize = 18.sp,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    titleLarge = TextStyle(
        fontSize = 18.sp,
        fontFamily = fontFamily,
        lineHeight = 32.sp
    ),
    titleMedium = TextStyle(
        fontSize = 18.sp,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    titleSmall = TextStyle(
        fontSize = 14.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    bodySmall = TextStyle(
        fontSize = 12.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    labelLarge = TextStyle(
        fontSize = 16.sp,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    // displayLarge, displayMedium, displaySmall, labelMedium and labelSmall keep their defaults.
)

fun Typography.titleEmphasis(composer: Composer): TextStyle {
    val group = composer as Composer
    group.startReplaceGroup(472950842)
    // Same size and line height as the second Typography entry, but with FontWeight.Medium, which
    // those entries leave unset. A new style is built on every call.
    val style = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 32.sp
    )
    group.endReplaceGroup()
    return style
}
