/*
 * Renders one of three Compose bodies, chosen by the integer variant. Variant 0 hands textState's
 * string and the incoming innerTextField to U2_2.a.b. Variant 1 emits a node holding a header, an
 * optional error banner and an optional email header. Any other variant emits a list of on/off
 * rows and action rows for developer settings. DevOptionsContent keeps five fields whose types
 * depend on the variant and are cast inside render, so one field can be a state in one branch and
 * a Context or callback in another. Callbacks and states are taken from H() and replaced, then
 * passed to d0, only when the value read is emptySlot or a change check on their input returns
 * true.
 */
package com.mitevel.mitevel.ui.Components

import android.content.Context

import androidx.compose.material3.O2_2
import androidx.compose.material3.U2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import callbacks.InvokeAction
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.ViewModels.ReviewFailedState
import com.mitevel.mitevel.ui.authentication.AuthGestureHandler
import com.mitevel.mitevel.ui.authentication.emailFieldHeader
import com.mitevel.mitevel.ui.authentication.headerSection
import com.mitevel.mitevel.ui.dev.DevFlagSetter
import experiments.AbTestRegistry
import app.crypto.BitOps
import iconcache.BuildIcon
import app.ops.TensorOps
import com.facebook.appevents.cloudbridge.UiHelpers
import painters.BitMixer
import prefs.UserPrefs
import app.mask.AppUtils
import app.util.ViewModelProviderHelper
import app.support2.SplineCurve
import slots.ComposableSlot
import app.ui.StateUpdater
import app.compose.theme.AppColors

/**
 * Every field except variant and textState is typed Any?, and render casts each one per branch. In
 * variant 0, sharedState, context and navigateAction must be L_2, l_2 and O2_2. In variant 1 all
 * three must be m0_2 states. In the other variants, sharedState and navigateAction must be
 * Function0 and context must be an android Context. A wrong type throws ClassCastException only
 * when render reaches the cast.
 */
class DevOptionsContent(
    @JvmField val variant: Int,
    @JvmField val textState: androidx.compose.runtime.m0_2,
    @JvmField val sharedState: Any?,
    @JvmField val context: Any?,
    @JvmField val navigateAction: Any?
) : ComposableSlot {

    /**
     * Fixes variant at 2, so render takes the else branch. textState comes last here but second in
     * the primary constructor. sharedState feeds the A/B test row, context feeds the four
     * DebugMenuAction rows, and navigateAction feeds the Tag screen row.
     */
    constructor(
        sharedState: Function0<Unit>,
        context: Context,
        navigateAction: Function0<Unit>,
        textState: androidx.compose.runtime.m0_2,
    ) : this(
        variant = 2,
        textState = textState,
        sharedState = sharedState,
        context = context,
        navigateAction = navigateAction,
    )

    /**
     * Returns Unit in every case. In all branches, modifier must cast to m_2 and config to Number.
     * content is cast to a Function2 in variant 0 and to i0_2 otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun render(
        content: Any?,
        modifier: Any?,
        config: Any?
    ): Any {
        // These three values are read once and shared by the branches that use them. emptySlot is
        // compared by identity (===) with values read back from the composer, and the other two
        // start the modifier chains.
        val backgroundShape = androidx.compose.ui.graphics.y_2.a
        val baseModifier = androidx.compose.ui.p_2.b
        val emptySlot = androidx.compose.runtime.l_2.a
        // Only 0 and 1 have their own branch. Every other value takes the else branch, including
        // the 2 set by the secondary constructor and any negative number.
        when (variant) {
            0 -> {
                // content must be a Function2 of m_2 and Int here, and it is passed unchanged to
                // textField.b. Any other type throws before anything is emitted.
                val innerTextField = content as Function2<androidx.compose.runtime.m_2, Int, Unit>
                val composer = modifier as androidx.compose.runtime.m_2
                var changed1: Int = (config as Number).toInt()
                // When neither the bit worth 2 nor the bit worth 4 is set, one of them is added
                // from the check on innerTextField: 4 when i returns true, else 2. For example, a
                // config of 0 becomes 4 or 2. A config that already has either bit is kept as it
                // is.
                if ((changed1 and 6) == 0) {
                    changed1 = changed1 or if ((composer as androidx.compose.runtime.t_2).i(innerTextField)) 4 else 2
                }
                // 0x13 is 19, the bits worth 1, 2 and 16. The test passes only when 2 and 16 are
                // set and 1 is clear. A config of 16 with i returning false becomes 18 and passes.
                // With i true it becomes 20, and 20 and 19 gives 16, so that path emits. When the
                // test passes and x() is true, only N() runs.
                if ((changed1 and 0x13) == 18 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    val textField = U2_2.a
                    // textState must hold a String at this point, or the cast throws.
                    val value = textState.value as String
                    val zero = 0f
                    // The four floats 16, 24, 0 and 0 are passed in the keyboardOptions position
                    // of textField.b.
                    val keyboardOptions = androidx.compose.foundation.layout.j0_2(16f, 24f, zero, zero)
                    // navigateAction must be an O2_2 in this branch; it fills the colors position.
                    val colors = navigateAction as O2_2
                    textField.b(
                        value,
                        innerTextField,
                        true,
                        false,
                        sharedState as androidx.compose.ui.text.input.L_2,
                        context as androidx.compose.foundation.interaction.l_2,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        colors,
                        keyboardOptions,
                        null,
                        composer,
                        (changed1 shl 3) and 0x70 or 0x30d80,
                        102236160,
                        163776
                    )
                }
            }
            1 -> {
                // content must be i0_2 padding values here; their c() is used three times below as
                // a base offset.
                val paddingValues = content as androidx.compose.foundation.layout.i0_2
                val composer = modifier as androidx.compose.runtime.m_2
                var changed1: Int = (config as Number).toInt()
                if ((changed1 and 6) == 0) {
                    changed1 = changed1 or if ((composer as androidx.compose.runtime.t_2).g(paddingValues)) 4 else 2
                }
                if ((changed1 and 0x13) == 18 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    val composer1 = composer as androidx.compose.runtime.t_2
                    // The result of k(T0_2.i) is cast to h_2 and becomes the input that the
                    // gesture handler below is built from and checked against.
                    val focusManager = composer1.k(androidx.compose.ui.platform.T0_2.i) as androidx.compose.ui.focus.h_2
                    val weightModifier = androidx.compose.foundation.layout.s0_2.c(baseModifier, 1.0f)
                    // baseModifier gets s0_2.c with 1.0, then t_2.f with r_2.d and
                    // backgroundShape. The pointer input is added to this chain, and the result
                    // becomes the node's modifier.
                    val shapedBackground = androidx.compose.foundation.t_2.f(
                        weightModifier,
                        androidx.compose.ui.graphics.r_2.d,
                        backgroundShape
                    )
                    val key = Unit
                    composer1.S(547977934)
                    // A new AuthGestureHandler is built and passed to d0 only when i(focusManager)
                    // returns true or H() gives emptySlot. Otherwise the handler read from H() is
                    // used, together with the focusManager it was built with.
                    val shouldInvalidate = composer1.i(focusManager)
                    var userRateLimitEnabled = composer1.H()
                    if (shouldInvalidate || userRateLimitEnabled === emptySlot) {
                        userRateLimitEnabled = AuthGestureHandler(focusManager, 1)
                        composer1.d0(userRateLimitEnabled)
                    }
                    val handler = userRateLimitEnabled as PointerInputEventHandler
                    // In this branch, each S(key) is followed by its own p(false) before the next
                    // S call, so adding a cached value here means adding both calls.
                    composer1.p(false)
                    val pointerInputModifier =
                        androidx.compose.ui.input.pointer.L_2.a(shapedBackground, key, handler)
                    val horizontalPadding = androidx.compose.foundation.layout.r_2.d(
                        androidx.compose.ui.c_2.b,
                        false
                    )
                    // ed is compared with H() later to decide whether applyCompositeKeyHash runs.
                    // pd is written into the node with l_2.d.
                    val ed = composer1.P
                    val pd = composer1.m()
                    val cd = androidx.compose.ui.a_2.d(composer1, pointerInputModifier)

                    val fp = androidx.compose.ui.node.l_2.b
                    // From W() to the final p(true), the header, banner and email header are
                    // emitted as children. horizontalPadding, pd and cd are written with l_2.e,
                    // l_2.d and l_2.c in that order, with the key-hash step between the second and
                    // third.
                    composer1.W()
                    // When O is true, l is called with the l_2.b value; otherwise g0() runs. The
                    // writes that follow are the same in both cases.
                    if (composer1.O) composer1.l(fp) else composer1.g0()
                    androidx.compose.runtime.b_2.x(composer1, horizontalPadding, androidx.compose.ui.node.l_2.e)
                    androidx.compose.runtime.b_2.x(composer1, pd, androidx.compose.ui.node.l_2.d)
                    val setKeyHash = androidx.compose.ui.node.l_2.f
                    // applyCompositeKeyHash runs when O is true or when H() returns something
                    // other than ed. The != test compares by equals, so an equal hash skips the
                    // call.
                    if (composer1.O || composer1.H() != ed) {
                        UiHelpers.applyCompositeKeyHash(ed, composer1, ed, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(composer1, cd, androidx.compose.ui.node.l_2.c)
                    // c() of the padding values is the header's first argument. The same value
                    // plus 16 places the banner and plus 80 places the email header.
                    val paddingCompacted05 = paddingValues.c()
                    // sharedState must be an m0_2 state in this branch; it goes to headerSection
                    // next to textState with the flag 432.
                    val isPremium = sharedState as androidx.compose.runtime.m0_2
                    headerSection(paddingCompacted05, textState, isPremium, null, composer1, 432)
                    composer1.S(-1006616263)
                    // In this branch the field named context holds an m0_2 state, not an android
                    // Context. Its value must be a Boolean, or the cast on the next line throws.
                    val subscribedNeverDirtyKey = context as androidx.compose.runtime.m0_2
                    if (subscribedNeverDirtyKey.value as Boolean) {
                        // The second value is c() plus 16, so a c() of 40 gives 56; the first
                        // value is fixed at 24.
                        val errorBannerModifier = androidx.compose.foundation.layout.b_2.p(
                            baseModifier,
                            24f,
                            paddingValues.c() + 16f
                        )
                        val globeControlVisible = AppUtils.getString3(2131952145, composer1)
                        composer1.S(-1006604089)
                        // StateResetAction(subscribedNeverDirtyKey, 7) is built only when H()
                        // gives emptySlot. No change check guards it, so a later pass uses the
                        // instance read from H().
                        var responseData1 = composer1.H()
                        if (responseData1 === emptySlot) {
                            responseData1 = StateResetAction(subscribedNeverDirtyKey, 7)
                            composer1.d0(responseData1)
                        }
                        val onRetry = responseData1 as Function0<Unit>
                        composer1.p(false)
                        // The call gets 384 and 0 as flags, then the composer, the banner
                        // modifier, the string from getString3 and onRetry, in that order.
                        com.facebook.appevents.cloudbridge.c_2.c(
                            384,
                            0,
                            composer1,
                            errorBannerModifier,
                            globeControlVisible,
                            onRetry
                        )
                    }
                    composer1.p(false)
                    composer1.S(-1006599396)
                    // navigateAction must be an m0_2 state here. The email header is emitted only
                    // while its value is a ReviewFailedState, placed at c() plus 80, so a c() of
                    // 40 gives 120.
                    if ((navigateAction as androidx.compose.runtime.m0_2).value is ReviewFailedState) {
                        emailFieldHeader(paddingValues.c() + 80f, composer1, 0)
                    }
                    composer1.p(false)
                    // p(true) comes after the two closing p(false) calls and after the W() that
                    // started the node. All three children must be emitted before it.
                    composer1.p(true)
                }
            }
            else -> {
                // As in variant 1, content must be i0_2 padding values; here they are applied
                // around the list through b_2.n.
                val paddingValues = content as androidx.compose.foundation.layout.i0_2
                val composer = modifier as androidx.compose.runtime.m_2
                var changed1: Int = (config as Number).toInt()
                if ((changed1 and 6) == 0) {
                    changed1 = changed1 or if ((composer as androidx.compose.runtime.t_2).g(paddingValues)) 4 else 2
                }
                if ((changed1 and 0x13) == 18 && (composer as androidx.compose.runtime.t_2).x()) {
                    (composer as androidx.compose.runtime.t_2).N()
                } else {
                    val composer1 = composer as androidx.compose.runtime.t_2
                    composer1.S(952557414)
                    // darkMode is a Q_2 built with Boolean FALSE only when H() gives emptySlot;
                    // otherwise the value read from H() is used. The same instance is passed to
                    // the "Dev Options" call and to both DevFlagSetter callbacks.
                    var toastMessage = composer1.H()
                    if (toastMessage === emptySlot) {
                        toastMessage = androidx.lifecycle.Q_2(java.lang.Boolean.FALSE)
                        composer1.d0(toastMessage)
                    }
                    val darkMode = toastMessage as androidx.lifecycle.Q_2
                    composer1.p(false)
                    val title = AppUtils.getString3(2131952848, composer1)
                    composer1.S(952566078)
                    // DevFlagSetter(darkMode, 0) is rebuilt when i(darkMode) returns true or the
                    // value read is emptySlot. The Dunning state bottom sheet row uses code 1 with
                    // the same darkMode.
                    val autoRefreshEnabled = composer1.i(darkMode)
                    var currentToken = composer1.H()
                    if (autoRefreshEnabled || currentToken === emptySlot) {
                        currentToken = DevFlagSetter(darkMode, 0)
                        composer1.d0(currentToken)
                    }
                    val currentUserid = currentToken as Function0<Unit>
                    composer1.p(false)
                    // Receives the fixed text "Dev Options", the string from getString3, darkMode,
                    // the setter with code 0, and the flag 6.
                    com.google.android.gms.internal.measurement.f1_2.F("Dev Options", title, darkMode, currentUserid, composer1, 6)
                    // t_2.f with r_2.d and backgroundShape is applied first, then the padding
                    // values. edgePadding (24) goes to b_2.q and then to b_2.s, with the trailing
                    // ints 2 and 13, and t_2.v adds t_2.q(composer1) last.
                    val combinedExperimentsFlag = androidx.compose.foundation.layout.b_2.n(
                        androidx.compose.foundation.t_2.f(
                            androidx.compose.foundation.layout.s0_2.c,
                            androidx.compose.ui.graphics.r_2.d,
                            backgroundShape
                        ),
                        paddingValues
                    )
                    val edgePadding = 24f
                    val shapedBackground2 = androidx.compose.foundation.t_2.v(
                        androidx.compose.foundation.layout.b_2.s(
                            androidx.compose.foundation.layout.b_2.q(combinedExperimentsFlag, edgePadding, 0.0f, 2),
                            0.0f, edgePadding, 0.0f, 0.0f, 13
                        ),
                        androidx.compose.foundation.t_2.q(composer1)
                    )
                    // The spacing of 10 is used here in k_2.g and again in the two later b_2.d
                    // calls that get s0_2.d(baseModifier, spacing).
                    val spacing = 10f
                    val paddingCompacted = androidx.compose.foundation.layout.B_2.a(
                        androidx.compose.foundation.layout.k_2.g(spacing),
                        androidx.compose.ui.c_2.n,
                        composer1,
                        6
                    )
                    // This node follows the same steps as variant 1. sheetComposable is compared
                    // with H() for the key-hash step, isPaid is written with l_2.d, and colors,
                    // from a_2.d on shapedBackground2, is written with l_2.c.
                    val sheetComposable = composer1.P
                    val isPaid = composer1.m()
                    val colors = androidx.compose.ui.a_2.d(composer1, shapedBackground2)

                    val expGroup = androidx.compose.ui.node.l_2.b
                    composer1.W()
                    if (composer1.O) composer1.l(expGroup) else composer1.g0()
                    androidx.compose.runtime.b_2.x(composer1, paddingCompacted, androidx.compose.ui.node.l_2.e)
                    androidx.compose.runtime.b_2.x(composer1, isPaid, androidx.compose.ui.node.l_2.d)
                    val menuIcon = androidx.compose.ui.node.l_2.f
                    if (composer1.O || composer1.H() != sheetComposable) {
                        UiHelpers.applyCompositeKeyHash(sheetComposable, composer1, sheetComposable, menuIcon)
                    }
                    androidx.compose.runtime.b_2.x(composer1, colors, androidx.compose.ui.node.l_2.c)
                    composer1.S(1429843890)
                    var autoRefreshJob = composer1.H()
                    if (autoRefreshJob === emptySlot) {
                        // The preference "enable_developer_tools", with default false, is read
                        // only when this value is emptySlot. While H() returns the stored state, a
                        // later change to the saved preference is not read again.
                        autoRefreshJob = androidx.compose.runtime.b_2.t(
                            UserPrefs.getInstance().preferences.getBoolean("enable_developer_tools", false)
                        )
                        composer1.d0(autoRefreshJob)
                    }
                    val devToolsEnabled = autoRefreshJob as androidx.compose.runtime.m0_2
                    // a0_2.g gets the composer, false and the next group key, and its result is
                    // checked against emptySlot like the H() results. The state is first seeded
                    // from ApiConstants.cookieSyncPending.
                    var batchMode = androidx.compose.ui.platform.a0_2.g(composer1, false, 1429847440)
                    if (batchMode === emptySlot) {
                        batchMode = androidx.compose.runtime.b_2.t(ApiConstants.cookieSyncPending)
                        composer1.d0(batchMode)
                    }
                    val companyEmailVisible = batchMode as androidx.compose.runtime.m0_2
                    composer1.p(false)
                    // Builds and caches the Outlined.Warning icon on first use
                    var monthlyCycle = android.support.v4.media.session.a_2.c
                    // a_2.c is a static field, so once it is set, every render of every instance
                    // skips the path calls and uses the stored icon.
                    if (monthlyCycle == null) {
                        val weekly = androidx.compose.ui.graphics.vector.f_2(
                            "Outlined.Warning",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val className = androidx.compose.ui.graphics.vector.K_2.a
                        val btn = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
                        val description2 = androidx.compose.ui.graphics.vector.h_2(0)
                        // Three path groups are recorded, and each ends with b(). f_2.a then adds
                        // them with the T_2 brush built from r_2.b, and weekly.b() yields the icon
                        // that is stored.
                        description2.h(1.0f, 21.0f)
                        description2.e(22.0f)
                        description2.f(12.0f, 2.0f)
                        description2.f(1.0f, 21.0f)
                        description2.b()
                        description2.h(13.0f, 18.0f)
                        description2.e(-2.0f)
                        description2.j(-2.0f)
                        description2.e(2.0f)
                        description2.j(2.0f)
                        description2.b()
                        description2.h(13.0f, 14.0f)
                        description2.e(-2.0f)
                        description2.j(-4.0f)
                        description2.e(2.0f)
                        description2.j(4.0f)
                        description2.b()
                        androidx.compose.ui.graphics.vector.f_2.a(weekly, description2.a, btn)
                        val fillAlpha = weekly.b()
                        android.support.v4.media.session.a_2.c = fillAlpha
                        monthlyCycle = fillAlpha
                    }
                    // label is devToolsEnabled's Boolean at this pass. The row gets that value and
                    // a Function1 built once from devToolsEnabled with code 6.
                    val label = devToolsEnabled.value as Boolean
                    composer1.S(1429857483)
                    var devSettingsVisible = composer1.H()
                    if (devSettingsVisible === emptySlot) {
                        devSettingsVisible = StateUpdater(devToolsEnabled, 6)
                        composer1.d0(devSettingsVisible)
                    }
                    val devSettingsByCourseVisible = devSettingsVisible as Function1<Boolean, Unit>
                    composer1.p(false)
                    com.bumptech.glide.d_2.h(
                        null,
                        monthlyCycle,
                        "Enable developer tools",
                        label,
                        false,
                        devSettingsByCourseVisible,
                        composer1,
                        221568,
                        1
                    )
                    androidx.compose.foundation.layout.b_2.d(
                        composer1,
                        androidx.compose.foundation.layout.s0_2.d(baseModifier, spacing)
                    )
                    // S(1429865209) and the p(false) after the condition both run whether or not
                    // any test is registered.
                    composer1.S(1429865209)
                    // The A/B test entry is only shown while tests are registered
                    if (!AbTestRegistry.activeTests.isEmpty()) {
                        // Builds and caches the Outlined.Build icon on first use
                        var buildIcon = BuildIcon.cachedIcon
                        if (buildIcon == null) {
                            // Built like the warning icon but stored in BuildIcon.cachedIcon; this
                            // path has two groups, each ending with b().
                            val buildBuilder = androidx.compose.ui.graphics.vector.f_2(
                                "Outlined.Build",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val buildPaths = androidx.compose.ui.graphics.vector.K_2.a
                            val buildBrush = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
                            val buildPath = androidx.compose.ui.graphics.vector.h_2(0)
                            buildPath.h(22.61f, 18.99f)
                            buildPath.g(-9.08f, -9.08f)
                            buildPath.d(0.93f, -2.34f, 0.45f, -5.1f, -1.44f, -7.0f)
                            buildPath.c(9.79f, 0.61f, 6.21f, 0.4f, 3.66f, 2.26f)
                            buildPath.f(7.5f, 6.11f)
                            buildPath.f(6.08f, 7.52f)
                            buildPath.f(2.25f, 3.69f)
                            buildPath.c(0.39f, 6.23f, 0.6f, 9.82f, 2.9f, 12.11f)
                            buildPath.d(1.86f, 1.86f, 4.57f, 2.35f, 6.89f, 1.48f)
                            buildPath.g(9.11f, 9.11f)
                            buildPath.d(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                            buildPath.g(2.3f, -2.3f)
                            buildPath.d(0.4f, -0.38f, 0.4f, -1.01f, 0.0f, -1.41f)
                            buildPath.b()
                            buildPath.h(19.61f, 20.59f)
                            buildPath.g(-9.46f, -9.46f)
                            buildPath.d(-0.61f, 0.45f, -1.29f, 0.72f, -2.0f, 0.82f)
                            buildPath.d(-1.36f, 0.2f, -2.79f, -0.21f, -3.83f, -1.25f)
                            buildPath.c(3.37f, 9.76f, 2.93f, 8.5f, 3.0f, 7.26f)
                            buildPath.g(3.09f, 3.09f)
                            buildPath.g(4.24f, -4.24f)
                            buildPath.g(-3.09f, -3.09f)
                            buildPath.d(1.24f, -0.07f, 2.49f, 0.37f, 3.44f, 1.31f)
                            buildPath.d(1.08f, 1.08f, 1.49f, 2.57f, 1.24f, 3.96f)
                            buildPath.d(-0.12f, 0.71f, -0.42f, 1.37f, -0.88f, 1.96f)
                            buildPath.g(9.45f, 9.45f)
                            buildPath.g(-0.88f, 0.89f)
                            buildPath.b()
                            androidx.compose.ui.graphics.vector.f_2.a(buildBuilder, buildPath.a, buildBrush)
                            buildIcon = buildBuilder.b()
                            BuildIcon.cachedIcon = buildIcon
                        }
                        // sharedState must be a Function0 here. It is passed straight in as the
                        // row's action, without going through H().
                        ViewModelProviderHelper.vectorRow(
                            null,
                            buildIcon,
                            "A/B test management",
                            null,
                            false,
                            sharedState as Function0<Unit>,
                            composer1,
                            384,
                            25
                        )
                    }
                    composer1.p(false)

                    val title2 = TensorOps.getRefreshIcon()
                    composer1.S(1429878627)
                    // The local context shadows the field and is cast to android Context. The
                    // secondary constructor's parameter type ensures this, but the primary
                    // constructor does not.
                    val context = this.context as Context
                    // DebugMenuAction(context, 4) is rebuilt when i(context) returns true or the
                    // value read is emptySlot. Later rows use codes 5, 6 and 3 with the same
                    // context and the same check.
                    val shouldInvalidate2 = composer1.i(context)
                    var context2 = composer1.H()
                    if (shouldInvalidate2 || context2 === emptySlot) {
                        context2 = DebugMenuAction(context, 4)
                        composer1.d0(context2)
                    }
                    val context3 = context2 as Function0<Unit>
                    composer1.p(false)
                    ViewModelProviderHelper.vectorRow(
                        null,
                        title2,
                        "Clear shared preferences",
                        null,
                        false,
                        context3,
                        composer1,
                        384,
                        25
                    )

                    val refreshIcon = TensorOps.getRefreshIcon()
                    composer1.S(1429891386)
                    // StateResetAction(textState, 13) is built only when the value read is
                    // emptySlot. textState is not change-checked, so a different textState field
                    // does not by itself rebuild it.
                    var toastEventFlow = composer1.H()
                    if (toastEventFlow === emptySlot) {
                        toastEventFlow = StateResetAction(textState, 13)
                        composer1.d0(toastEventFlow)
                    }
                    val toastEventFlowCollectContent = toastEventFlow as Function0<Unit>
                    composer1.p(false)
                    ViewModelProviderHelper.vectorRow(
                        null,
                        refreshIcon,
                        "Reset rating module time (24 h)",
                        null,
                        false,
                        toastEventFlowCollectContent,
                        composer1,
                        221568,
                        9
                    )

                    // textState's value is shown here and must be a String. The style comes from
                    // U_2.a with r3_2.n read through k(s3_2.a), AppColors.accent and A_2(1).
                    val value = textState.value as String
                    i3_2.b(
                        value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.U_2.a(
                            (composer1.k(s3_2.a) as r3_2).n,
                            AppColors.accent,
                            0L,
                            null,
                            androidx.compose.ui.text.font.A_2(1),
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777206
                        ),
                        composer1,
                        0,
                        0,
                        65534
                    )
                    val paymentsIcon = SplineCurve.loadShoppingCartIcon()
                    // The External payments row shows companyEmailVisible, which was seeded from
                    // ApiConstants.cookieSyncPending. Its Function1 is StateUpdater with code 7,
                    // built only when the value read is emptySlot.
                    val tintColor2 = companyEmailVisible.value as Boolean
                    composer1.S(1429910859)
                    var shouldEnablePayments = composer1.H()
                    if (shouldEnablePayments === emptySlot) {
                        shouldEnablePayments = StateUpdater(companyEmailVisible, 7)
                        composer1.d0(shouldEnablePayments)
                    }
                    val checked = shouldEnablePayments as Function1<Boolean, Unit>
                    composer1.p(false)
                    com.bumptech.glide.d_2.h(
                        null,
                        paymentsIcon,
                        "External payments",
                        tintColor2,
                        false,
                        checked,
                        composer1,
                        196992,
                        17
                    )
                    androidx.compose.foundation.layout.b_2.d(
                        composer1,
                        androidx.compose.foundation.layout.s0_2.d(baseModifier, spacing)
                    )
                    // After this header, the rows use painters from loadPainter. The exceptions
                    // are the two dunning rows, which use the shopping cart icon, and the Tag
                    // screen row, which passes null.
                    BitOps.sectionHeader("Screens", composer1, 6)
                    val uploadPainter = BitMixer.loadPainter(2131231095, composer1, 6)
                    composer1.S(1429924541)
                    val shouldInvalidate3 = composer1.i(context)
                    var devFlags2 = composer1.H()
                    if (shouldInvalidate3 || devFlags2 === emptySlot) {
                        devFlags2 = DebugMenuAction(context, 5)
                        composer1.d0(devFlags2)
                    }
                    val title2Text = devFlags2 as Function0<Unit>
                    composer1.p(false)
                    ViewModelProviderHelper.painterRow(
                        null,
                        uploadPainter,
                        "Upload files",
                        null,
                        false,
                        title2Text,
                        composer1,
                        384,
                        25
                    )

                    val passbackPainter = BitMixer.loadPainter(2131231119, composer1, 6)
                    composer1.S(1429935295)
                    // The DebugMenuAction rows differ only in code: 5 for Upload files, 6 here,
                    // and 3 for SMS verification. Each one is rebuilt when i(context) returns
                    // true.
                    val shouldInvalidate4 = composer1.i(context)
                    var routeId = composer1.H()
                    if (shouldInvalidate4 || routeId === emptySlot) {
                        routeId = DebugMenuAction(context, 6)
                        composer1.d0(routeId)
                    }
                    val routeIdSnapshot = routeId as Function0<Unit>
                    composer1.p(false)
                    ViewModelProviderHelper.painterRow(
                        null,
                        passbackPainter,
                        "Moderator passback",
                        null,
                        false,
                        routeIdSnapshot,
                        composer1,
                        24960,
                        9
                    )

                    val shoppingCart = SplineCurve.loadShoppingCartIcon()
                    composer1.S(1429948343)
                    val shouldInvalidate5 = composer1.i(darkMode)
                    var shouldEnablePayments2 = composer1.H()
                    if (shouldInvalidate5 || shouldEnablePayments2 === emptySlot) {
                        shouldEnablePayments2 = DevFlagSetter(darkMode, 1)
                        composer1.d0(shouldEnablePayments2)
                    }
                    val devFlagSetter = shouldEnablePayments2 as Function0<Unit>
                    composer1.p(false)
                    // This row passes true in the fifth position; every other row and switch in
                    // the list passes false there.
                    ViewModelProviderHelper.vectorRow(
                        null,
                        shoppingCart,
                        "Dunning state bottom sheet",
                        null,
                        true,
                        devFlagSetter,
                        composer1,
                        24960,
                        9
                    )
                    composer1.S(1429952043)
                    var setEvent = composer1.H()
                    if (setEvent === emptySlot) {
                        // m0Cookie is seeded once from ApiConstants.cookieSyncDone. It drives the
                        // Dunning state banner switch, whose Function1 is StateUpdater(m0Cookie,
                        // 8).
                        setEvent = androidx.compose.runtime.b_2.t(ApiConstants.cookieSyncDone)
                        composer1.d0(setEvent)
                    }
                    val m0Cookie = setEvent as androidx.compose.runtime.m0_2
                    composer1.p(false)

                    val shoppingBasket = SplineCurve.loadShoppingCartIcon()
                    val shouldEnablePayments3 = m0Cookie.value as Boolean
                    composer1.S(1429960870)
                    var shouldEnablePayments4 = composer1.H()
                    if (shouldEnablePayments4 === emptySlot) {
                        shouldEnablePayments4 = StateUpdater(m0Cookie, 8)
                        composer1.d0(shouldEnablePayments4)
                    }
                    val checked2 = shouldEnablePayments4 as Function1<Boolean, Unit>
                    composer1.p(false)

                    com.bumptech.glide.d_2.h(
                        null,
                        shoppingBasket,
                        "Dunning state banner",
                        shouldEnablePayments3,
                        false,
                        checked2,
                        composer1,
                        196992,
                        17
                    )
                    val resourceImpl = BitMixer.loadPainter(2131231167, composer1, 6)
                    composer1.S(1429972785)
                    val shouldInvalidate6 = composer1.i(context)
                    var required = composer1.H()
                    if (shouldInvalidate6 || required === emptySlot) {
                        required = DebugMenuAction(context, 3)
                        composer1.d0(required)
                    }
                    val required2FAction = required as Function0<Unit>
                    composer1.p(false)
                    ViewModelProviderHelper.painterRow(
                        null,
                        resourceImpl,
                        "SMS verification",
                        null,
                        false,
                        required2FAction,
                        composer1,
                        24960,
                        9
                    )
                    composer1.S(1429979850)
                    // navigateAction must be a Function0 here. Unlike the other callbacks, it is
                    // checked with g rather than i before InvokeAction(23, tagAction) is rebuilt.
                    val tagAction = navigateAction as Function0<Unit>
                    val shouldInvalidate7 = composer1.g(tagAction)
                    var tagCallback = composer1.H()
                    if (shouldInvalidate7 || tagCallback === emptySlot) {
                        tagCallback = InvokeAction(23, tagAction)
                        composer1.d0(tagCallback)
                    }
                    val destination = tagCallback as Function0<Unit>
                    composer1.p(false)

                    // Passes null in the painter position and 27 as the last int, where the other
                    // painter rows pass 25 or 9.
                    ViewModelProviderHelper.painterRow(
                        null,
                        null,
                        "Tag screen",
                        null,
                        false,
                        destination,
                        composer1,
                        384,
                        27
                    )
                    // p(true) follows the W() called before the rows, the same order as in variant
                    // 1, so every row above must be emitted before it.
                    composer1.p(true)
                }
            }
        }
        // Unit is returned whichever branch ran, including when only N() was called.
        return Unit
    }
}
