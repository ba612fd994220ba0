/*
 * Builds several pieces of UI by driving the Compose Composer directly: a clear button for a text
 * field, a notification consent dialog, a bordered labeled text field, a refresh vector icon that
 * is built once, and helpers that pack a float into a Long. Each composable follows the same
 * steps. It opens a restart group and folds the caller's changed flags and fresh comparisons into
 * a dirty mask. When every slot reads unchanged and the composer is skipping, it jumps to the
 * group end; otherwise it emits its UI. It then closes the group and registers a lambda on the
 * returned scope. NotificationConsentDialog loads its image and strings from resources and passes
 * them, with its two callbacks, to ImagePromptDialog, which shows a Material AlertDialog. The only
 * state kept between calls is cachedRefreshIcon, which the first getRefreshIcon call fills.
 */
@file:JvmName("TensorOpsKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ops






import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.copyPackedColor
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.compose.theme.AppColors
import com.mitevel.mitevel.ui.Components.ClearFormAction
import com.mitevel.mitevel.ui.Components.ContentLambda2
import com.mitevel.mitevel.ui.Components.LabelLambda
import com.mitevel.mitevel.ui.Components.LambdaCacheC
import com.mitevel.mitevel.ui.aica.AicaActionLambda
import androidx.compose.foundation.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.painter.Painter

/**
 * The app's text-field, notification-prompt and icon composables; the library code R8 merged in
 * is in TensorOpsMerged.kt.
 */
abstract class TensorOps {


    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0

        /**
         * Null until getRefreshIcon first runs. After that it holds the icon that every later call
         * returns.
         */
        @JvmField
        var cachedRefreshIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Shows a clear icon button while the text field's text is non-empty, and pressing it runs
         * a ClearFormAction built from both states. textFieldValueState.value is cast to
         * CharSequence without a check, so it must hold one. A null there, or any other type,
         * throws on the length check.
         */
        @JvmStatic
        fun ErrorTextFieldSection(
            textFieldValueState: MutableState<Any?>,
            errorState: MutableState<Any?>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            // This group must be closed by endRestartGroup on both paths, the skip path included,
            // or the composer's group stack is left unbalanced.
            composerImpl.startRestartGroup(664152180)
            // Each parameter has a 3-bit slot in changed. When the caller left a slot empty, it is
            // marked 4 if g(...) returns true and 2 otherwise. The second slot uses 32 and 16.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(textFieldValueState)) 4 else 2)
            } else {
                changed
            }
            // The modifier's slot is always set to 0x180, so it never stops the skip check below.
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changed(errorState)) 32 else 16) else dirty) or 0x180
            val resultModifier: Modifier?
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companion = Modifier
                // The clear action is shown only while the text is non-empty.
                if ((textFieldValueState.value as CharSequence).length > 0) {
                    composerImpl.startReplaceGroup(-1019342015)
                    // A slot value of 4 or 32 means that state was reported changed, either by the
                    // caller's flags or by the comparison above. The stored action then captures
                    // stale state objects and has to be rebuilt.
                    val invalid = (dirty and 0xe) == 4 || (dirty and 0x70) == 32
                    var onClick = composerImpl.rememberedValue()
                    // A new ClearFormAction is built when either state was marked changed or H()
                    // returns Composer.Empty. Otherwise the stored one is reused.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClearFormAction(textFieldValueState, errorState, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The button is emitted only inside the non-empty branch, so once the text
                    // becomes empty it leaves the composition on the next recomposition.
                    ComposeJ.IconButton(function, companion, false, null, null, LambdaCacheC.clearIcon, composerImpl, 196608, 28)
                }
                resultModifier = companion
            }
            // endRestartGroup returns a scope only when this group can be recomposed on its own.
            // The lambda set on that scope is what the runtime invokes to redo just this group.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The stored lambda takes the original changed flags and resultModifier for a
                // later recomposition.
                scope.updateScope(ContentLambda2(textFieldValueState, errorState, resultModifier, changed, 3) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the notification permission prompt by loading an image and four strings and
         * handing them to ImagePromptDialog with the two callbacks. The callbacks are compared
         * with changedInstance, so a caller that builds new lambdas on every recomposition marks
         * them changed each time and prevents the skip.
         */
        @JvmStatic
        fun NotificationConsentDialog(
            onAcceptNotifications: () -> Unit,
            dismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-40250058)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onAcceptNotifications)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(dismiss)) 32 else 16)
            }
            // 18 means both lambda slots read as unchanged.
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The resource lookups run only on this non-skipping path. Shifting dirty left by
                // 15 moves the two lambda slots from bits 1–6 up to bits 16–21, the positions of
                // ImagePromptDialog's sixth and seventh parameters. The mask then drops everything
                // else, including bit 0, which lands on bit 15.
                ImagePromptDialog(
                    callComposable(composerImpl) { painterResource(2131231275) },
                    callComposable(composerImpl) { stringResource(2131952509) },
                    callComposable(composerImpl) { stringResource(2131952507) },
                    callComposable(composerImpl) { stringResource(2131952508) },
                    callComposable(composerImpl) { stringResource(2131952402) },
                    onAcceptNotifications,
                    dismiss,
                    composerImpl,
                    (dirty shl 15) and 0x3f0000
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(AicaActionLambda(onAcceptNotifications, dismiss, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a full-width box 56 high with the small shape's background and border. When value
         * is non-empty, it shows value as black labelLarge text. Otherwise it shows a row with the
         * placeholder, followed by an accent bar 8 high when showDivider is set. The defaults bits
         * let a caller omit alpha and showDivider; alpha affects the whole box.
         */
        @JvmStatic
        fun LabeledTextField(
            modifier: Modifier,
            value: String,
            placeHolder: String,
            alpha: Float,
            showDivider: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var alphaValue = alpha
            var showDividerValue = showDivider
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1588209632)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(placeHolder)) 256 else 128)
            }
            // Bit 8 of defaults means alpha was omitted, and bit 0x10 means showDivider was
            // omitted. Their slots are then filled so they count as unchanged.
            val alphaDefault = defaults and 8
            if (alphaDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(alphaValue)) 2048 else 1024)
            }
            val dividerDefault = defaults and 0x10
            if (dividerDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(showDividerValue)) 16384 else 8192)
            }
            // 9362 means all five parameter slots read as unchanged.
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                // Example: with changed 0, defaults 0x18, and modifier, value and placeHolder all
                // unchanged, dirty is 0x6c92. Masked with 0x2493 that gives 0x2492, so the group
                // is skipped. On that path alphaValue and showDividerValue keep the values that
                // were passed in.
                composerImpl.skipToGroupEnd()
            } else {
                // Defaults are applied only on this path: alpha becomes 1.0f and the divider is
                // hidden.
                if (alphaDefault != 0) {
                    alphaValue = 1.0f
                }
                if (dividerDefault != 0) {
                    showDividerValue = false
                }
                // alpha is applied before background and border, so the box, its outline and all
                // its children are drawn with that alpha.
                val alphaModifier = modifier.alpha(alphaValue)
                val white = packedWhite
                val shapes = LocalShapes

                // TextField box: background, full width, 56 high, 1 wide border
                val boxModifier = alphaModifier.background(Color(white.toULong()), composerImpl.consume(shapes).small).fillMaxWidth(1.0f).height(Dp(56f)).border(Dp(1f), Color(AppColors.borderColor.toULong()), composerImpl.consume(shapes).small)
                // The box lays out its children as a column centered vertically and aligned to the
                // start edge.
                val columnPolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.Start) }
                val compositeKey = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(boxModifier)
                val constructor = ComposeUiNode.Constructor
                // A node has to be created, or reused when not inserting, before the Updater calls
                // below. They write the measure policy, composition locals, key hash and modifier
                // onto the current node, and endNode at the end of this branch closes it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(locals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when inserting or when H() differs from the current key.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    composerImpl.updateRememberedValue(compositeKey)
                    composerImpl.apply(compositeKey, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
                val companion = Modifier
                // The two branches use replace groups with different keys, so switching between
                // empty and non-empty text swaps one subtree for the other instead of mixing their
                // slots.
                if (value.length > 0) {
                    composerImpl.startReplaceGroup(1557973620)
                    val textColor = packedBlack
                    val textStyle = composerImpl.consume(LocalTypography).labelLarge
                    val horizontalPadding = 16f
                    // ((dirty shr 3) and 0xe) moves value's slot from bits 4–6 down to bits 1–3,
                    // which is Text's first parameter slot. The or with 0x1b0 fills the next two
                    // slots.
                    ComposeJ.Text(
                        value,
                        companion.padding(start = Dp(horizontalPadding), top = Dp(0f), end = Dp(horizontalPadding), bottom = Dp(0f)),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                        composerImpl, ((dirty shr 3) and 0xe) or 0x1b0, 3120, 55288
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // Placeholder inside a Row along with the optional divider
                    composerImpl.startReplaceGroup(1558310311)
                    val centerVertically = Alignment.CenterVertically
                    val horizontalPadding = 16f
                    val rowModifier =
                        companion.padding(start = Dp(horizontalPadding), top = Dp(0f), end = Dp(horizontalPadding), bottom = Dp(0f))
                    // The row places children from the start edge and centers them vertically. Its
                    // modifier adds only 16 of horizontal padding on each side.
                    val rowPolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                    val rowKey = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composerImpl.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                        composerImpl.updateRememberedValue(rowKey)
                        composerImpl.apply(rowKey, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                    // The placeholder color follows alpha, so a faded field also fades its hint.
                    val placeholderColor = copyPackedColor(AppColors.placeholderColor, alphaValue)
                    // The placeholder has no start padding of its own because the row already
                    // supplies 16. Shifting dirty right by 6 moves placeHolder's slot from bits
                    // 7–9 to bits 1–3.
                    ComposeJ.Text(
                        placeHolder,
                        companion.padding(start = Dp(0f), top = Dp(0f), end = Dp(horizontalPadding), bottom = Dp(0f)),
                        placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composerImpl, ((dirty shr 6) and 0xe) or 0x30, 3120, 120824
                    )
                    // This nested group wraps only the divider, so showing or hiding it does not
                    // shift the placeholder text's slots.
                    composerImpl.startReplaceGroup(-957892615)
                    if (showDividerValue) {
                        callComposable(composerImpl) { Spacer(companion.background(Color(AppColors.accentColor.toULong()), composerImpl.consume(shapes).large).fillMaxWidth(1.0f).height(Dp(8f))) }
                    }
                    composerImpl.endReplaceGroup()
                    // This closes the row node and then the branch's replace group, in reverse
                    // order of how they were opened.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
                // This closes the outer box node that was started before the branch, so it runs
                // whichever branch was taken.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The lambda receives the resolved alpha and divider values along with the
                // original defaults bits.
                scope.updateScope(LabelLambda(modifier, value, placeHolder, alphaValue, showDividerValue, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Returns a 24dp refresh icon made of one path filled with solid black.
         */
        @JvmStatic
        fun getRefreshIcon(): androidx.compose.ui.graphics.vector.ImageVector {
            // The icon is built on the first call and reused after that. The field is public, so a
            // value set from outside is returned as it is.
            val cached = cachedRefreshIcon
            if (cached != null) {
                return cached
            }

            // The viewport is 24 by 24 units and the size is 24dp, so one path unit maps to one
            // dp.
            val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
                "Outlined.Refresh",
                24.0.dp, 24.0.dp, 24.0f, 24.0f, autoMirror = false
            )
            val fill = SolidColor(Color(packedBlack.toULong()))
            val pathBuilder = PathBuilder()

            // The relative commands below are measured from the current point. For example, the
            // curve ending at 12,4 is followed by curveToRelative(-4.42, 0, -7.99, 3.58, -7.99,
            // 8), which ends at 4.01,12.
            pathBuilder.moveTo(17.65f, 6.35f)
            pathBuilder.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            // A reflective curve mirrors the previous control point. From 4.01,12 this one ends at
            // 12,20, and the next curve ends at 19.74,14.
            pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            pathBuilder.horizontalLineToRelative(-2.08f)
            pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            pathBuilder.lineTo(13.0f, 11.0f)
            pathBuilder.horizontalLineToRelative(7.0f)
            val nodes = pathBuilder.nodes
            pathBuilder.verticalLineTo(4.0f)

            // Arrow head
            pathBuilder.lineToRelative(-2.35f, 2.35f)
            pathBuilder.close()

            builder.addPath(pathData = nodes, fill = fill)
            val icon = builder.build()
            cachedRefreshIcon = icon
            return icon
        }

        /**
         * The Double is narrowed to Float before packing, so precision beyond float range is lost.
         * For example, 14.0 has raw float bits 0x4160_0000, so the result is 0x1_4160_0000.
         */
        @JvmStatic
        fun getProfileReservation(value: Double): Long {
            return packBitsWithFloat(
                high = 4294967296L,
                low = value.toFloat()
            )
        }

        /**
         * Ints above 2^24 cannot all be stored exactly as Float, so 16777217 is packed as
         * 16777216f. For example, 12 gives 0x1_4140_0000.
         */
        @JvmStatic
        fun spOf(value: Int): Long {
            return packBitsWithFloat(
                high = 4294967296L,
                low = value.toFloat()
            )
        }

        // Puts the float's raw bits into the low 32 bits
        @JvmStatic
        fun packBitsWithFloat(high: Long, low: Float): Long {
            // The mask stops sign extension, so a negative float cannot set bits in the upper
            // word. With high 0x1_0000_0000 and 16f (raw bits 0x4180_0000), the result is
            // 0x1_4180_0000.
            return high or (java.lang.Float.floatToRawIntBits(low).toLong() and 0xffffffffL)
        }

    }
}

/**
 * The notification prompt's dialog: the image above the title and text, with confirm and dismiss
 * buttons; dismissing outside calls onDismiss.
 */
fun ImagePromptDialog(
    image: Painter,
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The AlertDialog is emitted through callComposable using the composer that was passed in.
    callComposable(composer) {
        // onDismiss handles both a dismiss request from outside the dialog and the dismiss button,
        // so both end the same way. The icon has a null contentDescription, so accessibility
        // services do not announce it.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
            icon = { Image(painter = image, contentDescription = null) },
            title = { Text(title) },
            text = { Text(text) }
        )
    }
}
