/*
 * Renders one of several Compose screen sections from a single ComposableSlot, choosing the
 * section by the integer kind and reading its inputs from three untyped fields. The constructors
 * fill kind and the fields, and invoke casts the receiver, composer and changed flags back to
 * concrete types before dispatching on kind. Most branches first decide whether they can skip,
 * then emit layout nodes by hand: startReusableNode, createNode or useNode, Updater sets for
 * measure policy, locals, key hash and modifier, then children, then endNode. Every
 * startReusableNode must be closed by a matching endNode, and every startReplaceGroup by
 * endReplaceGroup, in nesting order, or the composer's slot table goes out of step. Remembered
 * callbacks and interaction sources live in composer slots and are rebuilt only when their inputs
 * report a change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components






import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.copyPackedColor
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedUnspecified
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalColorScheme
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
import actions.LaunchAction
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.h2_2
import androidx.compose.material3.i2_2
import androidx.compose.material3.Typography
import bounds.FloatBounds
import checks.ArgumentChecks
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.mitevel.mitevel.ViewModels.ShareCopiedState
import com.mitevel.mitevel.ViewModels.ShareFailedState
import com.mitevel.mitevel.ViewModels.ShareLinkState
import com.mitevel.mitevel.ViewModels.ShareOpenedState
import com.mitevel.mitevel.ViewModels.ShareState
import com.mitevel.mitevel.ViewModels.profile.ErrorEvent
import com.mitevel.mitevel.ViewModels.profile.ProfileEventBase
import com.mitevel.mitevel.ViewModels.profile.ProfileEventSave
import com.mitevel.mitevel.ui.payments.CallbackAdapter
import com.mitevel.mitevel.ui.profile.PermissionChoiceAction
import composition.CompositeHash
import consent.ConsentSetting
import errors.UnmatchedBranchException
import interaction.InteractionSources
import loading.LoadingViews
import options.OptionRows
import painting.ResourceImage
import sections.SectionViews
import slots.ComposableSlot
import slots.SlotCallback
import strings.LocalizedText
import theme.BrandColors
import units.TextSizes
import widgets.ResourceWidgets

/**
 * Composable content slot; [kind] selects which section is rendered.
 */
class ScreenSectionRenderer : ComposableSlot {
    /**
     * Selects the branch taken in invoke: 0 to 5 each have their own branch, and any other value
     * falls through to the else branch, which draws the allow/deny choice screen.
     */
    @JvmField
    val kind: Int

    /**
     * first, second and third are untyped inputs whose meaning depends on kind; invoke casts each
     * one to the type its branch expects, so a mismatched value shows up only as a
     * ClassCastException during composition.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // Stores the four values exactly as given, with no type or range checks; validation
        // happens only implicitly through the casts inside invoke.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Sets kind 5, whose branch draws second, then first, then third as stacked texts, so title,
     * headline and body appear in that order.
     */
    constructor(title: String?, headline: String?, body: String?) {
        kind = 5
        second = title
        first = headline
        third = body
    }

    /**
     * Sets kind 2: first becomes the primary button's action, third becomes the link text's
     * action, and second is the link label.
     */
    constructor(onPrimaryClick: Function0<*>?, onLinkClick: Function0<*>?, linkText: String?) {
        kind = 2
        first = onPrimaryClick
        third = onLinkClick
        second = linkText
    }

    /**
     * Each branch returns Unit, except that kind 3 can throw UnmatchedBranchException when the
     * share state matches none of its cases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Each branch casts the receiver to its own scope type, so a kind must only be invoked by
        // the host that supplies that receiver.
        when (kind) {
            0 -> {
                val scope = receiver as androidx.compose.foundation.layout.r0_2
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                // When bits 1 and 2 of changed are both zero, the receiver's status is unknown, so
                // the composer is asked: 4 means it changed, 2 means it is unchanged. For example,
                // changed = 16 with an unchanged scope gives dirty = 18, which passes the skip
                // test below; a changed scope gives dirty = 20, and 20 and 0x13 = 16, so the
                // branch recomposes.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) else changed
                // Skip when nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Draws first as a ResourceImage, with no content description, before the text
                    // on the same row.
                    com.mitevel.mitevel.ui.compose.ComposeJ.Icon(first as ResourceImage, null, null, 0L, composer, 48, 12)
                    val mediumWeight = androidx.compose.ui.text.font.E_2(500)
                    // Builds the text's modifier from the receiver scope with 1.0f; the scope cast
                    // above is needed for this call.
                    val weightedModifier = androidx.compose.foundation.layout.r0_2.a(scope,
                            Modifier, 1.0f)
                    val centerAlign = androidx.compose.ui.text.style.k_2(3)
                    // The text string comes from second and its style from third, so a kind-0 slot
                    // must carry a String and a TextStyle in those fields.
                    ComposeJ.Text(second as String, weightedModifier, 0L, 0L, null, mediumWeight, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null,
                            third as androidx.compose.ui.text.TextStyle, composer, 196608, 0, 64988)
                }
                return Unit
            }
            1 -> {
                receiver as androidx.compose.animation.K_2
                val composer = composerArg as androidx.compose.runtime.Composer
                (changedArg as Number).toInt()
                val impl = composer as androidx.compose.runtime.Composer
                // The fixed group key keeps the remembered action in the same slot on every pass,
                // so the lookup below finds the value stored last time.
                impl.startReplaceGroup(-348496060)
                val coroutineScope = first as kotlinx.coroutines.CoroutineScope
                val scopeChanged = impl.changedInstance(coroutineScope)
                val listState = second as androidx.compose.foundation.lazy.LazyListState
                val listChanged = scopeChanged or impl.changed(listState)
                val visibleState = third as androidx.compose.runtime.MutableState<Any?>
                val invalid = listChanged or impl.changed(visibleState)
                var remembered = impl.rememberedValue()
                // A new LaunchAction is built only when one of the three inputs reports a change,
                // or when the stored value is still the Composer.Empty marker. Otherwise the stored action
                // is reused, so onClick keeps its identity across passes.
                if (invalid || remembered === Composer.Empty) {
                    remembered = LaunchAction(coroutineScope, listState, visibleState, 12)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Unit>
                impl.endReplaceGroup()
                // Hands the remembered onClick to a1_2.c; because the action object is reused
                // while its three inputs are unchanged, the callee sees the same instance between
                // passes.
                com.google.android.gms.internal.measurement.a1_2.c(0, impl, null, onClick)
                return Unit
            }
            2 -> {
                val padding = receiver as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Builds an outer column containing, in order, a header box, a weighted
                    // content column and an actions column; the four endNode calls further down
                    // close them in reverse.
                    val modifier = Modifier
                    val topArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    // Top arrangement with start alignment; this policy is reused for the content
                    // column below.
                    val columnPolicy = callComposable(composer) { columnMeasurePolicy(topArrangement, startAlignment) }
                    val impl = composer as androidx.compose.runtime.Composer
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = composer.materialize(modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Reuses an existing layout node when recomposing and creates one only while
                    // the composer is inserting new content; useNode must be called on the
                    // non-inserting path so the composer advances to the existing node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written on first insertion, or when the value in
                    // the slot differs from the current hash, so an unchanged node skips the
                    // update.
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        CompositeHash.update(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // The header box lays out the gradient strip and the image, both aligned
                    // top-start, and is closed by the first endNode below.
                    val headerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val headerHash = impl.compoundKeyHash
                    val headerLocals = impl.currentCompositionLocalMap
                    val headerModifier = composer.materialize(modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != headerHash) {
                        CompositeHash.update(headerHash, impl, headerHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)
                    // Two colors, the brand gradient start and end, each passed through
                    // copyPackedColor with 0.3f, are wrapped and collected into the list used as
                    // the gradient's color stops.
                    val gradientColors = arrayOfNulls<androidx.compose.ui.graphics.r_2>(2)
                    val startColor = copyPackedColor(BrandColors.gradientStart, 0.3f)
                    gradientColors[0] = androidx.compose.ui.graphics.r_2(startColor)
                    val endColor = copyPackedColor(BrandColors.gradientEnd, 0.3f)
                    gradientColors[1] = androidx.compose.ui.graphics.r_2(endColor)
                    val colors = kotlin.collections.y_2.i(*gradientColors)
                    // Start offset is (0, 0), which packs to 0L; the end offset is (0, +Infinity),
                    // which packs to 0x000000007F800000L because the IEEE bit pattern of +Infinity
                    // is 0x7F800000. The 0xffffffffL mask keeps a negative bit pattern in y from
                    // sign-extending into the x half.
                    val startX = 0.0f.toRawBits().toLong()
                    val startY = 0.0f.toRawBits()
                    val endX = 0.0f.toRawBits().toLong()
                    val endY = Float.POSITIVE_INFINITY.toRawBits()
                    // Offsets are packed as two float bit patterns in one long
                    androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.t_2.e(modifier,
                            androidx.compose.ui.graphics.D_2(colors, (startX shl 32) or (startY.toLong() and 0xffffffffL),
                            (endX shl 32) or (endY.toLong() and 0xffffffffL), 0)).fillMaxWidth(1.0f), 1.1524926f), composer, 6)
                    // The image sits 71dp in from each side, and its top padding is the scaffold's
                    // top inset plus 13dp; for a 24dp inset that is 37dp.
                    val imageModifier = androidx.compose.foundation.layout.b_2.e(modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(71f), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(padding.calculateTopPadding().value + 13), end = Dp(0.0f), bottom = Dp(0.0f)), 1.0f)
                    androidx.compose.foundation.t_2.c(ResourceWidgets.painter(2131231274, composer, 6), null, imageModifier, null, null, 0.0f,
                            null, composer, 48, 120)
                    // Closes the header box; the content column that follows is a sibling inside
                    // the outer column.
                    impl.endNode()
                    // Guards the weight passed to LayoutWeightElement; a weight of zero or less
                    // would be rejected here before the element is built.
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.reject("invalid weight; must be greater than zero")
                    }
                    // Clamps the weight to at most Float.MAX_VALUE, and the true flag makes the
                    // content column fill the space left after the header and actions.
                    val weightElement = LayoutWeightElement(FloatBounds.clamp(1.0f, Float.MAX_VALUE), true)
                    val horizontalPadding = 16f
                    // Content is inset 16dp horizontally and starts 26dp below the header.
                    val contentModifier = weightElement.padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(26f), end = Dp(0.0f), bottom = Dp(0.0f))
                    val contentPolicy = callComposable(composer) { columnMeasurePolicy(topArrangement, startAlignment) }
                    val contentHash = impl.compoundKeyHash
                    val contentLocals = impl.currentCompositionLocalMap
                    val contentMaterialized = composer.materialize(contentModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != contentHash) {
                        CompositeHash.update(contentHash, impl, contentHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val title = LocalizedText.get(2131952569, composer)
                    val typography = LocalTypography
                    // Copies the d style from the current Typography and overrides only the font
                    // size, via TextSizes.scaled(30); the other arguments keep the base style's
                    // values.
                    val titleStyle = androidx.compose.ui.text.TextStyle.a((impl.consume(typography) as Typography).d, 0L, 0L,
                            null, null, null, 0L, 0, TextSizes.scaled(30), null, null, 16646143)
                    val textColor = BrandColors.textPrimary
                    val semiBold = androidx.compose.ui.text.font.E_2.g
                    ComposeJ.Text(title, fullWidth, textColor, 0L, null, semiBold, null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0,
                            false, 0, 0, null, titleStyle, composer, 197040, 0, 64984)
                    // 24dp separates the title from the first item, and the actions column later
                    // reuses it as its item spacing.
                    val sectionSpacing = 24f
                    callComposable(composer) { Spacer(modifier.height(Dp(sectionSpacing))) }
                    val firstIcon = ResourceWidgets.painter(2131231035, composer, 6)
                    val itemHeight = 48f
                    val firstItemModifier = modifier.size(Dp(itemHeight))
                    val transparent = packedUnspecified
                    // Each of the four items gets a 48dp size modifier, its own icon, localized
                    // label and text style, and packedUnspecified as its color argument.
                    com.google.android.gms.internal.measurement.a1_2.e(null, firstItemModifier, null, firstIcon,
                            LocalizedText.get(2131952565, composer),
                            androidx.compose.ui.text.TextStyle.a((impl.consume(typography) as Typography).k, textColor, 0L, semiBold, null, null, 0L, 0, 0L,
                            null, null, 16777210), 0, transparent, composer, 12582960, 69)
                    // Items are separated by 16dp, reusing horizontalPadding as a vertical gap.
                    callComposable(composer) { Spacer(modifier.height(Dp(horizontalPadding))) }
                    val secondIcon = ResourceWidgets.painter(2131231090, composer, 6)
                    com.google.android.gms.internal.measurement.a1_2.e(null,
                            modifier.size(Dp(itemHeight)), null, secondIcon, LocalizedText.get(2131952566, composer),
                            androidx.compose.ui.text.TextStyle.a((impl.consume(typography) as Typography).k, textColor, 0L, semiBold, null, null, 0L, 0, 0L,
                            null, null, 16777210), 0, transparent, composer, 12582960, 69)
                    callComposable(composer) { Spacer(modifier.height(Dp(horizontalPadding))) }
                    val thirdIcon = ResourceWidgets.painter(2131231175, composer, 6)
                    com.google.android.gms.internal.measurement.a1_2.e(null,
                            modifier.size(Dp(itemHeight)), null, thirdIcon, LocalizedText.get(2131952567, composer),
                            androidx.compose.ui.text.TextStyle.a((impl.consume(typography) as Typography).k, textColor, 0L, semiBold, null, null, 0L, 0, 0L,
                            null, null, 16777210), 0, transparent, composer, 12582960, 69)
                    callComposable(composer) { Spacer(modifier.height(Dp(horizontalPadding))) }
                    val fourthIcon = ResourceWidgets.painter(2131231046, composer, 6)
                    com.google.android.gms.internal.measurement.a1_2.e(null,
                            modifier.size(Dp(itemHeight)), null, fourthIcon, LocalizedText.get(2131952568, composer),
                            androidx.compose.ui.text.TextStyle.a((impl.consume(typography) as Typography).k, textColor, 0L, semiBold, null, null, 0L, 0, 0L,
                            null, null, 16777210), 0, transparent, composer, 12582960, 69)
                    // Closes the content column.
                    impl.endNode()
                    // The actions get 16dp padding on all sides plus the scaffold's bottom inset
                    // added below; for a 48dp bottom inset the bottom gap totals 64dp.
                    val actionsModifier = modifier.padding(Dp(horizontalPadding)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(padding.calculateBottomPadding().value))
                    // Spaces the button and the link text 24dp apart.
                    val actionsPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.spacedBy(Dp(sectionSpacing)), startAlignment) }
                    val actionsHash = impl.compoundKeyHash
                    val actionsLocals = impl.currentCompositionLocalMap
                    val actionsMaterialized = composer.materialize(actionsModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != actionsHash) {
                        CompositeHash.update(actionsHash, impl, actionsHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(actionsMaterialized, setModifier)
                    val buttonText = LocalizedText.get(2131951987, composer)
                    // The primary button runs first, cast to a no-argument function, with a
                    // localized label.
                    ResourceWidgets.actionButton(first as Function0<Unit>, modifier, false, buttonText, null, 48, composer, 196656, 20)
                    val endAlignment = Alignment.CenterHorizontally
                    val alignElement = HorizontalAlignElement(endAlignment)
                    val indication: i2_2 = h2_2.b(0.0f, 3, textColor, false)
                    // The interaction source is remembered in its own group so it survives
                    // recomposition; rememberSource is called only when the slot still holds
                    // Composer.Empty.
                    impl.startReplaceGroup(-18160376)
                    val rememberedSource = impl.rememberedValue()
                    val interactionSource = (if (rememberedSource
                            === Composer.Empty) InteractionSources.rememberSource(impl) else rememberedSource) as androidx.compose.foundation.interaction.l_2
                    impl.endReplaceGroup()
                    // Combines centered horizontal alignment, the remembered interaction source
                    // and the indication from h2_2.b with third as the action invoked on click.
                    val linkModifier = androidx.compose.foundation.t_2.k(alignElement, interactionSource, indication, false, null,
                            third as Function0<Unit>, 28)
                    val linkStyle = androidx.compose.ui.text.TextStyle.a((impl.consume(typography) as Typography).j, textColor, 0L, semiBold,
                            null, null, 0L, 0, 0L, null, null, 16777210)
                    ComposeJ.Text(second as String, linkModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            linkStyle, composer, 0, 0, 65532)
                    // The first endNode closes the actions column and the second closes the outer
                    // column opened at the start of this branch.
                    impl.endNode()
                    impl.endNode()
                }
                return Unit
            }
            3 -> {
                val padding = receiver as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // third must be a MutableState holding a ShareState or null; reading value
                    // here makes this branch recompose when that state changes.
                    val state = (third as androidx.compose.runtime.MutableState<Any?>).value as ShareState?
                    if (state is ShareCopiedState) {
                        val impl = composer as androidx.compose.runtime.Composer
                        // Each outcome uses its own group key, so switching between share states
                        // replaces the previous outcome's content instead of reusing its slots.
                        impl.startReplaceGroup(5553547)
                        // A full-width box whose background is packedBlack passed through
                        // copyPackedColor with 0.5f, centering a loading indicator.
                        val overlayModifier = Modifier.fillMaxWidth().background(Color(copyPackedColor(packedBlack, 0.5f).toULong()), androidx.compose.ui.graphics.RectangleShape)
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxHash = impl.compoundKeyHash
                        val boxLocals = impl.currentCompositionLocalMap
                        val boxModifier = impl.materialize(overlayModifier)
                        val nodeConstructor = ComposeUiNode.Constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor)
                        } else {
                            impl.useNode()
                        }
                        Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(impl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != boxHash) {
                            CompositeHash.update(boxHash, impl, boxHash, setHash)
                        }
                        Updater<ComposeUiNode>(impl).set(boxModifier, ComposeUiNode.SetModifier)
                        LoadingViews.indicator(null, null, impl, 0, 3)
                        impl.endNode()
                        impl.endReplaceGroup()
                    } else if (state is ShareLinkState) {
                        val impl = composer as androidx.compose.runtime.Composer
                        impl.startReplaceGroup(5918448)
                        // For a link state, c_2.c shows a localized message; no layout node is
                        // opened here, so only the group needs closing.
                        com.facebook.appevents.cloudbridge.c_2.c(0, 5, impl, null, LocalizedText.get(2131952210, impl), null)
                        impl.endReplaceGroup()
                    } else {
                        val isFailed = state is ShareFailedState
                        // Both casts run before the failed/opened check, so for any remaining
                        // state, including null, first and second must still be a
                        // PaymentViewModel2 and a SlotCallback.
                        val viewModel = first as PaymentViewModel2
                        val callback = second as SlotCallback
                        if (isFailed) {
                            val impl = composer as androidx.compose.runtime.Composer
                            impl.startReplaceGroup(6137215)
                            val contentModifier = Modifier.fillMaxWidth().padding(padding).padding(horizontal = Dp(16f), vertical = Dp(0.0f))
                            // The nested group caches a CallbackAdapter around callback and
                            // rebuilds it only when callback changes, so d_2.a receives a stable
                            // content slot.
                            impl.startReplaceGroup(415849921)
                            val callbackChanged = impl.changed(callback)
                            var remembered = impl.rememberedValue()
                            if (callbackChanged || remembered === Composer.Empty) {
                                remembered = CallbackAdapter(callback, 0)
                                impl.updateRememberedValue(remembered)
                            }
                            val content = remembered as ComposableSlot
                            impl.endReplaceGroup()
                            com.bumptech.glide.d_2.a(contentModifier, viewModel, content, impl, 0)
                            impl.endReplaceGroup()
                        } else {
                            // Any state other than copied, link, failed or opened, null included,
                            // ends here; the empty group is opened and closed before throwing so
                            // the group structure stays balanced up to that point.
                            if (state !is ShareOpenedState) {
                                val impl = composer as androidx.compose.runtime.Composer
                                impl.startReplaceGroup(415820074)
                                impl.endReplaceGroup()
                                throw UnmatchedBranchException(0)
                            }
                            val impl = composer as androidx.compose.runtime.Composer
                            impl.startReplaceGroup(6673298)
                            // The opened state passes callback directly, without the
                            // CallbackAdapter wrapper used in the failed case.
                            com.bumptech.glide.d_2.i(Modifier.fillMaxWidth().padding(padding), viewModel, callback, impl, 0)
                            impl.endReplaceGroup()
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val padding = receiver as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Same state handling as kind 3 for copied and link, but a failed state goes
                    // to c_2.a with second as a one-argument function, and any other state draws
                    // nothing instead of throwing.
                    val state = (third as androidx.compose.runtime.MutableState<Any?>).value as ShareState?
                    if (state is ShareCopiedState) {
                        val impl = composer as androidx.compose.runtime.Composer
                        impl.startReplaceGroup(-1721357827)
                        val overlayModifier = Modifier.fillMaxWidth().background(Color(copyPackedColor(packedBlack, 0.5f).toULong()), androidx.compose.ui.graphics.RectangleShape)
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxHash = impl.compoundKeyHash
                        val boxLocals = impl.currentCompositionLocalMap
                        val boxModifier = impl.materialize(overlayModifier)
                        val nodeConstructor = ComposeUiNode.Constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor)
                        } else {
                            impl.useNode()
                        }
                        Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(impl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != boxHash) {
                            CompositeHash.update(boxHash, impl, boxHash, setHash)
                        }
                        Updater<ComposeUiNode>(impl).set(boxModifier, ComposeUiNode.SetModifier)
                        LoadingViews.indicator(null, null, impl, 0, 3)
                        impl.endNode()
                        impl.endReplaceGroup()
                    } else if (state is ShareLinkState) {
                        val impl = composer as androidx.compose.runtime.Composer
                        impl.startReplaceGroup(-1720992926)
                        com.facebook.appevents.cloudbridge.c_2.c(0, 5, impl, null, LocalizedText.get(2131952210, impl), null)
                        impl.endReplaceGroup()
                    } else if (state is ShareFailedState) {
                        val impl = composer as androidx.compose.runtime.Composer
                        impl.startReplaceGroup(-1720777879)
                        // first must be a PaymentViewModel2 and second a one-argument callback;
                        // the content is padded by the scaffold insets plus 16dp horizontally.
                        com.facebook.appevents.cloudbridge.c_2.a(Modifier.fillMaxWidth().padding(padding).padding(horizontal = Dp(16f), vertical = Dp(0.0f)), first as PaymentViewModel2,
                                second as Function1<Any?, Unit>, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        // Opened or null states emit an empty group, leaving nothing on screen for
                        // this section.
                        val impl = composer as androidx.compose.runtime.Composer
                        impl.startReplaceGroup(-1720401973)
                        impl.endReplaceGroup()
                    }
                }
                return Unit
            }
            5 -> {
                receiver as androidx.compose.foundation.layout.E_2
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                // Only the bit-0 and bit-4 flags are checked here: changed = 16 lets the branch
                // skip when the composer is skipping, while changed = 17 or 0 forces it to run.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // A full-width column padded 16dp on every side holds the three texts.
                    val cardModifier = modifier.fillMaxWidth(1.0f).padding(Dp(16f))
                    val columnPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val impl = composer as androidx.compose.runtime.Composer
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = composer.materialize(cardModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        CompositeHash.update(columnHash, impl, columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    val typography = LocalTypography
                    val titleStyle = (impl.consume(typography) as Typography).j
                    val semiBold = androidx.compose.ui.text.font.E_2.g
                    val textColor = BrandColors.textPrimary
                    // second is drawn first, with the j style, in textPrimary color and the E_2.g
                    // font weight.
                    ComposeJ.Text(second as String, null, textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 196992, 0, 65498)
                    callComposable(composer) { Spacer(modifier.height(Dp(18f))) }
                    val headlineStyle = (impl.consume(typography) as Typography).e
                    // first follows 18dp lower with the e style; the 5dp spacer after it keeps the
                    // body close to the headline.
                    ComposeJ.Text(first as String, null, textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer,
                            196992, 0, 65498)
                    callComposable(composer) { Spacer(modifier.height(Dp(5f))) }
                    val bodyStyle = (impl.consume(typography) as Typography).l
                    // third uses the l style with no weight override, so the body keeps the
                    // style's own weight.
                    ComposeJ.Text(third as String, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                            composer, 384, 0, 65530)
                    impl.endNode()
                }
                return Unit
            }
            else -> {
                // Reached for every kind outside 0 to 5; first is read as an optional
                // ProfileEventBase, second as a ConsentSetting and third as the choice callback.
                val padding = receiver as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.Composer).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The outer box holds the options column and, after it, an optional overlay
                    // chosen by the event; the final endNode closes it.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val impl = composer as androidx.compose.runtime.Composer
                    val boxHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap
                    val boxModifier = composer.materialize(modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        CompositeHash.update(boxHash, impl, boxHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.w_2.b
                    val fillMaxSize: Modifier = Modifier.fillMaxWidth()
                    val colorScheme = LocalColorScheme
                    // Fills the width with the color scheme's n color, applies the scaffold
                    // insets, then 16dp horizontal padding.
                    val backgroundModifier = fillMaxSize.background(Color((impl.consume(colorScheme) as androidx.compose.material3.ColorScheme).n.toULong()), androidx.compose.ui.graphics.RectangleShape).padding(padding)
                    val horizontalPadding = 16f
                    val columnModifier = backgroundModifier.padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f))
                    // Options, their descriptions and the footer are spaced 16dp apart.
                    val columnPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.spacedBy(Dp(horizontalPadding)), Alignment.Start) }
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        CompositeHash.update(columnHash, impl, columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val allowTitle = LocalizedText.get(2131952653, composer)
                    val allowDescription = LocalizedText.get(2131952654, composer)
                    val setting = second as ConsentSetting
                    // Selection is a plain string compare of currentChoice; if it returns neither
                    // "allow" nor "deny", both options show unselected.
                    val allowSelected = setting.currentChoice() == "allow"
                    impl.startReplaceGroup(-1773744273)
                    val settingChanged = impl.changedInstance(setting)
                    val onChoice = third as Function1<Any?, Unit>
                    val allowInvalid = settingChanged or impl.changed(onChoice)
                    var allowAction = impl.rememberedValue()
                    val emptySlot = Composer.Empty
                    // The allow action is rebuilt when either setting or onChoice changes, or when
                    // the slot still holds the Composer.Empty marker.
                    if (allowInvalid || allowAction === emptySlot) {
                        allowAction = PermissionChoiceAction(setting, onChoice, 0)
                        impl.updateRememberedValue(allowAction)
                    }
                    val onAllow = allowAction as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    // The allow row receives its remembered handler; the handler is rebuilt only
                    // when setting or onChoice changes.
                    OptionRows.selectableOption(null, null, allowTitle, allowDescription, false, allowSelected, onAllow, composer, 0, 19)
                    val denyTitle = LocalizedText.get(2131952651, composer)
                    val denyDescription = LocalizedText.get(2131952652, composer)
                    // Reads currentChoice again, so both rows reflect the value seen at this point
                    // of composition.
                    val denySelected = setting.currentChoice() == "deny"
                    impl.startReplaceGroup(-1773725715)
                    val denyInvalid = impl.changedInstance(setting) or impl.changed(onChoice)
                    var denyAction = impl.rememberedValue()
                    if (denyInvalid || denyAction === emptySlot) {
                        // Same setting and callback as the allow action, but with 1 instead of 0,
                        // and in a separate group so each action keeps its own slot.
                        denyAction = PermissionChoiceAction(setting, onChoice, 1)
                        impl.updateRememberedValue(denyAction)
                    }
                    val onDeny = denyAction as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    OptionRows.selectableOption(null, null, denyTitle, denyDescription, false, denySelected, onDeny, composer, 24576, 3)
                    // The footer is the last child of the options column.
                    SectionViews.footer(null, composer, 0)
                    // Closes the options column; the overlay below is placed inside the outer box
                    // instead.
                    impl.endNode()
                    val savingEvent = ProfileEventSave
                    // The overlay is chosen by comparing the event: the ProfileEventSave object
                    // itself, any ErrorEvent, or anything else including null.
                    val event = first as ProfileEventBase?
                    if (event == savingEvent) {
                        impl.startReplaceGroup(-1659841859)
                        // While saving, LoadingViews.screen is drawn inside the outer box after
                        // the options column.
                        LoadingViews.screen(0, composer)
                        impl.endReplaceGroup()
                    } else if (event is ErrorEvent) {
                        impl.startReplaceGroup(-1659708962)
                        // The error message is aligned bottom-center through the box scope, 45dp
                        // up from the bottom and inset 24dp on each side.
                        com.facebook.appevents.cloudbridge.c_2.c(0, 4, composer,
                                boxScope.b(modifier,
                                Alignment.BottomCenter).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(45f)).padding(horizontal = Dp(24f), vertical = Dp(0.0f)),
                                LocalizedText.get(2131952650, composer), null)
                        impl.endReplaceGroup()
                    } else {
                        // An empty group keeps this position in the slot table, so moving in or
                        // out of saving or error replaces the content cleanly.
                        impl.startReplaceGroup(-1659355438)
                        impl.endReplaceGroup()
                    }
                    // Closes the outer box opened at the start of this branch.
                    impl.endNode()
                }
                return Unit
            }
        }
    }
}
