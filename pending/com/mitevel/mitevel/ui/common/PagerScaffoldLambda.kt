/*
 * Supplies one of two composable bodies, chosen by kind, and each takes padding, a composer and
 * change flags and emits its layout nodes by hand. Kind 0 builds a black, padded column. The
 * column holds a row with a 24dp clickable icon, then a call to androidx.compose.foundation.t_2.c.
 * That call's modifier chains two DragInputHandler instances, a HeightMeasureLambda and a
 * StateBlockLambda. Kind 1 builds a box holding a pager filled by PagerItemContent, a row of 10dp
 * indicator dots and a bottom call to x2.h_2.e that receives onClick. Both bodies share the height
 * and scroll state objects given at construction, and they use remembered callbacks that are
 * rebuilt only when their keys change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.common






import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedUnspecified
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.pager.e_2
import com.mitevel.mitevel.ui.compose.ComposeJ
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.input.pointer.L_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.u_2

import blocks.StateBlockLambda
import callbacks.CallbackLambda

import com.mitevel.mitevel.Activities.ActivityLayoutLambda
import com.mitevel.mitevel.ui.home.PagerItemContent

import kotlin.Unit

import lambdas.ComposableSlot

/**
 * Holds the arguments of both constructors in shared fields. invoke reads the same field
 * differently depending on kind, so each branch's casts must match the constructor that set kind.
 */
class PagerScaffoldLambda : ComposableSlot {
    // Selects which of the two composable bodies this instance renders.
    val kind: Int
    /**
     * Kind 0 stores chevronTint, which invoke casts to State and uses as a key for
     * StateBlockLambda. Kind 1 stores parentSize, which invoke casts to S0.c_2 and uses as the key
     * for ActivityLayoutLambda and the second StateBlockLambda.
     */
    val firstValue: Any
    /**
     * Kind 0 stores chevronShape (read as State) and kind 1 stores pagerState (read as e_2).
     */
    val secondValue: Any
    /**
     * Kind 0 stores iconRes, which is passed as A0.a_2 to androidx.compose.foundation.t_2.c. Kind
     * 1 stores the items list handed to PagerItemContent.
     */
    val thirdValue: Any
    /**
     * Kind 0 wraps this in a remembered CallbackLambda for the icon's clickable. Kind 1 passes it
     * straight to x2.h_2.e.
     */
    val onClick: Function0<Unit>
    /**
     * Kind 0 gives this to both DragInputHandler instances. In kind 1 it goes to
     * ActivityLayoutLambda and PagerItemContent under the local name pagerHeightState.
     */
    val scrollState: k0_2
    /**
     * In kind 0 this is the second argument of the first DragInputHandler and the first argument
     * of HeightMeasureLambda. In kind 1 its value must be an S0.f_2 when the bottom element is
     * built.
     */
    val heightState: MutableState<*>
    /**
     * In kind 1 its value must be an S0.f_2. Its b field sets the indicator row's position, and
     * PagerItemContent receives the state itself.
     */
    val barHeightState: MutableState<*>
    /**
     * In kind 1 its S0.f_2 value is the upper term of the indicator offset, and
     * StateBlockLambda(25, ...) receives the state. Kind 0 gives it to both DragInputHandlers.
     */
    val contentHeightState: MutableState<*>

    /**
     * Kind 0 constructor, for the black column with the icon row. chevronTint, chevronShape and
     * iconRes go into the untyped firstValue, secondValue and thirdValue fields.
     */
    constructor(
        chevronTint: State<*>,
        chevronShape: State<*>,
        iconRes: A0.a_2,
        onClick: Function0<Unit>,
        scrollState: k0_2,
        heightState: MutableState<*>,
        barHeightState: MutableState<*>,
        contentHeightState: MutableState<*>
    ) {
        kind = 0
        firstValue = chevronTint
        this.secondValue = chevronShape
        this.thirdValue = iconRes
        this.onClick = onClick
        this.scrollState = scrollState
        this.heightState = heightState
        this.barHeightState = barHeightState
        this.contentHeightState = contentHeightState
    }

    /**
     * Kind 1 constructor, for the pager layout. Its parameter order differs from kind 0, so
     * pagerState lands in secondValue and items in thirdValue.
     */
    constructor(
        parentSize: S0.c_2,
        heightState: MutableState<*>,
        scrollState: k0_2,
        pagerState: e_2,
        onClick: Function0<Unit>,
        items: List<*>,
        barHeightState: MutableState<*>,
        contentHeightState: MutableState<*>
    ) {
        kind = 1
        firstValue = parentSize
        this.heightState = heightState
        this.scrollState = scrollState
        this.secondValue = pagerState
        this.onClick = onClick
        this.thirdValue = items
        this.barHeightState = barHeightState
        this.contentHeightState = contentHeightState
    }

    /**
     * Called with the padding, the Composer and the caller's change flags. Each branch casts these
     * and throws ClassCastException on other types, and it always returns Unit. Any kind other
     * than 0 runs the pager body.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val modifierCombinator = y_2.a
        // These locals are named for kind 1. In kind 0, pagerState holds chevronShape, items holds
        // iconRes and callback holds chevronTint.
        val pagerState = secondValue
        val items = thirdValue
        val emptyState = Composer.Empty
        val callback = firstValue
        val emptyModifier = Modifier
        when (kind) {
            0 -> {
                val paddingValues = p0 as PaddingValues
                val composer = p1 as androidx.compose.runtime.Composer
                // Bits 1-2 of the flags describe the padding. If they are 0, the composer is
                // asked: 4 means changed, 2 means unchanged. With flags 16 and unchanged padding
                // the result is 18, which matches under the mask 0x13 and allows a skip. With
                // flags 0 the result is 2, so the body runs.
                val unusedBits = (p2 as Number).toInt()
                val composer2 = composer as Composer
                // Skip when the padding is unchanged and the composer allows skipping.
                if ((((if ((unusedBits and 6) == 0) unusedBits or (if (composer2.changed(paddingValues)) 4 else 2) else unusedBits) and 0x13) == 18) &&
                    composer2.skipping
                ) {
                    composer2.skipToGroupEnd()
                } else {
                    val modifier1 = Modifier.fillMaxWidth()
                    // The background comes before both paddings, so the black fill also covers the
                    // inset and the 16dp side margins.
                    val modifier2 = modifier1.background(Color(packedBlack.toULong()), modifierCombinator).padding(paddingValues).padding(horizontal = Dp(16f), vertical = Dp(0.0f))
                    // Stacks the column's children 33dp apart, aligned to the start edge.
                    val columnPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.spacedBy(Dp(33f)), Alignment.Start) }
                    val compositionLocals = composer2.compoundKeyHash
                    val compositionLocalMap = composer2.currentCompositionLocalMap
                    val composed = composer.materialize(modifier2)
                    val factory = ComposeUiNode.Constructor
                    // A new ComposeUiNode is created when inserting; otherwise the existing one is
                    // reused. Then its measure policy, locals, key hash and modifier are set. This
                    // column stays open until the last endNode of the branch, so the icon row and
                    // the t_2.c call are its children.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setDensity = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, setDensity)
                    val setLocalComposition = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is cached in a remembered slot and pushed to the node only on
                    // insert or when it differs.
                    if (composer2.inserting || composer2.rememberedValue() != compositionLocals) {
                        composer2.updateRememberedValue(compositionLocals)
                        composer2.apply(compositionLocals, setLocalComposition)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(composed, setModifier)
                    val weighted1 = emptyModifier.fillMaxWidth(1.0f)
                    val modifier3 = androidx.compose.ui.a_2.e(
                        weighted1.padding(horizontal = Dp(0.0f), vertical = Dp(9f)),
                        1.0f
                    )
                    // Opens the row node, which holds only the icon. Its endNode follows the Icon
                    // call.
                    val rowPolicy = callComposable(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                    val density2 = composer2.compoundKeyHash
                    val density2Map = composer2.currentCompositionLocalMap
                    val composed2 = composer.materialize(modifier3)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(density2Map, setDensity)
                    if (composer2.inserting || composer2.rememberedValue() != density2) {
                        composer2.updateRememberedValue(density2)
                        composer2.apply(density2, setLocalComposition)
                    }
                    Updater<ComposeUiNode>(composer).set(composed2, setModifier)
                    // Result of x2.h_2.y becomes ComposeJ.Icon's first argument, shown with a null
                    // content description and packedUnspecified tint.
                    val closeIcon = x2.h_2.y(2131231085, composer, 6)
                    val closeTint = packedUnspecified
                    val closeSized = emptyModifier.size(Dp(24f))
                    // The replace group keeps the remembered slot aligned. CallbackLambda(20,
                    // onClick) is rebuilt only when onClick differs or the slot is empty;
                    // otherwise clickable gets the same instance.
                    composer2.startReplaceGroup(-1388094484)
                    val closeClicked = composer2.changed(onClick)
                    var closeClickLambda = composer2.rememberedValue()
                    if (closeClicked || closeClickLambda == emptyState) {
                        closeClickLambda = CallbackLambda(20, onClick)
                        composer2.updateRememberedValue(closeClickLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val closeClickable = closeClickLambda as Function0<Unit>
                    composer2.endReplaceGroup()
                    val closeModifier = closeSized.clickable(onClick = closeClickable)
                    ComposeJ.Icon(closeIcon, null, closeModifier, closeTint, composer, 3120, 0)
                    composer2.endNode()
                    val modifier4 = Unit
                    composer2.startReplaceGroup(589896114)
                    // This is remembered with no keys, so the handler is built on first
                    // composition and reused on every later recomposition, keeping the state
                    // objects it started with.
                    var pointerInput1Lambda = composer2.rememberedValue()
                    val pagerHeightState = heightState
                    if (pointerInput1Lambda == emptyState) {
                        // The arguments are scrollState, heightState, barHeightState,
                        // contentHeightState and 0. The second handler reorders them to
                        // scrollState, contentHeightState, heightState, barHeightState and 1.
                        pointerInput1Lambda = DragInputHandler(this.scrollState, pagerHeightState, this.barHeightState, this.contentHeightState, 0)
                        composer2.updateRememberedValue(pointerInput1Lambda)
                    }
                    val pointerInput1Handler = pointerInput1Lambda as PointerInputEventHandler
                    composer2.endReplaceGroup()
                    // This chain starts from modifier1 (plain fillMaxWidth), not from the padded
                    // modifier2, with Unit as L_2.a's middle argument. The second handler is
                    // appended to its result.
                    val pointerInput1Modifier = L_2.a(modifier1, modifier4, pointerInput1Handler)
                    composer2.startReplaceGroup(589923950)
                    var pointerInput2Lambda = composer2.rememberedValue()
                    if (pointerInput2Lambda == emptyState) {
                        pointerInput2Lambda = DragInputHandler(this.scrollState, this.contentHeightState, pagerHeightState, this.barHeightState, 1)
                        composer2.updateRememberedValue(pointerInput2Lambda)
                    }
                    val pointerInput2Handler = pointerInput2Lambda as PointerInputEventHandler
                    composer2.endReplaceGroup()
                    val pointerInput2Modifier = L_2.a(pointerInput1Modifier, modifier4, pointerInput2Handler)
                    composer2.startReplaceGroup(589966465)
                    var semanticsLambda = composer2.rememberedValue()
                    if (semanticsLambda == emptyState) {
                        // Also remembered without keys: it is built once from heightState and
                        // barHeightState and then given to u_2.l.
                        semanticsLambda = HeightMeasureLambda(pagerHeightState, this.barHeightState, 0)
                        composer2.updateRememberedValue(semanticsLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsHandler = semanticsLambda as Function1<Any?, Unit>
                    composer2.endReplaceGroup()
                    val semanticsModifier = u_2.l(pointerInput2Modifier, semanticsHandler)
                    composer2.startReplaceGroup(589973742)
                    val pagerStateRef = callback as State<*>
                    // StateBlockLambda(18, ...) is keyed on both State objects. If either instance
                    // changes a new one is built; otherwise the remembered one is reused.
                    val invalidatePager = composer2.changed(pagerStateRef)
                    val pagerTotal = pagerState as State<*>
                    val invalidateCount = invalidatePager or composer2.changed(pagerTotal)
                    var pagerLambda = composer2.rememberedValue()
                    if (invalidateCount || pagerLambda == emptyState) {
                        pagerLambda = StateBlockLambda(18, pagerStateRef, pagerTotal)
                        composer2.updateRememberedValue(pagerLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val pagerBodyLambda = pagerLambda as Function1<Any?, Unit>
                    composer2.endReplaceGroup()
                    val pagerModifier = y_2.t(semanticsModifier, pagerBodyLambda)
                    // Last child of the column. It gets iconRes and the modifier built from both
                    // handlers, the measuring lambda and the state block.
                    androidx.compose.foundation.t_2.c(
                        items as A0.a_2,
                        null,
                        pagerModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                    // Closes the column node opened near the start of this branch.
                    composer2.endNode()
                }
                return Unit
            }

            else -> {
                val paddingValues = p0 as PaddingValues
                val composer = p1 as androidx.compose.runtime.Composer
                val unusedBits = (p2 as Number).toInt()
                val composer2 = composer as Composer
                // Skip when the padding is unchanged and the composer allows skipping.
                if ((((if ((unusedBits and 6) == 0) unusedBits or (if (composer2.changed(paddingValues)) 4 else 2) else unusedBits) and 0x13) == 18) &&
                    composer2.skipping
                ) {
                    composer2.skipToGroupEnd()
                } else {
                    // Full width, then the incoming padding, then 24dp of extra space at the
                    // bottom.
                    val modifier3 = Modifier.fillMaxWidth().padding(paddingValues).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(24f))
                    composer2.startReplaceGroup(-853830147)
                    // parentSize is the only key. ActivityLayoutLambda(parentSize, heightState,
                    // scrollState, 13) is rebuilt when parentSize changes, and the result goes to
                    // u_2.l on the box modifier.
                    val pagerFraction = callback as S0.c_2
                    val invalidateFraction = composer2.changed(pagerFraction)
                    var parentLambda = composer2.rememberedValue()
                    val pagerHeightState = scrollState
                    // This local shadows the barHeightState property and holds heightState. Later
                    // reads of barHeightState in this branch use heightState, including
                    // PagerItemContent's fourth argument and the bottom element's size.
                    val barHeightState = heightState
                    if (invalidateFraction || parentLambda == emptyState) {
                        parentLambda = ActivityLayoutLambda(pagerFraction, barHeightState, pagerHeightState, 13)
                        composer2.updateRememberedValue(parentLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val parentHandler = parentLambda as Function1<Any?, Unit>
                    composer2.endReplaceGroup()
                    val parentModifier = u_2.l(modifier3, parentHandler)
                    // A box with TopStart alignment. Its three children are the pager, the
                    // indicator row and the bottom element, and each is aligned through w_2.b.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositionLocals = composer2.compoundKeyHash
                    val compositionLocalMap = composer2.currentCompositionLocalMap
                    val composed = composer2.materialize(parentModifier)
                    val factory = ComposeUiNode.Constructor
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer2).set(boxPolicy, setMeasurePolicy)
                    val setDensity = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer2).set(compositionLocalMap, setDensity)
                    val setLocalComposition = ComposeUiNode.SetCompositeKeyHash
                    if (composer2.inserting || composer2.rememberedValue() != compositionLocals) {
                        composer2.updateRememberedValue(compositionLocals)
                        composer2.apply(compositionLocals, setLocalComposition)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer2).set(composed, setModifier)
                    val weighted1 = w_2.b
                    val alignBottom = Alignment.TopCenter
                    val boxModifier = weighted1.b(emptyModifier, alignBottom)
                    // heightStateRef is the barHeightState property, not the shadowing local.
                    val lazyItems = items as List<*>
                    val heightStateRef = this.barHeightState
                    // The page content is wrapped as a tracked composable lambda under a fixed
                    // key. That key lets the composer match the same lambda instance on each
                    // recomposition.
                    val lazyColumnContent = composableLambda(composer2, 905320741, true, PagerItemContent(2, heightStateRef, lazyItems, barHeightState, pagerHeightState))
                    val lazyPagerState = pagerState as e_2
                    // Draws the pager from lazyPagerState with the TopCenter-aligned modifier. The
                    // content lambda and the composer follow the null and default arguments.
                    fd.g_2.q(
                        lazyPagerState, boxModifier, null, null, 0, 0.0f, null, null, false, false,
                        null, null, null, null, lazyColumnContent, composer2, 0, 24576, 16380
                    )
                    // This value is used three ways: as the dp gap between dots, as each dot's dp
                    // size, and as a raw float in the offset below.
                    val spacing = 10f
                    val modifier8 = weighted1.b(s0_2.p(emptyModifier), alignBottom)
                    // Both values must be S0.f_2, or the casts throw. Reading state values here
                    // makes this scope recompose when they change. For example, content b 300 and
                    // bar b 100 give a difference of 200. The float is then (200 - 10) / 2 + 100 =
                    // 195, which is the midpoint 200 minus half a dot.
                    val heightDiff = (contentHeightState.value as S0.f_2).b - (heightStateRef.value as S0.f_2).b
                    val indicatorRowModifier = androidx.compose.foundation.layout.b_2.l(
                        modifier8, 0f,
                        ((heightDiff - spacing) / 2 + (heightStateRef.value as S0.f_2).b)
                    )
                    // The dots sit 10dp apart and are centred horizontally as a group.
                    val rowPolicy = callComposable(composer2) { rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing), Alignment.CenterHorizontally), Alignment.Top) }
                    val compositionLocals2 = composer2.compoundKeyHash
                    val compositionLocalMap2 = composer2.currentCompositionLocalMap
                    val composedRow = composer2.materialize(indicatorRowModifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer2).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(compositionLocalMap2, setDensity)
                    if (composer2.inserting || composer2.rememberedValue() != compositionLocals2) {
                        composer2.updateRememberedValue(compositionLocals2)
                        composer2.apply(compositionLocals2, setLocalComposition)
                    }
                    Updater<ComposeUiNode>(composer2).set(composedRow, setModifier)
                    composer2.startReplaceGroup(-1482655624)
                    // One dot is drawn for each count of lazyPagerState.l(). A zero count leaves
                    // the row empty, but the row node is still emitted.
                    val pageCount = lazyPagerState.l()
                    for (i in 0 until pageCount) {
                        composer2.startReplaceGroup(-1482652780)
                        // Only the index equal to lazyPagerState.j() reads LocalColorScheme and
                        // uses its a colour; every other dot uses O5.a_2.i. The inner group keeps
                        // the slots consistent, since that read happens on one iteration only.
                        val indicatorTint =
                            if (lazyPagerState.j() == i) (composer2.consume(LocalColorScheme) as ColorScheme).a else O5.a_2.i
                        composer2.endReplaceGroup()
                        // Each dot is Modifier passed through h_2.b with m0.g_2.a, then filled
                        // with the chosen colour, sized 10dp and given to r_2.a.
                        val modifier9 = androidx.compose.ui.draw.h_2.b(
                                emptyModifier,
                                m0.g_2.a
                            ).background(Color(indicatorTint.toULong()), modifierCombinator)
                        androidx.compose.foundation.layout.r_2.a(
                            modifier9.size(Dp(spacing)),
                            composer2,
                            0
                        )
                    }
                    composer2.endReplaceGroup()
                    composer2.endNode()
                    // Third child of the box, aligned BottomCenter.
                    val columnBottomModifier = weighted1.b(emptyModifier, Alignment.BottomCenter)
                    composer2.startReplaceGroup(1240575499)
                    // StateBlockLambda(25, parentSize, contentHeightState) is rebuilt only when
                    // parentSize changes. A new contentHeightState instance alone does not rebuild
                    // it.
                    val invalidateSize = composer2.changed(pagerFraction)
                    var sizeLambda = composer2.rememberedValue()
                    if (invalidateSize || sizeLambda == emptyState) {
                        sizeLambda = StateBlockLambda(25, pagerFraction, contentHeightState)
                        composer2.updateRememberedValue(sizeLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val sizeHandler = sizeLambda as Function1<Any?, Unit>
                    composer2.endReplaceGroup()
                    // The second argument to s0_2.j is heightState's S0.f_2 b value, read through
                    // the shadowing local, not the barHeightState property.
                    val buttonModifier = s0_2.j(
                        u_2.l(columnBottomModifier, sizeHandler),
                        (barHeightState.value as S0.f_2).b
                    )
                    // The label and typography style m are passed with onClick to x2.h_2.e.
                    val buttonLabel = J3.a_2.C(2131952197, composer2)
                    val buttonTextStyle =
                        (composer2.consume(LocalTypography) as Typography).m
                    x2.h_2.e(
                        onClick, buttonModifier, false, buttonLabel, buttonTextStyle, 0, composer2,
                        0, 36
                    )
                    // Closes the box. The indicator row was already closed right after the dot
                    // loop.
                    composer2.endNode()
                }
                return Unit
            }
        }
    }
}
