package com.mitevel.mitevel.ui.Components

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.D0_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.h2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.G1_2
import com.mitevel.mitevel.ui.aica.AicaDisposeLambda
import app.bits.ComposeUtils
import app.callbacks.ActionDispatcher
import strings.AppUtils
import app.lambdas.ClickCallback
import app.net.DispatchFunction
import common.UiHelpers
import app.common2.HashCombiner
import app.analytics.RateLimitConfig
import app.ui.holders.ThumbnailLoader
import app.encoding.AbstractEncoder
import app.compose.theme.AppColors
import res.ComposeResources
import app.prilevio.ui.PrefsHolder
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
     * Runs the composable body selected by caseIndex. Each case casts receiver, capturedFirst and
     * capturedSecond to its own expected types, so a caseIndex paired with the wrong captures
     * throws ClassCastException. Every case returns Unit.
     */
    override fun invoke2(receiver: Any, composerObj: Any, changedObj: Any): Any {
        // Read once before the switch, but only cases 2 and 4 use this shape.
        val shape = androidx.compose.ui.graphics.y_2.a

        when (caseIndex) {
            0 -> {
                val scope = receiver as androidx.compose.foundation.layout.E_2
                val composer = composerObj as androidx.compose.runtime.m_2
                val changed = (changedObj as Number).toInt()

                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    // Measure policy for the node opened below; it is applied as the first setter,
                    // before the composition-local map, key hash and modifier.
                    val boxMeasure = androidx.compose.foundation.layout.r_2.d(androidx.compose.ui.c_2.b, false)
                    val composerImpl = composer as androidx.compose.runtime.t_2
                    // The key hash is read before W() opens the node, so the comparison further
                    // down checks the value for this call site.
                    val currentCompositeKeyHash = composerImpl.P
                    val currentCompositionLocalMap = composerImpl.m()
                    val modifier = capturedFirst as androidx.compose.ui.s_2
                    val content = androidx.compose.ui.a_2.d(composer, modifier)

                    androidx.compose.ui.node.m_2.O0.javaClass
                    val constructor = androidx.compose.ui.node.l_2.b
                    // Opens a node that must be closed by the p(true) at the end of this branch.
                    // Skipping that close unbalances every group after it.
                    composerImpl.W()
                    // When O is true the node is being inserted, so it is built from constructor.
                    // Otherwise the existing node is reused.
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.b_2.x(composer, boxMeasure, androidx.compose.ui.node.l_2.e)
                    androidx.compose.runtime.b_2.x(composer, currentCompositionLocalMap, androidx.compose.ui.node.l_2.d)
                    val setCompositeKeyHash = androidx.compose.ui.node.l_2.f
                    // The key hash is written on insert, or when the stored value differs from the
                    // current one. Unchanged positions skip the write.
                    if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                        PrefsHolder.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(composer, content, androidx.compose.ui.node.l_2.c)

                    (capturedSecond as androidx.compose.runtime.internal.f_2).invoke(composer, 0)

                    // Closes the node opened by W() above.
                    composerImpl.p(true)
                }
                return Unit
            }
            1 -> {
                val buttonScope = receiver as androidx.compose.foundation.layout.r0_2
                val composer = composerObj as androidx.compose.runtime.m_2
                val changed = (changedObj as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    // The weight is fixed at 500 whatever style capturedSecond carries.
                    val fontWeight = androidx.compose.ui.text.font.E_2(500)
                    val style = capturedSecond as androidx.compose.ui.text.U_2
                    // capturedFirst must be a String. The null and 0 arguments leave those
                    // parameters at their defaults.
                    i3_2.b(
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
            2 -> {
                val scope = receiver as androidx.compose.foundation.layout.E_2
                val composer = composerObj as androidx.compose.runtime.m_2
                val changed = (changedObj as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    // Popup background clipped to the shared shape read at the top.
                    val modifier = androidx.compose.foundation.t_2.f(androidx.compose.ui.p_2.b, AppColors.popupBackground, shape)
                    val boxMeasure = androidx.compose.foundation.layout.B_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.c_2.n, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.t_2
                    val currentCompositeKeyHash = composerImpl.P
                    val currentCompositionLocalMap = composerImpl.m()
                    val content = androidx.compose.ui.a_2.d(composer, modifier)

                    androidx.compose.ui.node.m_2.O0.javaClass
                    val constructor = androidx.compose.ui.node.l_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.b_2.x(composer, boxMeasure, androidx.compose.ui.node.l_2.e)
                    androidx.compose.runtime.b_2.x(composer, currentCompositionLocalMap, androidx.compose.ui.node.l_2.d)
                    val setCompositeKeyHash = androidx.compose.ui.node.l_2.f
                    if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                        PrefsHolder.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(composer, content, androidx.compose.ui.node.l_2.c)

                    // The theme text style is read through the composition local, so the text
                    // follows the current theme.
                    val currentTextStyle = composerImpl.k(s3_2.a) as r3_2
                    val textStyle = androidx.compose.ui.text.U_2.a(currentTextStyle.l, androidx.compose.ui.graphics.r_2.d, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                    // Both padding values below read this flag in the same pass. The two vertical
                    // paddings therefore always sum to 36: 12 + 24 when true, 24 + 12 when false.
                    val showFullText = capturedSecond as androidx.compose.runtime.m0_2
                    // Vertical padding flips depending on the state flag.
                    val textModifier = androidx.compose.foundation.layout.b_2.r(
                        androidx.compose.ui.p_2.b,
                        12f,
                        if (showFullText.getValue() as Boolean) 12f else 24f,
                        12f,
                        if (showFullText.getValue() as Boolean) 24f else 12f
                    )
                    i3_2.b(
                        capturedFirst as String,
                        textModifier,
                        0L, 0L, null, null,
                        null, 0L,
                        null, null, 0L,
                        0, false, 0, 0,
                        null, textStyle, composer,
                        0, 0, 65532
                    )
                    // Closes the node opened by W() above; the text is its only child.
                    composerImpl.p(true)
                }
                return Unit
            }
            3 -> {
                val paddingValues = receiver as androidx.compose.foundation.layout.i0_2
                val composer = composerObj as androidx.compose.runtime.m_2
                val changed = (changedObj as Number).toInt()

                // If the caller left the bits under 6 unset, they are filled in from whether the
                // composer reports paddingValues as changed: 4 if changed, 2 if not. The skip test
                // then masks with 0x13, so a change in paddingValues also blocks skipping.
                val changedFlags = changed or
                        (if ((changed and 6) == 0) { if ((composer as androidx.compose.runtime.t_2).g(paddingValues)) 4 else 2 } else 0)

                if ((changedFlags and 0x13) == 18 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.n(androidx.compose.ui.p_2.b, paddingValues)
                    val composerImpl = composer as androidx.compose.runtime.t_2
                    // Opens a group around the remembered callback, closed by p(false) just below.
                    // The key must stay distinct from the other groups in this method.
                    composerImpl.S(2049670635)
                    val captured = capturedSecond as G1_2
                    val capturedChanged = composerImpl.g(captured)
                    // l_2.a is the empty marker: nothing has been stored at this slot yet.
                    var next: Any? = composerImpl.H()
                    // The callback is rebuilt only on first composition or when captured changes.
                    // Otherwise the stored instance is reused, so AicaSearchSection receives the
                    // same lambda.
                    if (capturedChanged || next === androidx.compose.runtime.l_2.a) {
                        next = AicaDisposeLambda(captured, 0)
                        composerImpl.d0(next)
                    }
                    val aicaCallback: Function0<*> = next as Function0<*>
                    composerImpl.p(false)

                    val dialogState = capturedFirst as androidx.compose.runtime.m0_2
                    AbstractEncoder.AicaSearchSection(modifier, dialogState, aicaCallback, composerImpl, 0)
                }
                return Unit
            }
            4 -> {
                val paddingValues = receiver as androidx.compose.foundation.layout.i0_2
                val composer = composerObj as androidx.compose.runtime.m_2
                val changed = (changedObj as Number).toInt()

                val changedFlags = changed or
                        (if ((changed and 6) == 0) { if ((composer as androidx.compose.runtime.t_2).g(paddingValues)) 4 else 2 } else 0)

                if ((changedFlags and 0x13) == 18 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    // Background is applied first and paddingValues after, so the padding area is
                    // also drawn in that color.
                    val innerModifier = androidx.compose.foundation.layout.b_2.n(
                        androidx.compose.foundation.t_2.f(androidx.compose.foundation.layout.s0_2.c, androidx.compose.ui.graphics.r_2.d, shape),
                        paddingValues
                    )
                    val cardModifier = androidx.compose.foundation.t_2.v(
                        androidx.compose.foundation.layout.b_2.s(androidx.compose.foundation.layout.b_2.q(innerModifier, 24f, 0f, 2), 0f, 24f, 0f, 0f, 13),
                        androidx.compose.foundation.t_2.q(composer)
                    )
                    val boxMeasure = androidx.compose.foundation.layout.B_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.c_2.n, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.t_2
                    val currentCompositeKeyHash = composerImpl.P
                    val currentCompositionLocalMap = composerImpl.m()
                    val content = androidx.compose.ui.a_2.d(composer, cardModifier)

                    androidx.compose.ui.node.m_2.O0.javaClass
                    val constructor = androidx.compose.ui.node.l_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.b_2.x(composer, boxMeasure, androidx.compose.ui.node.l_2.e)
                    androidx.compose.runtime.b_2.x(composer, currentCompositionLocalMap, androidx.compose.ui.node.l_2.d)
                    val setCompositeKeyHash = androidx.compose.ui.node.l_2.f
                    if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                        PrefsHolder.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(composer, content, androidx.compose.ui.node.l_2.c)

                    // Group around the whole loop, closed by the first p(false) after it.
                    composerImpl.S(-1269489867)
                    val experiments = RateLimitConfig.RATE_LIMIT_EXPERIMENTS.entries
                    var index = 0
                    val iterator = experiments.iterator()
                    val selectedExperiment = capturedFirst as androidx.compose.runtime.m0_2
                    val showConfirmDialog = capturedSecond as androidx.compose.runtime.m0_2
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // itemIndex turns negative only after an Int overflow, and that case
                        // throws instead of continuing with a wrong index.
                        val itemIndex = index++
                        if (itemIndex < 0) {
                            kotlin.collections.y_2.m()
                            throw NullPointerException()
                        }
                        val entry = item as Map.Entry<*, *>
                        // Every row gets the same icon; only the text and the click action differ.
                        val btnIcon = UiHelpers.painterResource(2131231170, composer, 6)
                        val btnText = entry.key as String
                        // No divider after the last entry.
                        val showDivider = itemIndex != RateLimitConfig.RATE_LIMIT_EXPERIMENTS.size - 1
                        // Each iteration opens and closes its own group, so the remembered
                        // callback slots stay separate per entry.
                        composerImpl.S(1153048269)
                        // The click callback is rebuilt when this entry differs from the one
                        // stored at the slot.
                        val entryChanged = composerImpl.i(entry)
                        var next: Any? = composerImpl.H()
                        if (entryChanged || next === androidx.compose.runtime.l_2.a) {
                            next = ActionDispatcher(entry, selectedExperiment, showConfirmDialog, 17)
                            composerImpl.d0(next)
                        }
                        val onClick = next as Function0<*>
                        composerImpl.p(false)
                        ThumbnailLoader.IconTextRow(null, btnIcon, btnText, null, showDivider, onClick, composer, 0, 9)
                    }
                    // This closes the loop group first and then the column node, in reverse order
                    // of opening.
                    composerImpl.p(false)
                    composerImpl.p(true)

                    // The dialog is composed outside the column node, after the list, only while
                    // the flag is true.
                    if (showConfirmDialog.getValue() as Boolean) {
                        // The selection must be set whenever the flag is true. A null selection
                        // throws NullPointerException here.
                        val pair = (selectedExperiment.getValue() as Pair<*, *>?)!!
                        composerImpl.S(-292697581)
                        var next: Any? = composerImpl.H()
                        // Remembered with no key, so the cancel callback is created once and keeps
                        // the first showConfirmDialog it saw.
                        if (next === androidx.compose.runtime.l_2.a) {
                            next = StateResetAction(showConfirmDialog, 12)
                            composerImpl.d0(next)
                        }
                        val cancelCallback = next as Function0<*>
                        var next2: Any? = androidx.compose.ui.platform.a0_2.g(composerImpl, false, -292693949)
                        // Compared only against the empty marker, so the dispatch lambda is also
                        // created once per slot.
                        if (next2 === androidx.compose.runtime.l_2.a) {
                            next2 = DispatchFunction(showConfirmDialog, 3)
                            composerImpl.d0(next2)
                        }
                        val dispatchLambda = next2 as Function2<*, *, *>
                        // Closes the group that holds the dispatch lambda.
                        composerImpl.p(false)

                        ComposeUtils.ShowTestDialog(
                            pair,
                            cancelCallback,
                            dispatchLambda,
                            composer,
                            432
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val scope = receiver as androidx.compose.foundation.lazy.b_2
                val composer = composerObj as androidx.compose.runtime.m_2
                val changed = (changedObj as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    val modifier = androidx.compose.foundation.layout.s0_2.c(androidx.compose.ui.p_2.b, 1.0f)
                    val composerImpl = composer as androidx.compose.runtime.t_2
                    composerImpl.S(1922080989)
                    val onVisibilityChange = capturedFirst as Function1<*, *>
                    val onVisibilityChanged = composerImpl.g(onVisibilityChange)
                    val captured = capturedSecond as SimilarQuestionsRoute
                    // Either a new callback function or a new route rebuilds the click callback.
                    val changedFlags = onVisibilityChanged or composerImpl.i(captured)
                    var next: Any? = composerImpl.H()
                    if (changedFlags || next === androidx.compose.runtime.l_2.a) {
                        next = ClickCallback(27, onVisibilityChange, captured)
                        composerImpl.d0(next)
                    }
                    val onClick = next as Function0<*>
                    composerImpl.p(false)
                    UiHelpers.ClickableRow(6, composerImpl, modifier, onClick)
                }
                return Unit
            }
            else -> {
                // Handles caseIndex 5 is excluded; every other value, including negatives and
                // anything above 5. There is no skip check here, so the changed flags are ignored
                // and the body recomposes every time.
                val animatedScope = receiver as androidx.compose.animation.K_2
                val composer = composerObj as androidx.compose.runtime.m_2
                (changedObj as Number).toInt()

                val modifier = androidx.compose.ui.p_2.b
                val boxMeasure = androidx.compose.foundation.layout.B_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.c_2.n, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.t_2
                val currentCompositeKeyHash = composerImpl.P
                val currentCompositionLocalMap = composerImpl.m()
                val content = androidx.compose.ui.a_2.d(composer, modifier)

                androidx.compose.ui.node.m_2.O0.javaClass
                val constructor = androidx.compose.ui.node.l_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.b_2.x(composer, boxMeasure, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(composer, currentCompositionLocalMap, androidx.compose.ui.node.l_2.d)
                val setCompositeKeyHash = androidx.compose.ui.node.l_2.f
                if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                    PrefsHolder.updateCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.x(composer, content, androidx.compose.ui.node.l_2.c)

                // Inner column nested inside the outer one, with 16 of padding. The constructor
                // and key hash setter from the outer node are reused.
                val innerModifier = androidx.compose.foundation.layout.b_2.q(androidx.compose.ui.p_2.b, 16f, 0f, 2)
                val innerMeasure = androidx.compose.foundation.layout.B_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.c_2.n, composer, 0)
                val innerIndex = composerImpl.P
                val innerLocalMap = composerImpl.m()
                val innerContent = androidx.compose.ui.a_2.d(composer, innerModifier)

                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.b_2.x(composer, innerMeasure, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(composer, innerLocalMap, androidx.compose.ui.node.l_2.d)
                if (composerImpl.O || composerImpl.H() != innerIndex) {
                    PrefsHolder.updateCompositeKeyHash(innerIndex, composerImpl, innerIndex, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.x(composer, innerContent, androidx.compose.ui.node.l_2.c)

                // The 16 spacers separate the three texts and also sit before the first and after
                // the last.
                androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.s0_2.d(androidx.compose.ui.p_2.b, 16f))
                com.bumptech.glide.d_2.d(AppUtils.getString3(2131952824, composer), composer, 48)
                androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.s0_2.d(androidx.compose.ui.p_2.b, 16f))
                com.bumptech.glide.d_2.d(capturedSecond as String, composer, 48)
                androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.s0_2.d(androidx.compose.ui.p_2.b, 16f))
                com.bumptech.glide.d_2.d(AppUtils.getString3(2131951645, composer), composer, 48)
                androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.s0_2.d(androidx.compose.ui.p_2.b, 16f))

                val dividerModifier = androidx.compose.foundation.layout.s0_2.c(androidx.compose.ui.p_2.b, 1.0f)
                // The divider color is resolved against the context's current theme, so it follows
                // theme changes.
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val resources: Resources = ComposeResources.resources(composerImpl)
                val theme = context.theme
                val divColor = resources.getColor(2131099873, theme)
                g2_2.f(
                    dividerModifier,
                    0f,
                    androidx.compose.ui.graphics.y_2.c(divColor),
                    composer,
                    6,
                    2
                )

                // Closes the inner column. The clickable row below becomes its sibling inside the
                // outer node.
                composerImpl.p(true)

                // capturedFirst must be a Function0; it is the handler passed to this modifier,
                // along with the remembered interaction source.
                val rowModifier = androidx.compose.foundation.t_2.k(
                    androidx.compose.foundation.layout.s0_2.c(androidx.compose.ui.p_2.b, 1.0f),
                    run {
                        composerImpl.S(1526693085)
                        val remembered = composerImpl.H()
                        val resolved = if (remembered === androidx.compose.runtime.l_2.a) {
                            HashCombiner.createInteractionSource(composerImpl)
                        } else {
                            remembered
                        }
                        composerImpl.p(false)
                        resolved as androidx.compose.foundation.interaction.l_2
                    },
                    h2_2.b(0f, 3, androidx.compose.ui.graphics.r_2.c, false),
                    false,
                    null,
                    capturedFirst as Function0<*>,
                    28
                )

                val rowMod = androidx.compose.foundation.layout.b_2.o(rowModifier, 16f)
                val rowAlignment = androidx.compose.foundation.layout.o0.a(androidx.compose.foundation.layout.k_2.f, androidx.compose.ui.c_2.l, composer, 54)
                val rowIndex = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowContent = androidx.compose.ui.a_2.d(composer, rowMod)

                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.b_2.x(composer, rowAlignment, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(composer, rowLocalMap, androidx.compose.ui.node.l_2.d)
                if (composerImpl.O || composerImpl.H() != rowIndex) {
                    PrefsHolder.updateCompositeKeyHash(rowIndex, composerImpl, rowIndex, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.x(composer, rowContent, androidx.compose.ui.node.l_2.c)

                val headerText = AppUtils.getString3(2131952266, composer)
                val headerTextStyle = (composerImpl.k(s3_2.a) as r3_2).k
                val headerColor = AppColors.accent

                // The same color goes to both the text and the icon, so they stay matched.
                val labelColor = headerColor
                i3_2.b(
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

                val iconRes = UiHelpers.painterResource(2131231077, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.s0_2.k(androidx.compose.ui.p_2.b, 16f)
                D0_2.a(
                    iconRes,
                    null,
                    iconModifier,
                    labelColor,
                    composer,
                    3504,
                    0
                )

                // This closes the row and then the outer column, in reverse order of opening.
                composerImpl.p(true)
                composerImpl.p(true)
                return Unit
            }
        }
    }
}
