/*
 * Renders one of seven Compose UI fragments, chosen by caseIndex, from the receiver scope passed
 * in and the two captured values. Those values act as modifiers, strings, mutable states or
 * callbacks. Each branch casts its arguments. Branches 0 to 5 skip when the changed flags and the
 * composer allow it. Otherwise a branch emits layout nodes straight through the composer in a
 * fixed order: start a reusable node, create or reuse it, then set the measure policy, composition
 * locals, compound key hash and modifier. It then emits the children and ends the node. Callbacks
 * survive recomposition through rememberedValue and updateRememberedValue inside replace groups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components






import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.g2_2
import androidx.compose.material3.h2_2
import androidx.compose.material3.Typography
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mitevel.mitevel.ui.aica.AicaDisposeLambda
import app.bits.ComposeUtils
import com.mitevel.mitevel.ui.dev.ABTestBucketsSelectorDialog
import app.callbacks.ActionDispatcher
import app.lambdas.ClickCallback
import app.net.DispatchFunction
import common.UiHelpers
import app.common2.HashCombiner
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import app.ui.holders.ThumbnailLoader
import app.encoding.AbstractEncoder
import app.compose.theme.AppColors
import res.ComposeResources
import functions.ComposableSlot
import com.mitevel.mitevel.ui.home.SimilarQuestionsRoute
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Shared body for several composable lambdas; caseIndex selects which one runs.
class ComponentLambda2(
    @JvmField val caseIndex: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : ComposableSlot {

    /**
     * The receiver is the scope this lambda runs in, which is a BoxScope, RowScope, PaddingValues,
     * LazyItemScope or animation scope depending on caseIndex. composerObj must be a Composer and
     * changedObj a Number holding the changed flags. The result is always Unit. If caseIndex does
     * not match the captured values, the first cast that does not fit throws ClassCastException.
     */
    override fun invoke2(receiver: Any, composerObj: Any, changedObj: Any): Any {
        // Used as the background shape in branches 2 and 4.
        val shape = RectangleShape

        // Branches 0 to 5 match their own index. Any other caseIndex, such as 6 or -1, falls to
        // the else branch.
        when (caseIndex) {
            // A box whose modifier is capturedFirst and whose children come from capturedSecond,
            // which must be a ComposableLambda.
            0 -> {
                val scope = receiver as BoxScope
                val composer = composerObj as androidx.compose.runtime.Composer
                // The test below needs bit 0x10 set and bit 0x01 clear. For example, changed =
                // 0x10 gives 16, so the branch skips if the composer is skipping. changed = 0x11
                // gives 17, so it always recomposes.
                val changed = (changedObj as Number).toInt()

                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Children are placed at the top-start corner, and minimum constraints are not
                    // passed on to them (false).
                    val boxMeasure = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The hash and locals are read before the node is started, so they describe
                    // this call site rather than the child.
                    val currentCompositeKeyHash = composerImpl.compoundKeyHash
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val modifier = capturedFirst as androidx.compose.ui.Modifier
                    // Composed modifiers are resolved against the composer before the node exists,
                    // so the node receives a plain modifier.
                    val content = composer.materialize(modifier)

                    androidx.compose.ui.node.m_2.O0.javaClass
                    val constructor = ComposeUiNode.Constructor
                    // On first composition (inserting) a new node is built with
                    // ComposeUiNode.Constructor. On recomposition the existing node at this slot
                    // is reused. Every start must be matched by endNode.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updater.set runs its setter only when inserting or when the value differs
                    // from the last one, so unchanged policies and locals cost nothing.
                    Updater<ComposeUiNode>(composer).set(boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is remembered in the slot table and pushed to the node only when it
                    // is new or has changed, which keeps the node's hash in step with its
                    // position.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        composerImpl.updateRememberedValue(currentCompositeKeyHash); composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set last, after the locals it may read are in place.
                    Updater<ComposeUiNode>(composer).set(content, ComposeUiNode.SetModifier)

                    (capturedSecond as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)

                    // Everything capturedSecond emitted above becomes a child of this box. The
                    // call closes the node opened by startReusableNode.
                    composerImpl.endNode()
                }
                return Unit
            }
            // A single text line for a row scope: capturedFirst is the text and capturedSecond the
            // TextStyle, with weight 500 applied on top.
            1 -> {
                val buttonScope = receiver as RowScope
                val composer = composerObj as androidx.compose.runtime.Composer
                val changed = (changedObj as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Weight 500 is the medium step of the FontWeight scale.
                    val fontWeight = FontWeight(500)
                    val style = capturedSecond as androidx.compose.ui.text.TextStyle
                    // Only the text, the weight and the style are supplied. The other arguments
                    // are left at their empty or zero values.
                    ComposeJ.Text(
                        capturedFirst as String,
                        null,
                        0L,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        196608,
                        0,
                        65502
                    )
                }
                return Unit
            }
            // A column with the popup background colour that holds one white text with side
            // padding.
            2 -> {
                val scope = receiver as BoxScope
                val composer = composerObj as androidx.compose.runtime.Composer
                val changed = (changedObj as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The packed colour value is converted to ULong to build the Color, then drawn
                    // behind the column with RectangleShape.
                    val modifier = Modifier.background(Color(AppColors.popupBackground.toULong()), shape)
                    // Children stack from the top, aligned to the start edge.
                    val boxMeasure = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val currentCompositeKeyHash = composerImpl.compoundKeyHash
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val content = composer.materialize(modifier)

                    androidx.compose.ui.node.m_2.O0.javaClass
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        composerImpl.updateRememberedValue(currentCompositeKeyHash); composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(content, ComposeUiNode.SetModifier)

                    // Reads the Typography currently provided through LocalTypography. The read
                    // ties this branch to changes in that local.
                    val currentTextStyle = composerImpl.consume(LocalTypography) as Typography
                    // The text style is derived from the typography's l entry together with
                    // packedWhite, and is passed to Text below.
                    val textStyle = androidx.compose.ui.text.TextStyle.a(currentTextStyle.l, packedWhite, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                    // capturedSecond must be a MutableState holding a Boolean. When true, padding
                    // is 12dp on top and 24dp at the bottom. When false, it is 24dp on top and
                    // 12dp at the bottom. The total vertical padding is 36dp in both cases, so the
                    // text's overall height does not change when the flag flips.
                    val showFullText = capturedSecond as androidx.compose.runtime.MutableState<Any?>
                    // Vertical padding flips depending on the state flag.
                    val textModifier = Modifier.padding(start = Dp(12f), top = Dp(if (showFullText.value as Boolean) 12f else 24f), end = Dp(12f), bottom = Dp(if (showFullText.value as Boolean) 24f else 12f))
                    // capturedFirst must be a String. Reading showFullText.value while building
                    // the modifier subscribes this scope to the state, so a change recomposes it.
                    ComposeJ.Text(
                        capturedFirst as String,
                        textModifier,
                        0L, 0L, null, null,
                        null, 0L,
                        null, null, 0L,
                        0, false, 0, 0,
                        null, textStyle, composer,
                        0, 0, 65532
                    )
                    // Closes the column opened above, with the text as its only child.
                    composerImpl.endNode()
                }
                return Unit
            }
            // Content for a padded area: the search section gets the received padding, the dialog
            // state and a remembered keyboard callback.
            3 -> {
                val paddingValues = receiver as androidx.compose.foundation.layout.PaddingValues
                val composer = composerObj as androidx.compose.runtime.Composer
                val changed = (changedObj as Number).toInt()

                // If the caller gave no information for this parameter ((changed and 6) == 0), the
                // composer is asked directly. It gives 4 if paddingValues changed and 2 if it is
                // the same.
                val changedFlags = changed or
                        (if ((changed and 6) == 0) { if ((composer as androidx.compose.runtime.Composer).changed(paddingValues)) 4 else 2 } else 0)

                // For example, changed = 0x10 with unchanged padding gives 0x12, which masks to
                // 18, so the branch skips when skipping is allowed. Changed padding gives 0x14,
                // which masks to 0x10, so it recomposes.
                if ((changedFlags and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(paddingValues)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // Opens a group around the remembered callback, closed by endReplaceGroup just below.
                    // The key must stay distinct from the other groups in this method.
                    composerImpl.startReplaceGroup(2049670635)
                    val captured = capturedSecond as SoftwareKeyboardController
                    // changed() is called on every pass so that this group's slots are always used
                    // in the same order.
                    val capturedChanged = composerImpl.changed(captured)
                    // Composer.Empty is the empty marker: nothing has been stored at this slot yet.
                    var next: Any? = composerImpl.rememberedValue()
                    // The callback is rebuilt only when the keyboard controller instance changed
                    // or nothing is stored yet. Otherwise the remembered one is reused.
                    if (capturedChanged || next === Composer.Empty) {
                        next = AicaDisposeLambda(captured, 0)
                        composerImpl.updateRememberedValue(next)
                    }
                    // The stored value must be a Function0, since only AicaDisposeLambda instances
                    // are written to this slot.
                    val aicaCallback: Function0<*> = next as Function0<*>
                    composerImpl.endReplaceGroup()

                    // capturedFirst must be a MutableState. It is passed on as is, so the section
                    // reads and writes the same state its owner holds.
                    val dialogState = capturedFirst as androidx.compose.runtime.MutableState<Any?>
                    // The final 0 passes no changed flags, so the section works out for itself
                    // what changed.
                    AbstractEncoder.AicaSearchSection(modifier, dialogState, aicaCallback, composerImpl, 0)
                }
                return Unit
            }
            // A full-width, white, scrollable column listing every entry of
            // ABTestConstants.testAndBucketMapping as an icon row. When showConfirmDialog is true,
            // a bucket selector dialog is drawn after the column.
            4 -> {
                val paddingValues = receiver as androidx.compose.foundation.layout.PaddingValues
                val composer = composerObj as androidx.compose.runtime.Composer
                val changed = (changedObj as Number).toInt()

                val changedFlags = changed or
                        (if ((changed and 6) == 0) { if ((composer as androidx.compose.runtime.Composer).changed(paddingValues)) 4 else 2 } else 0)

                if ((changedFlags and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The received padding is applied inside the white background, so the
                    // background also covers the padded area.
                    val innerModifier = Modifier.fillMaxWidth().background(Color(packedWhite.toULong()), shape).padding(paddingValues)
                    // The extra 24dp at the sides and 24dp on top sit outside the scroll
                    // container, so they stay fixed while the content scrolls. The scroll state is
                    // remembered across recompositions.
                    val cardModifier = innerModifier.padding(horizontal = Dp(24f), vertical = Dp(0f)).padding(start = Dp(0f), top = Dp(24f), end = Dp(0f), bottom = Dp(0f))
                        .verticalScroll(callComposable(composer) { rememberScrollState() })
                    // Rows stack from the top, aligned to the start edge.
                    val boxMeasure = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val currentCompositeKeyHash = composerImpl.compoundKeyHash
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val content = composer.materialize(cardModifier)

                    androidx.compose.ui.node.m_2.O0.javaClass
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        composerImpl.updateRememberedValue(currentCompositeKeyHash); composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(content, ComposeUiNode.SetModifier)

                    // One replace group wraps the whole loop, so a change in the number of entries
                    // stays inside this group.
                    composerImpl.startReplaceGroup(-1269489867)
                    // Rows follow the map's own iteration order.
                    val experiments = ABTestConstants.testAndBucketMapping.entries
                    var index = 0
                    val iterator = experiments.iterator()
                    val selectedExperiment = capturedFirst as androidx.compose.runtime.MutableState<Any?>
                    val showConfirmDialog = capturedSecond as androidx.compose.runtime.MutableState<Any?>
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Counts from 0, one step per entry.
                        val itemIndex = index++
                        if (itemIndex < 0) {
                            kotlin.collections.y_2.m()
                            throw NullPointerException()
                        }
                        val entry = item as Map.Entry<*, *>
                        val btnIcon = UiHelpers.painterResource(2131231170, composer, 6)
                        // Keys must be Strings. A key of any other type throws ClassCastException
                        // here.
                        val btnText = entry.key as String
                        // No divider after the last entry.
                        val showDivider = itemIndex != ABTestConstants.testAndBucketMapping.size - 1
                        // The same key is used on every iteration, and groups are told apart by
                        // position. Reordering entries therefore shifts which remembered callback
                        // each row gets, unless changedInstance below sees a different entry
                        // object.
                        composerImpl.startReplaceGroup(1153048269)
                        // Compares by instance: a new entry object rebuilds the callback, even if
                        // it holds equal data.
                        val entryChanged = composerImpl.changedInstance(entry)
                        var next: Any? = composerImpl.rememberedValue()
                        if (entryChanged || next === Composer.Empty) {
                            // The callback is built from the entry and both states. A change to
                            // the two state objects alone does not rebuild it.
                            next = ActionDispatcher(entry, selectedExperiment, showConfirmDialog, 17)
                            composerImpl.updateRememberedValue(next)
                        }
                        val onClick = next as Function0<*>
                        composerImpl.endReplaceGroup()
                        // The divider flag comes from the index. With three entries, rows 0 and 1
                        // get a divider and row 2 does not. An empty map emits no rows.
                        ThumbnailLoader.IconTextRow(null, btnIcon, btnText, null, showDivider, onClick, composer, 0, 9)
                    }
                    // The loop group is closed before the column node, matching the order in which
                    // they were opened.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()

                    // showConfirmDialog must hold a Boolean. Reading it here recomposes this
                    // branch when it changes.
                    if (showConfirmDialog.value as Boolean) {
                        // When the dialog flag is true, selectedExperiment must already hold a
                        // Pair. A null value throws NullPointerException through !!.
                        val pair = (selectedExperiment.value as Pair<*, *>?)!!
                        // The cancel callback is created once with no change check, so it keeps
                        // the showConfirmDialog object it first received.
                        composerImpl.startReplaceGroup(-292697581)
                        var next: Any? = composerImpl.rememberedValue()
                        if (next === Composer.Empty) {
                            next = StateResetAction(showConfirmDialog, 12)
                            composerImpl.updateRememberedValue(next)
                        }
                        val cancelCallback = next as Function0<*>
                        // Closes the cancel-callback group and opens a second one with its own key
                        // before reading that group's slot.
                        var next2: Any? = composerImpl.run { endReplaceGroup(); startReplaceGroup(-292693949); rememberedValue() }
                        if (next2 === Composer.Empty) {
                            // Like the cancel callback, it is created once and never rebuilt.
                            next2 = DispatchFunction(showConfirmDialog, 3)
                            composerImpl.updateRememberedValue(next2)
                        }
                        val dispatchLambda = next2 as Function2<*, *, *>
                        composerImpl.endReplaceGroup()

                        @Suppress("UNCHECKED_CAST")
                        callComposable(composer) {
                            // The casts are unchecked, so a Pair with other element types fails
                            // only where the dialog uses its contents.
                            ABTestBucketsSelectorDialog(
                                pair as Pair<String, Array<String>>,
                                cancelCallback as () -> Unit,
                                dispatchLambda as (String, String) -> Unit
                            )
                        }
                    }
                }
                return Unit
            }
            // A full-width clickable row inside a lazy list item. Its click callback is built from
            // capturedFirst and capturedSecond.
            5 -> {
                val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerObj as androidx.compose.runtime.Composer
                val changed = (changedObj as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(1922080989)
                    // capturedFirst must be a Function1, and capturedSecond (next) a
                    // SimilarQuestionsRoute.
                    val onVisibilityChange = capturedFirst as Function1<*, *>
                    val onVisibilityChanged = composerImpl.changed(onVisibilityChange)
                    val captured = capturedSecond as SimilarQuestionsRoute
                    // Boolean `or` does not short-circuit, so both change checks run every time
                    // and the group always uses the same slots. The callback is rebuilt if either
                    // input changed.
                    val changedFlags = onVisibilityChanged or composerImpl.changedInstance(captured)
                    var next: Any? = composerImpl.rememberedValue()
                    if (changedFlags || next === Composer.Empty) {
                        next = ClickCallback(27, onVisibilityChange, captured)
                        composerImpl.updateRememberedValue(next)
                    }
                    val onClick = next as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The row receives the full-width modifier and the remembered callback.
                    UiHelpers.ClickableRow(6, composerImpl, modifier, onClick)
                }
                return Unit
            }
            else -> {
                // Unlike the other branches, there is no skip check here, so this content is
                // emitted again on every recomposition.
                val animatedScope = receiver as androidx.compose.animation.K_2
                val composer = composerObj as androidx.compose.runtime.Composer
                (changedObj as Number).toInt()

                // The outer column has no modifier of its own. It holds the padded text column,
                // and then the clickable row.
                val modifier = Modifier
                val boxMeasure = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val composerImpl = composer as androidx.compose.runtime.Composer
                val currentCompositeKeyHash = composerImpl.compoundKeyHash
                val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                val content = composer.materialize(modifier)

                androidx.compose.ui.node.m_2.O0.javaClass
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxMeasure, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                    composerImpl.updateRememberedValue(currentCompositeKeyHash); composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(content, ComposeUiNode.SetModifier)

                // An inner column with 16dp side padding holds the spaced texts and the divider.
                val innerModifier = Modifier.padding(horizontal = Dp(16f), vertical = Dp(0f))
                val innerMeasure = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val innerIndex = composerImpl.compoundKeyHash
                val innerLocalMap = composerImpl.currentCompositionLocalMap
                val innerContent = composer.materialize(innerModifier)

                // Reuses the constructor and setCompositeKeyHash taken for the outer node. Only
                // the hash, locals and modifier are read again for this position.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerMeasure, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerIndex) {
                    composerImpl.updateRememberedValue(innerIndex); composerImpl.apply(innerIndex, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(innerContent, ComposeUiNode.SetModifier)

                // 16dp spacers alternate with three text calls. Those calls receive, in order, a
                // string resource, capturedSecond (which must be a String) and a second string
                // resource.
                callComposable(composer) { Spacer(Modifier.height(Dp(16f))) }
                com.bumptech.glide.d_2.d(callComposable(composer) { stringResource(2131952824) }, composer, 48)
                callComposable(composer) { Spacer(Modifier.height(Dp(16f))) }
                com.bumptech.glide.d_2.d(capturedSecond as String, composer, 48)
                callComposable(composer) { Spacer(Modifier.height(Dp(16f))) }
                com.bumptech.glide.d_2.d(callComposable(composer) { stringResource(2131951645) }, composer, 48)
                callComposable(composer) { Spacer(Modifier.height(Dp(16f))) }

                val dividerModifier = Modifier.fillMaxWidth(1.0f)
                // The divider colour is looked up in resources against the current context's
                // theme, so theme attributes in that colour are resolved.
                val context = composerImpl.consume(LocalContext) as Context
                val resources: Resources = ComposeResources.resources(composerImpl)
                val theme = context.theme
                val divColor = resources.getColor(2131099873, theme)
                // The divider spans the full width of the padded column.
                callComposable(composer) { HorizontalDivider(dividerModifier, color = Color(divColor)) }

                // Closes the inner padded column. The row built next becomes its sibling inside
                // the outer column.
                composerImpl.endNode()

                // Built from the full-width modifier, an interaction source remembered in its own
                // group, and capturedFirst, which must be a Function0.
                val rowModifier = androidx.compose.foundation.t_2.k(
                    Modifier.fillMaxWidth(1.0f),
                    run {
                        composerImpl.startReplaceGroup(1526693085)
                        val remembered = composerImpl.rememberedValue()
                        // A new interaction source is requested only when this slot holds nothing
                        // yet. Otherwise the stored one is returned.
                        val resolved = if (remembered === Composer.Empty) {
                            HashCombiner.createInteractionSource(composerImpl)
                        } else {
                            remembered
                        }
                        composerImpl.endReplaceGroup()
                        resolved as MutableInteractionSource
                    },
                    h2_2.b(0f, 3, androidx.compose.ui.graphics.r_2.c, false),
                    false,
                    null,
                    capturedFirst as Function0<*>,
                    28
                )

                // 16dp padding on all four sides of the row.
                val rowMod = rowModifier.padding(Dp(16f))
                // Children of the row are centred vertically.
                val rowAlignment = callComposable(composer) { rowMeasurePolicy(androidx.compose.foundation.layout.k_2.f, Alignment.CenterVertically) }
                val rowIndex = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowContent = composer.materialize(rowMod)

                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowAlignment, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowIndex) {
                    composerImpl.updateRememberedValue(rowIndex); composerImpl.apply(rowIndex, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowContent, ComposeUiNode.SetModifier)

                val headerText = callComposable(composer) { stringResource(2131952266) }
                val headerTextStyle = (composerImpl.consume(LocalTypography) as Typography).k
                // The accent colour is used for both the header text and the icon tint, so the two
                // always match.
                val headerColor = AppColors.accent

                val labelColor = headerColor
                ComposeJ.Text(
                    headerText,
                    null,
                    labelColor,
                    0L, null, null, null,
                    0L, null, null, 0L,
                    0, false, 0, 0,
                    null, headerTextStyle,
                    composer,
                    384, 0, 65530
                )

                // A 16dp icon, tinted with the same colour as the text and placed after it in the
                // row.
                val iconRes = UiHelpers.painterResource(2131231077, composer, 6)
                val iconModifier = Modifier.size(Dp(16f))
                ComposeJ.Icon(
                    iconRes,
                    null,
                    iconModifier,
                    labelColor,
                    composer,
                    3504,
                    0
                )

                // The first call closes the row and the second closes the outer column. Their
                // order must mirror the order of the starts.
                composerImpl.endNode()
                composerImpl.endNode()
                return Unit
            }
        }
    }
}
