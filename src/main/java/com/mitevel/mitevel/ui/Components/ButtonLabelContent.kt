/*
 * Draws one text label inside a Compose layout. A caller invokes the object as a three-argument
 * function with a scope receiver, a Composer and a changed-flags number. The caseIndex fixed at
 * construction picks which branch runs, and each branch chooses its own text style, color and
 * modifiers. Each branch casts the receiver to the scope type it expects (RowScope, BoxScope,
 * AnimatedVisibilityScope or LazyItemScope), so a caller passing any other receiver gets a
 * ClassCastException. Typography is read through composer.consume, so invoke must run while
 * composition is under way. The file-level suppressions and opt-in allow the internal Compose API
 * that the calls need.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components





import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.Image
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.compose.theme.AppColors

/**
 * Composable content that shows [label] as text for buttons, cards, animated
 * visibility blocks and list items; [caseIndex] selects the variant.
 */
class ButtonLabelContent(
    @JvmField val label: String,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw. caseIndex values
     * 0 through 11 have their own branches. Any other value, negatives included, falls to the
     * LazyItemScope branch. Every path returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Where present, the (changed and 0x11) == 0x10 check skips recomposition when nothing changed.
        when(caseIndex) {
            // Cases 0 and 1 have identical bodies. Each shows the label in the theme's titleMedium
            // style with no explicit weight or color.
            0 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // For example, changed = 0x10 gives 0x10 and 0x11 = 0x10, so when
                // composer.skipping is true the earlier output is kept. With changed = 0x11 the
                // masked value is 0x11, so the text is emitted again.
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    // consume reads the LocalTypography value provided higher in the composition.
                    // A theme change above this point therefore changes the style.
                    val style = (composer.consume(LocalTypography) as Typography).titleMedium
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
            1 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    val style = (composer.consume(LocalTypography) as Typography).titleMedium
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
            2 -> {
                val scope = receiver as BoxScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    // This one value sets both the row's outer padding and the text's horizontal
                    // inset, so editing it moves both.
                    val padding = 8f
                    // A Row filling the width with 8f padding on both axes: the icon, then the text
                    // weighted 1f (fill) so it takes the rest of the row after its 8f start padding.
                    callComposable(composer) {
                        Row(Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(padding), vertical = Dp(padding)),
                                Arrangement.Center, Alignment.Top) {
                            // The image is drawn from a drawable resource at its own size. The
                            // description string is what accessibility services announce for it.
                            Image(painterResource(2131231189), "White exclamation circle")
                            // With weight(1.0f, true) the text fills all width left after the
                            // icon, so a long label wraps instead of pushing the icon aside.
                            // TextAlign.Left aligns to the left edge even in right-to-left
                            // layouts.
                            Text(label, Modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f)).weight(1.0f, true),
                                    color = Color(packedWhite.toULong()), fontSize = 14.sp, textAlign = TextAlign.Left)
                        }
                    }
                }
                return Unit
            }
            // Cases 3 and 4 are identical. They use labelLarge and pass FontWeight(500) as a
            // separate argument instead of folding it into the style. Their trailing integer
            // arguments differ from the titleMedium cases to match.
            3 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    val style = (composer.consume(LocalTypography) as Typography).labelLarge
                    // 500 is the same numeric weight as FontWeight.Medium.
                    val weight = FontWeight(500)
                    ComposeJ.Text(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
                }
                return Unit
            }
            4 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    val style = (composer.consume(LocalTypography) as Typography).labelLarge
                    val weight = FontWeight(500)
                    ComposeJ.Text(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
                }
                return Unit
            }
            // Cases 5 and 6 run under AnimatedVisibilityScope and do not test the changed flags.
            // They emit the text every time they are invoked.
            5 -> {
                val scope = receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                run {
                    // copy keeps every titleMedium setting and overrides only the font weight.
                    val style = (composer.consume(LocalTypography) as Typography).titleMedium.copy(fontWeight = FontWeight.Medium)
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
            6 -> {
                val scope = receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                run {
                    // The theme's headlineLarge color is replaced by the color built from
                    // packedBlack, and the weight is set to Medium. Every other headlineLarge
                    // setting is kept.
                    val style = (composer.consume(LocalTypography) as Typography).headlineLarge.copy(color = Color(packedBlack.toULong()), fontWeight = FontWeight.Medium)
                    // The modifier adds 24dp on the left and right and nothing above or below.
                    val modifier = Modifier.padding(horizontal = Dp(24f), vertical = Dp(0.0f))
                    ComposeJ.Text(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }
            // Cases 7, 8, 10 and 11 pass neither a modifier nor a style. The text's look is left
            // entirely to ComposeJ.Text's handling of those null arguments.
            7 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            8 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Case 9 is the only branch that passes an explicit color argument,
            // AppColors.primaryText. It uses bodyLarge with a Medium weight argument.
            9 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    val style = (composer.consume(LocalTypography) as Typography).bodyLarge
                    val weight = FontWeight.Medium
                    // Because color and weight go in as separate arguments here, the style is not
                    // copied.
                    ComposeJ.Text(label, null, AppColors.primaryText, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196992, 0, 65498)
                }
                return Unit
            }
            10 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            11 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 11 lands here, so the receiver must then be a
                // LazyItemScope. The label uses titleLarge recolored with packedBlack at Medium
                // weight.
                val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    // As in case 6, copy overrides only color and weight and keeps the rest of
                    // titleLarge.
                    val style = (composer.consume(LocalTypography) as Typography).titleLarge.copy(color = Color(packedBlack.toULong()), fontWeight = FontWeight.Medium)
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
        }
    }
}
