package app.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.E_2
import androidx.compose.ui.text.font.w_2
import fonts.ClassHasher
import kotlin.collections.u_2
import units.TextUnits

/**
 * The first and fourth fonts share E_2.f and differ only in the last two arguments, 0, 12 versus
 * 1, 8.
 */
val fontFamily: w_2 = w_2(u_2.c(arrayOf(
    ClassHasher.font(2131296256, E_2.f, 0, 12),
    ClassHasher.font(2131296258, E_2.g, 0, 12),
    ClassHasher.font(2131296259, E_2.i, 0, 12),
    ClassHasher.font(2131296257, E_2.f, 1, 8)
)))

/**
 * Ten styles in constructor order. Every line height is at least the font size, e.g. 24sp text on
 * 32sp lines.
 */
val Typography: Typography = Typography(
    TextStyle(
        0L, TextUnits.sp(24), null,
        fontFamily,
        0L, 0, TextUnits.sp(32), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(20), null,
        fontFamily,
        0L, 0, TextUnits.sp(32), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(18), null,
        fontFamily,
        0L, 0, TextUnits.sp(24), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(18), null,
        fontFamily,
        0L, 0, TextUnits.sp(32), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(18), null,
        fontFamily,
        0L, 0, TextUnits.sp(24), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(14), null,
        fontFamily,
        0L, 0, TextUnits.sp(16), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(16), null,
        fontFamily,
        0L, 0, TextUnits.sp(24), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(14), null,
        fontFamily,
        0L, 0, TextUnits.sp(24), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(12), null,
        fontFamily,
        0L, 0, TextUnits.sp(16), 16646109
    ),
    TextStyle(
        0L, TextUnits.sp(16), null,
        fontFamily,
        0L, 0, TextUnits.sp(24), 16646109
    ),
    24583
)

fun Typography.titleEmphasis(composer: Composer): TextStyle {
    val group = composer as Composer
    group.startReplaceGroup(472950842)
    // Same size and line height as the second Typography entry, but E_2.g goes in the slot where
    // those entries pass null. A new style is built on every call.
    val style = TextStyle(
        0L, TextUnits.sp(20),
        E_2.g,
        fontFamily,
        0L, 0, TextUnits.sp(32), 16646105
    )
    group.endReplaceGroup()
    return style
}
