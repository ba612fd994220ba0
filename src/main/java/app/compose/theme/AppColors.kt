/*
 * Maps every colour name the composables use onto a small set of palette values, so many members
 * are aliases of the same colour, for example six names for primaryBlue. Members marked @JvmField
 * are stored as Longs converted by packed, and all other members are Color values read through
 * getters, including the lower-case ones from onSurface onward. Every value is computed once, when
 * the object is first used.
 */
package app.compose.theme

import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.theme.primaryText as themePrimaryText
import com.mitevel.mitevel.ui.theme.secondaryText as themeSecondaryText
import com.mitevel.mitevel.ui.theme.gray10
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray75
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.teal20
import com.mitevel.mitevel.ui.theme.teal50

// The colours the composables name through AppColors, each one of the app's palette (ui/theme/Color.kt,
// res/values/colors.xml) picked by the member's name. Lower-case members are packed Longs, as the
// decompiled call sites (and Java) pass them; capitalised ones are Colors, as their callers use them.
object AppColors {
    /**
     * Color.value is an unsigned Long. toLong keeps its bits unchanged, so Color(value.toULong())
     * rebuilds the same colour.
     */
    private fun packed(color: Color): Long = color.value.toLong()

    /**
     * All six members down to yearlyAccent come from primaryBlue, so changing primaryBlue changes
     * each of them.
     */
    @JvmField val primary: Long = packed(primaryBlue)
    @JvmField val accent: Long = packed(primaryBlue)
    @JvmField val accentColor: Long = packed(primaryBlue)
    @JvmField val selectedTint: Long = packed(primaryBlue)
    @JvmField val checkTint: Long = packed(primaryBlue)
    @JvmField val yearlyAccent: Long = packed(primaryBlue)
    /**
     * The quarterly pair uses two shades of teal rather than primaryBlue.
     */
    @JvmField val quarterlyAccent: Long = packed(teal50)
    @JvmField val quarterlyAccentSecondary: Long = packed(teal20)
    @JvmField val primaryText: Long = packed(themePrimaryText)
    @JvmField val textColor: Long = packed(themePrimaryText)
    @JvmField val titleColor: Long = packed(themePrimaryText)
    @JvmField val cardTextColor: Long = packed(themePrimaryText)
    @JvmField val labelTextColor: Long = packed(themePrimaryText)
    @JvmField val secondaryText: Long = packed(themeSecondaryText)
    @JvmField val textSecondary: Long = packed(themeSecondaryText)
    @JvmField val mutedText: Long = packed(themeSecondaryText)
    @JvmField val iconTint: Long = packed(gray60)
    @JvmField val placeholderColor: Long = packed(gray50)
    /**
     * The four border-style names share gray30.
     */
    @JvmField val border: Long = packed(gray30)
    @JvmField val borderColor: Long = packed(gray30)
    @JvmField val outline: Long = packed(gray30)
    @JvmField val avatarBorder: Long = packed(gray30)
    @JvmField val shimmerBaseColor: Long = packed(gray20)
    /**
     * These three are plain white, packed the same way as the palette colours.
     */
    @JvmField val surfaceColor: Long = packed(Color.White)
    @JvmField val popupBackground: Long = packed(Color.White)
    @JvmField val fieldColor: Long = packed(Color.White)

    val onSurface: Color = themePrimaryText
    val labelText: Color = themePrimaryText
    val fieldText: Color = themePrimaryText
    val selectedItemTint: Color = primaryBlue
    val saveTextColor: Color = primaryBlue
    val dismissTextColor: Color = themeSecondaryText
    val rippleColor: Color = gray30
    val cornerStrokeColor: Color = gray30
    /**
     * On the JVM both divider and Divider would produce a getter named getDivider. The rename
     * avoids that clash.
     */
    @get:JvmName("getDividerLower") val divider: Color = Color(0xFFE0E0E0) // colors.xml divider
    /**
     * divider, DividerColor and Divider each repeat the same literal, so all three must be edited
     * together.
     */
    val DividerColor: Color = Color(0xFFE0E0E0)
    val LegalNoticeBackground: Color = gray10
    /**
     * This is a separate literal and does not equal the divider colour.
     */
    val MeasuredGray300: Color = Color(0xFFE0E0E7) // colors.xml gray_300

    /**
     * Several capitalised names duplicate lower-case members, for example Primary and
     * selectedItemTint.
     */
    val Primary: Color = primaryBlue
    val Accent: Color = primaryBlue
    val ActiveText: Color = themePrimaryText
    val SecondaryText: Color = themeSecondaryText
    val Inactive: Color = gray50
    val UncheckedBorder: Color = gray30
    val Divider: Color = Color(0xFFE0E0E0)
    val Background: Color = Color.White
    val TrackBackground: Color = gray20
    val Overlay: Color = gray75
}
