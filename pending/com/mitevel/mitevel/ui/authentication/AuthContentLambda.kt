package com.mitevel.mitevel.ui.authentication

import actions.SubmitAuthAction
import android.app.Activity
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.m0_2
import androidx.compose.ui.input.pointer.L_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.T0_2
import androidx.compose.ui.platform.a0_2
import androidx.navigation.d0_2
import callbacks.AuthCallbacks
import com.braintreepayments.api.Y_2
import com.mitevel.mitevel.ViewModels.LaunchRequestedState
import com.mitevel.mitevel.ViewModels.LoginViewModel
import fields.InputFields
import lambdas.ComposableLambda3
import nodes.NodeHashes
import resources.TextResources
import widgets.Widgets

/**
 * Content of the two authentication forms; [kind] selects which one is drawn.
 */
class AuthContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val showFacebookLogin: Boolean,
    @JvmField val facebookLabel: String,
    @JvmField val viewModel: LoginViewModel,
    @JvmField val emailState: m0_2<String>,
    @JvmField val passwordState: m0_2<String>,
    @JvmField val errorState: m0_2<Boolean>,
    @JvmField val secondaryState: m0_2<String>,
    @JvmField val tertiaryState: m0_2<String>,
    @JvmField val navController: d0_2,
    @JvmField val activity: Activity,
    @JvmField val callbacks: AuthCallbacks,
    @JvmField val uiStateHolder: m0_2<Any?>,
    @JvmField val backHandler: Any
) : ComposableLambda3 {

    /**
     * Builds kind 0. backHandler must be the l_2 launcher here, because this form casts it back to
     * that type when a launch is requested.
     */
    constructor(
        showFacebookLogin: Boolean,
        facebookLabel: String,
        viewModel: LoginViewModel,
        emailState: m0_2<String>,
        passwordState: m0_2<String>,
        errorState: m0_2<Boolean>,
        secondaryState: m0_2<String>,
        tertiaryState: m0_2<String>,
        navController: d0_2,
        activity: Activity,
        callbacks: AuthCallbacks,
        uiStateHolder: m0_2<Any?>,
        backHandler: androidx.activity.compose.l_2<*, *>
    ) : this(
        0,
        showFacebookLogin,
        facebookLabel,
        viewModel,
        emailState,
        passwordState,
        errorState,
        secondaryState,
        tertiaryState,
        navController,
        activity,
        callbacks,
        uiStateHolder,
        backHandler
    )

    /**
     * Builds kind 1. backHandler carries a String, which becomes the extra field's label and is
     * captured by the submit action. Its parameter order differs from the kind 0 constructor, so
     * positional callers must follow this list.
     */
    constructor(
        showFacebookLogin: Boolean,
        facebookLabel: String,
        viewModel: LoginViewModel,
        emailState: m0_2<String>,
        passwordState: m0_2<String>,
        errorState: m0_2<Boolean>,
        secondaryState: m0_2<String>,
        tertiaryState: m0_2<String>,
        backHandler: String,
        uiStateHolder: m0_2<Any?>,
        activity: Activity,
        callbacks: AuthCallbacks,
        navController: d0_2
    ) : this(
        1,
        showFacebookLogin,
        facebookLabel,
        viewModel,
        emailState,
        passwordState,
        errorState,
        secondaryState,
        tertiaryState,
        navController,
        activity,
        callbacks,
        uiStateHolder,
        backHandler
    )

    /**
     * it is the padding (i0_2), composer is the composer and changed holds the caller's change
     * flags. Both branches always return Unit.
     */
    override fun invoke(
        it: Any?, composer: Any?, changed: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val padding = it as i0_2
                val composerRef = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                // Skips the content when none of its inputs changed
                val dirty = if ((changedFlags and 6) == 0) {
                    // When the caller left bits 2 and 4 clear, padding is compared here: 4 marks
                    // it changed and 2 marks it the same.
                    changedFlags or (if ((composerRef as androidx.compose.runtime.t_2).g(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                // The body is skipped only when the masked flags read exactly 18 (bits 2 and 16
                // set, bit 1 clear) and x() allows it. For example, changed 0 with an unchanged
                // padding gives dirty 2, and 2 and 0x13 is 2, so the body still runs.
                if ((dirty and 0x13) == 18 && (composerRef as androidx.compose.runtime.t_2).x()) {
                    (composerRef as androidx.compose.runtime.t_2).N()
                } else {
                    val t = composerRef as androidx.compose.runtime.t_2
                    val focusManager = t.k(T0_2.i) as androidx.compose.ui.focus.h_2
                    val base = androidx.compose.ui.p_2.b
                    val modifier = s0_2.c(base, 1.0f)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.r_2.d(androidx.compose.ui.c_2.b, false)
                    val boxKeyHash = t.P
                    val boxLocals = t.m()
                    val boxModifier = androidx.compose.ui.a_2.d(t, modifier)
                    val nodeFactory = androidx.compose.ui.node.l_2.b
                    // Outer box node
                    t.W()
                    // When O is set, a node is created from nodeFactory. Otherwise the node
                    // already in place is reused.
                    if (t.O) {
                        t.l(nodeFactory)
                    } else {
                        t.g0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.l_2.e
                    // The measure policy, locals, key hash and modifier are written to the node
                    // just started, in this order.
                    androidx.compose.runtime.b_2.x(t, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.l_2.d
                    androidx.compose.runtime.b_2.x(t, boxLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.l_2.f
                    // The key hash is written only for a new node or when the stored hash differs.
                    if (t.O || t.H() != boxKeyHash) {
                        NodeHashes.applyCompositeKeyHash(boxKeyHash, t, boxKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.l_2.c
                    androidx.compose.runtime.b_2.x(t, boxModifier, setModifier)
                    val centerHorizontally = androidx.compose.ui.c_2.o
                    val backgroundModifier = s0_2.c(
                        s0_2.b(
                            androidx.compose.foundation.t_2.f(
                                base, androidx.compose.ui.graphics.r_2.d, androidx.compose.ui.graphics.y_2.a
                            ), 1.0f
                        ), 1.0f
                    )
                    // The same 24 is used on both sides and as the submit button's top gap.
                    val horizontalPadding = 24f
                    val modifier4 = androidx.compose.foundation.layout.b_2.s(
                        backgroundModifier, horizontalPadding, padding.c(), horizontalPadding, 0.0f, 8
                    )
                    val key = Unit
                    // Each S(key) is closed by p(false) before the next sibling. An unbalanced
                    // group shifts every later slot read.
                    t.S(-794611634)
                    val focusChanged = t.i(focusManager)
                    // H() returns the stored slot value. The empty sentinel means nothing has been
                    // stored yet.
                    var tapHandler = t.H()
                    val empty = androidx.compose.runtime.l_2.a
                    // The handler is rebuilt only for a different focus manager, so pointer input
                    // keeps the same handler across recompositions.
                    if (focusChanged || tapHandler === empty) {
                        tapHandler = ClearFocusPointerHandler(focusManager, 0)
                        t.d0(tapHandler)
                    }
                    val pointerInputEventHandler = tapHandler as PointerInputEventHandler
                    t.p(false)
                    val verticalScrollModifier = androidx.compose.foundation.t_2.v(
                        L_2.a(modifier4, key, pointerInputEventHandler),
                        androidx.compose.foundation.t_2.q(t)
                    )
                    val columnMeasurePolicy = androidx.compose.foundation.layout.B_2.a(
                        androidx.compose.foundation.layout.k_2.c, centerHorizontally, t, 48
                    )
                    val columnKeyHash = t.P
                    val columnLocals = t.m()
                    val columnModifier = androidx.compose.ui.a_2.d(t, verticalScrollModifier)
                    // Scrollable column node
                    t.W()
                    if (t.O) {
                        t.l(nodeFactory)
                    } else {
                        t.g0()
                    }
                    androidx.compose.runtime.b_2.x(t, columnMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.x(t, columnLocals, setLocals)
                    if (t.O || t.H() != columnKeyHash) {
                        NodeHashes.applyCompositeKeyHash(columnKeyHash, t, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(t, columnModifier, setModifier)
                    androidx.compose.foundation.t_2.c(
                        Widgets.imagePainter(2131230986, t, 6),
                        "Examplia logo",
                        androidx.compose.foundation.layout.b_2.s(
                            HorizontalAlignElement(centerHorizontally), 0.0f, 15f, 0.0f, 32f, 5
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        t,
                        48,
                        120
                    )
                    // Password visibility starts false. Its holder is never re-keyed, so it
                    // survives recomposition.
                    t.S(1916183447)
                    var visibleHolder = t.H()
                    if (visibleHolder === empty) {
                        visibleHolder = androidx.compose.runtime.b_2.t(false)
                        t.d0(visibleHolder)
                    }
                    val passwordVisibleState = visibleHolder as m0_2<Boolean>
                    var secondFlagHolder = a0_2.g(t, false, 1916186711)
                    if (secondFlagHolder === empty) {
                        secondFlagHolder = androidx.compose.runtime.b_2.t(false)
                        t.d0(secondFlagHolder)
                    }
                    val secondFlagState = secondFlagHolder as m0_2<Boolean>
                    t.p(false)
                    t.S(1916194969)
                    // `or` on Boolean does not short-circuit, so every t.i/t.g call runs and
                    // records its slot. A short-circuit would skip slots and misalign later reads.
                    val emailDeps = t.i(viewModel) or t.g(errorState) or t.g(emailState) or t.g(passwordState)
                    var emailCallback = t.H()
                    if (emailDeps || emailCallback === empty) {
                        // The variant numbers 0 and 1 here, and 2 and 3 in kind 1, select the body
                        // run by InputChangeCallback.
                        emailCallback = InputChangeCallback(viewModel, errorState, emailState, passwordState, 0)
                        t.d0(emailCallback)
                    }
                    val onEmailChange = emailCallback as (String) -> Unit
                    t.p(false)
                    com.bumptech.glide.d_2.c(emailState, passwordState, onEmailChange, t, 0)
                    t.S(1916211952)
                    val passwordDeps = t.i(viewModel) or t.g(errorState) or t.g(secondaryState) or t.g(tertiaryState)
                    var passwordCallback = t.H()
                    if (passwordDeps || passwordCallback === empty) {
                        passwordCallback = InputChangeCallback(viewModel, errorState, secondaryState, tertiaryState, 1)
                        t.d0(passwordCallback)
                    }
                    val onPasswordChange = passwordCallback as (String) -> Unit
                    t.p(false)
                    InputFields.passwordField(secondaryState, tertiaryState, passwordVisibleState, onPasswordChange, t, 384)
                    // This reads the current email, so the link receives whatever has been typed
                    // so far.
                    val email = emailState.value
                    UiEffects.forgotPasswordLink(email, navController, t, 0)
                    val text = TextResources.getString(2131952299, t)
                    val buttonModifier = androidx.compose.foundation.layout.b_2.s(
                        base, 0.0f, horizontalPadding, 0.0f, 0.0f, 13
                    )
                    t.S(1916229362)
                    // The action is rebuilt when the view model, any of the four text states or
                    // the activity differs, so it never holds a stale capture.
                    val submitDeps = t.i(viewModel) or t.g(emailState) or t.g(secondaryState) or
                        t.g(passwordState) or t.g(tertiaryState) or t.i(activity)
                    var submitAction = t.H()
                    if (submitDeps || submitAction === empty) {
                        submitAction = SubmitAuthAction(
                            viewModel, emailState, secondaryState, passwordState, tertiaryState, activity, 2
                        )
                        t.d0(submitAction)
                    }
                    val onSubmit = submitAction as () -> Unit
                    t.p(false)
                    Widgets.primaryButton(onSubmit, buttonModifier, false, text, null, 0, t, 48, 52)
                    Y_2.b(TextResources.getString(2131952535, t), t, 0)
                    UiEffects.loginScreen(callbacks, true, viewModel, t, 384)
                    t.S(1916257296)
                    // The launcher effect is emitted only while the held value is
                    // LaunchRequestedState.
                    if (uiStateHolder.value is LaunchRequestedState) {
                        // This cast holds only for kind 0, whose constructor takes an l_2.
                        UiEffects.activityLauncherEffect(backHandler as androidx.activity.compose.l_2<*, *>, t, 8)
                    }
                    t.p(false)
                    UiEffects.signUpPromptText(navController, null, t, 0)
                    UiEffects.termsAgreementText(0, t)
                    // This closes the scrollable column. The social login group below is therefore
                    // emitted inside the outer box, after the column.
                    t.p(true)
                    t.S(-794508404)
                    if (showFacebookLogin) {
                        // The bottom offset is padding.c() plus 16, so 56 becomes 72.
                        val modifier5 = androidx.compose.foundation.layout.b_2.p(
                            base, horizontalPadding, padding.c() + 16
                        )
                        t.S(-794497927)
                        val viewModelChanged = t.i(viewModel)
                        var clickHolder = t.H()
                        if (viewModelChanged || clickHolder === empty) {
                            clickHolder = AuthLoginCallback(viewModel, 0)
                            t.d0(clickHolder)
                        }
                        val onClick = clickHolder as () -> Unit
                        t.p(false)
                        com.facebook.appevents.cloudbridge.c_2.c(0, 0, t, modifier5, facebookLabel, onClick)
                    }
                    // These close the social login group and then the outer box, in that order.
                    t.p(false)
                    t.p(true)
                }
                return Unit
            }
            else -> {
                val padding = it as i0_2
                val composerRef = composer as androidx.compose.runtime.m_2
                val changedFlags = (changed as Number).toInt()
                // Skips the content when none of its inputs changed
                val dirty = if ((changedFlags and 6) == 0) {
                    // The padding comparison works the same way as in kind 0: 4 marks it changed
                    // and 2 marks it the same.
                    changedFlags or (if ((composerRef as androidx.compose.runtime.t_2).g(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                // The same skip rule as kind 0 applies: the masked flags must equal 18 and x()
                // must allow skipping.
                if ((dirty and 0x13) == 18 && (composerRef as androidx.compose.runtime.t_2).x()) {
                    (composerRef as androidx.compose.runtime.t_2).N()
                } else {
                    val t = composerRef as androidx.compose.runtime.t_2
                    val focusManager = t.k(T0_2.i) as androidx.compose.ui.focus.h_2
                    val base = androidx.compose.ui.p_2.b
                    val modifier = s0_2.c(base, 1.0f)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.r_2.d(androidx.compose.ui.c_2.b, false)
                    val boxKeyHash = t.P
                    val boxLocals = t.m()
                    val boxModifier = androidx.compose.ui.a_2.d(t, modifier)
                    val nodeFactory = androidx.compose.ui.node.l_2.b
                    // Outer box node
                    t.W()
                    if (t.O) {
                        t.l(nodeFactory)
                    } else {
                        t.g0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.l_2.e
                    androidx.compose.runtime.b_2.x(t, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.l_2.d
                    androidx.compose.runtime.b_2.x(t, boxLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.l_2.f
                    if (t.O || t.H() != boxKeyHash) {
                        NodeHashes.applyCompositeKeyHash(boxKeyHash, t, boxKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.l_2.c
                    androidx.compose.runtime.b_2.x(t, boxModifier, setModifier)
                    val centerHorizontally = androidx.compose.ui.c_2.o
                    val backgroundModifier = s0_2.c(
                        s0_2.b(
                            androidx.compose.foundation.t_2.f(
                                base, androidx.compose.ui.graphics.r_2.d, androidx.compose.ui.graphics.y_2.a
                            ), 1.0f
                        ), 1.0f
                    )
                    val horizontalPadding = 24f
                    val modifier4 = androidx.compose.foundation.layout.b_2.s(
                        backgroundModifier, horizontalPadding, padding.c(), horizontalPadding, 0.0f, 8
                    )
                    val key = Unit
                    // The group keys in this branch differ from kind 0, so the two forms never
                    // share stored slots.
                    t.S(-2139492529)
                    val focusChanged = t.i(focusManager)
                    var tapHandler = t.H()
                    val empty = androidx.compose.runtime.l_2.a
                    if (focusChanged || tapHandler === empty) {
                        tapHandler = ClearFocusPointerHandler(focusManager, 2)
                        t.d0(tapHandler)
                    }
                    val pointerInputEventHandler = tapHandler as PointerInputEventHandler
                    t.p(false)
                    val verticalScrollModifier = androidx.compose.foundation.t_2.v(
                        L_2.a(modifier4, key, pointerInputEventHandler),
                        androidx.compose.foundation.t_2.q(t)
                    )
                    val columnMeasurePolicy = androidx.compose.foundation.layout.B_2.a(
                        androidx.compose.foundation.layout.k_2.c, centerHorizontally, t, 48
                    )
                    val columnKeyHash = t.P
                    val columnLocals = t.m()
                    val columnModifier = androidx.compose.ui.a_2.d(t, verticalScrollModifier)
                    // Scrollable column node
                    t.W()
                    if (t.O) {
                        t.l(nodeFactory)
                    } else {
                        t.g0()
                    }
                    androidx.compose.runtime.b_2.x(t, columnMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.x(t, columnLocals, setLocals)
                    if (t.O || t.H() != columnKeyHash) {
                        NodeHashes.applyCompositeKeyHash(columnKeyHash, t, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(t, columnModifier, setModifier)
                    androidx.compose.foundation.t_2.c(
                        Widgets.imagePainter(2131230986, t, 6),
                        "Examplia logo",
                        androidx.compose.foundation.layout.b_2.s(
                            HorizontalAlignElement(centerHorizontally), 0.0f, 15f, 0.0f, 32f, 5
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        t,
                        48,
                        120
                    )
                    t.S(-172717800)
                    var visibleHolder = t.H()
                    if (visibleHolder === empty) {
                        visibleHolder = androidx.compose.runtime.b_2.t(false)
                        t.d0(visibleHolder)
                    }
                    val passwordVisibleState = visibleHolder as m0_2<Boolean>
                    t.p(false)
                    t.S(-172709542)
                    // `or` does not short-circuit, so all four slot checks run on every pass.
                    val emailDeps = t.i(viewModel) or t.g(errorState) or t.g(emailState) or t.g(passwordState)
                    var emailCallback = t.H()
                    if (emailDeps || emailCallback === empty) {
                        emailCallback = InputChangeCallback(viewModel, errorState, emailState, passwordState, 2)
                        t.d0(emailCallback)
                    }
                    val onEmailChange = emailCallback as (String) -> Unit
                    t.p(false)
                    com.bumptech.glide.d_2.c(emailState, passwordState, onEmailChange, t, 0)
                    t.S(-172692527)
                    val passwordDeps = t.i(viewModel) or t.g(errorState) or t.g(secondaryState) or t.g(tertiaryState)
                    var passwordCallback = t.H()
                    if (passwordDeps || passwordCallback === empty) {
                        passwordCallback = InputChangeCallback(viewModel, errorState, secondaryState, tertiaryState, 3)
                        t.d0(passwordCallback)
                    }
                    val onPasswordChange = passwordCallback as (String) -> Unit
                    t.p(false)
                    InputFields.passwordField(secondaryState, tertiaryState, passwordVisibleState, onPasswordChange, t, 384)
                    // This cast holds only for kind 1, whose constructor passes a String as
                    // backHandler.
                    val optionLabel = backHandler as String
                    UiEffects.signupExtraField(optionLabel, uiStateHolder, null, t, 0)
                    val text = TextResources.getString(2131952013, t)
                    val buttonModifier = androidx.compose.foundation.layout.b_2.s(
                        base, 0.0f, horizontalPadding, 0.0f, 0.0f, 13
                    )
                    t.S(-172674226)
                    // optionLabel and uiStateHolder are compared too, because the signup action
                    // captures both.
                    val submitDeps = t.i(viewModel) or t.g(emailState) or t.g(secondaryState) or
                        t.g(optionLabel) or t.g(passwordState) or t.g(tertiaryState) or
                        t.g(uiStateHolder) or t.i(activity)
                    var submitAction = t.H()
                    if (submitDeps || submitAction === empty) {
                        submitAction = SignupSubmitAction(
                            viewModel,
                            emailState,
                            secondaryState,
                            optionLabel,
                            passwordState,
                            tertiaryState,
                            uiStateHolder,
                            activity
                        )
                        t.d0(submitAction)
                    }
                    val onSubmit = submitAction as () -> Unit
                    t.p(false)
                    Widgets.primaryButton(onSubmit, buttonModifier, false, text, null, 0, t, 48, 52)
                    Y_2.b(TextResources.getString(2131952535, t), t, 0)
                    UiEffects.loginScreen(callbacks, false, viewModel, t, 384)
                    UiEffects.logInPromptText(navController, t, 0)
                    UiEffects.signupTermsText(0, t)
                    // These close the scrollable column and then the outer box.
                    t.p(true)
                    t.p(true)
                    if (showFacebookLogin) {
                        val modifier5 = androidx.compose.foundation.layout.b_2.p(
                            base, horizontalPadding, padding.c() + 16
                        )
                        // The click handler is rebuilt only when the view model instance differs.
                        t.S(-899662253)
                        val viewModelChanged = t.i(viewModel)
                        var clickHolder = t.H()
                        if (viewModelChanged || clickHolder === empty) {
                            clickHolder = AuthLoginCallback(viewModel, 1)
                            t.d0(clickHolder)
                        }
                        val onClick = clickHolder as () -> Unit
                        t.p(false)
                        com.facebook.appevents.cloudbridge.c_2.c(0, 0, t, modifier5, facebookLabel, onClick)
                    }
                }
                return Unit
            }
        }
    }
}
