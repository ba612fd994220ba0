/*
 * Draws one of two authentication forms as a composable content lambda that receives scaffold
 * padding. Kind 0 comes from the constructor taking an activity result launcher, and kind 1 from
 * the one taking a String. Both branches of invoke drive the Composer directly to emit the same
 * shape: a full-width box holding a scrollable column with a logo, email and password fields, a
 * kind-specific middle element, a submit button, a divider, googleSignInButton and footer texts,
 * then an optional ErrorMessage under the column. The fields read and write the caller's
 * MutableState objects. Callbacks are remembered in replace groups and rebuilt only when what they
 * capture changes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.authentication






import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.actions2.CallbackAction
import android.app.Activity
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.credentials.CredentialManager
import com.mitevel.mitevel.ui.Components.DividerWithText
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.EmailField
import com.mitevel.mitevel.ui.Components.PasswordField
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ViewModels.ReviewDismissedState
import com.mitevel.mitevel.ViewModels.LoginViewModel
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * Content of the two authentication forms; [kind] selects which one is drawn.
 */
class AuthContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val showFacebookLogin: Boolean,
    @JvmField val facebookLabel: String,
    @JvmField val viewModel: LoginViewModel,
    @JvmField val emailState: MutableState<String>,
    @JvmField val passwordState: MutableState<String>,
    @JvmField val errorState: MutableState<Boolean>,
    @JvmField val secondaryState: MutableState<String>,
    @JvmField val tertiaryState: MutableState<String>,
    @JvmField val navController: NavHostController,
    @JvmField val activity: Activity,
    @JvmField val callbacks: CredentialManager,
    @JvmField val uiStateHolder: MutableState<Any?>,
    @JvmField val backHandler: Any
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 0. backHandler must be the activity result launcher here, because this form casts it back to
     * that type when a launch is requested.
     */
    constructor(
        showFacebookLogin: Boolean,
        facebookLabel: String,
        viewModel: LoginViewModel,
        emailState: MutableState<String>,
        passwordState: MutableState<String>,
        errorState: MutableState<Boolean>,
        secondaryState: MutableState<String>,
        tertiaryState: MutableState<String>,
        navController: NavHostController,
        activity: Activity,
        callbacks: CredentialManager,
        uiStateHolder: MutableState<Any?>,
        backHandler: androidx.activity.compose.ManagedActivityResultLauncher<*, *>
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
     * Builds kind 1, where backHandler is a String rather than a launcher; the kind 1 branch casts
     * it to String and uses it as the schoolSelector label and as an input to
     * LoginValidationAction. The parameter order differs from the kind 0 constructor: backHandler
     * comes before uiStateHolder and navController is last. Positional arguments must follow this
     * order.
     */
    constructor(
        showFacebookLogin: Boolean,
        facebookLabel: String,
        viewModel: LoginViewModel,
        emailState: MutableState<String>,
        passwordState: MutableState<String>,
        errorState: MutableState<Boolean>,
        secondaryState: MutableState<String>,
        tertiaryState: MutableState<String>,
        backHandler: String,
        uiStateHolder: MutableState<Any?>,
        activity: Activity,
        callbacks: CredentialManager,
        navController: NavHostController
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
     * it is the padding (PaddingValues), composer is the composer and changed holds the caller's change
     * flags. Both branches always return Unit.
     */
    override fun invoke(
        it: Any?, composer: Any?, changed: Any?
    ): Any? {
        // kind is fixed at construction, so an instance always takes the same branch, and any
        // value other than 0 falls into the kind 1 branch.
        when (kind) {
            0 -> {
                // The caller must pass PaddingValues, a Composer and a boxed Int in that order;
                // other types make these casts throw ClassCastException.
                val padding = it as PaddingValues
                val composerRef = composer as androidx.compose.runtime.Composer
                val changedFlags = (changed as Number).toInt()
                // Skips the content when none of its inputs changed
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composerRef.changed(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                // Worked example: changedFlags 16 with unchanged padding gives dirty 16 or 2 = 18,
                // and 18 and 0x13 = 18, so the body is skipped while the composer is skipping. If
                // padding changed, dirty is 16 or 4 = 20, 20 and 0x13 = 16, and the body runs.
                // With changedFlags 0 and unchanged padding, dirty is 2, which does not match 18,
                // so that call does not skip.
                if ((dirty and 0x13) == 18 && composerRef.skipping) {
                    // skipToGroupEnd keeps the previously emitted nodes and remembered values in
                    // place instead of re-emitting them.
                    composerRef.skipToGroupEnd()
                } else {
                    val t = composerRef as androidx.compose.runtime.Composer
                    // Reading LocalFocusManager here ties the remembered tap handler below to the
                    // current FocusManager instance.
                    val focusManager = t.consume(LocalFocusManager) as FocusManager
                    val base = Modifier
                    val modifier = base.fillMaxWidth(1.0f)
                    // Top-start alignment with propagateMinConstraints false, the policy a plain
                    // Box uses by default.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = t.compoundKeyHash
                    val boxLocals = t.currentCompositionLocalMap
                    val boxModifier = t.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Outer box node
                    t.startReusableNode()
                    // Every node here follows the same sequence: start, create or reuse, set
                    // measure policy, composition locals, key hash and modifier, and later
                    // endNode. Reordering or dropping a step desynchronizes the node tree from the
                    // slot table. On first composition (inserting) a new layout node is created;
                    // on recomposition the existing node at this position is reused.
                    if (t.inserting) {
                        t.createNode(nodeFactory)
                    } else {
                        t.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(t).set(boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(t).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept as a remembered value and pushed to the node only on
                    // insertion or when it differs, so an unchanged hash causes no node update.
                    if (t.inserting || t.rememberedValue() != boxKeyHash) {
                        t.updateRememberedValue(boxKeyHash)
                        t.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(t).set(boxModifier, setModifier)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The background comes before the size and padding modifiers, so it covers the
                    // whole filled area including the 24 side gutters added next.
                    val backgroundModifier = base.background(Color(packedWhite.toULong()), androidx.compose.ui.graphics.RectangleShape).fillMaxHeight(1.0f).fillMaxWidth(1.0f)
                    val horizontalPadding = 24f
                    // Only the top scaffold padding is applied here, plus 24 on each side; with a
                    // top padding of 64 the content starts 64 below the box edge. The bottom
                    // padding is used later for the ErrorMessage offset instead.
                    val modifier4 = backgroundModifier.padding(start = Dp(horizontalPadding), top = Dp(padding.calculateTopPadding().value), end = Dp(horizontalPadding), bottom = Dp(0.0f))
                    val key = Unit
                    // Each replace group has its own constant key so the value remembered inside
                    // it stays attached to the same slot across recompositions.
                    t.startReplaceGroup(-794611634)
                    val focusChanged = t.changedInstance(focusManager)
                    var tapHandler = t.rememberedValue()
                    val empty = Composer.Empty
                    // The handler is rebuilt on first composition or when the FocusManager
                    // instance changes; otherwise the same instance is reused, so pointerInput
                    // sees an unchanged handler.
                    if (focusChanged || tapHandler === empty) {
                        tapHandler = AuthGestureHandler(focusManager, 0)
                        t.updateRememberedValue(tapHandler)
                    }
                    val pointerInputEventHandler = tapHandler as PointerInputEventHandler
                    t.endReplaceGroup()
                    // The pointer key is the constant Unit, so restarting input handling depends
                    // only on the handler instance; rememberScrollState keeps the scroll offset
                    // across recompositions.
                    val verticalScrollModifier = modifier4.pointerInput(key, pointerInputEventHandler).verticalScroll(callComposable(t) { rememberScrollState() })
                    val columnMeasurePolicy = callComposable(t) { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
                    val columnKeyHash = t.compoundKeyHash
                    val columnLocals = t.currentCompositionLocalMap
                    val columnModifier = t.materialize(verticalScrollModifier)
                    // Scrollable column node
                    t.startReusableNode()
                    if (t.inserting) {
                        t.createNode(nodeFactory)
                    } else {
                        t.useNode()
                    }
                    Updater<ComposeUiNode>(t).set(columnMeasurePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(t).set(columnLocals, setLocals)
                    if (t.inserting || t.rememberedValue() != columnKeyHash) {
                        t.updateRememberedValue(columnKeyHash)
                        t.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(t).set(columnModifier, setModifier)
                    // The logo is centered horizontally with 15 above and 32 below, and its
                    // drawable is resolved from a resource id at composition time.
                    callComposable(t) { Image(painterResource(2131230986), "Examplia logo", HorizontalAlignElement(centerHorizontally).padding(start = Dp(0.0f), top = Dp(15f), end = Dp(0.0f), bottom = Dp(32f))) }
                    t.startReplaceGroup(1916183447)
                    // Password visibility starts false and lives in the slot table, so it survives
                    // recomposition but resets when this content leaves composition; PasswordField
                    // receives it below.
                    var visibleHolder = t.rememberedValue()
                    if (visibleHolder === empty) {
                        visibleHolder = mutableStateOf(false)
                        t.updateRememberedValue(visibleHolder)
                    }
                    val passwordVisibleState = visibleHolder as MutableState<Boolean>
                    // The previous group is closed and the next opened before reading, so this
                    // remembered value sits in its own group.
                    var secondFlagHolder = t.run { endReplaceGroup(); startReplaceGroup(1916186711); rememberedValue() }
                    if (secondFlagHolder === empty) {
                        secondFlagHolder = mutableStateOf(false)
                        t.updateRememberedValue(secondFlagHolder)
                    }
                    val secondFlagState = secondFlagHolder as MutableState<Boolean>
                    t.endReplaceGroup()
                    t.startReplaceGroup(1916194969)
                    // The checks use the non-short-circuit or so every changed() call runs on each
                    // pass. Composer.changed records its argument in the slot table, and skipping
                    // some calls would shift the slots read afterwards.
                    val emailDeps = t.changedInstance(viewModel) or t.changed(errorState) or t.changed(emailState) or t.changed(passwordState)
                    var emailCallback = t.rememberedValue()
                    if (emailDeps || emailCallback === empty) {
                        // The last argument selects the handler variant: kind 0 uses 0 for the
                        // email field and 1 for the password field, and kind 1 uses 2 and 3.
                        emailCallback = AuthLoadingHandler(viewModel, errorState, emailState, passwordState, 0)
                        t.updateRememberedValue(emailCallback)
                    }
                    val onEmailChange = emailCallback as (Boolean) -> Unit
                    t.endReplaceGroup()
                    callComposable(t) { EmailField(emailState, passwordState as MutableState<Boolean>, onEmailChange) }
                    t.startReplaceGroup(1916211952)
                    val passwordDeps = t.changedInstance(viewModel) or t.changed(errorState) or t.changed(secondaryState) or t.changed(tertiaryState)
                    var passwordCallback = t.rememberedValue()
                    if (passwordDeps || passwordCallback === empty) {
                        passwordCallback = AuthLoadingHandler(viewModel, errorState, secondaryState, tertiaryState, 1)
                        t.updateRememberedValue(passwordCallback)
                    }
                    val onPasswordChange = passwordCallback as (Boolean) -> Unit
                    t.endReplaceGroup()
                    callComposable(t) { PasswordField(secondaryState, tertiaryState as MutableState<Boolean>, passwordVisibleState, onPasswordChange) }
                    // Reading emailState.value during composition subscribes this content to email
                    // changes, so forgotPasswordLink gets the current text on each recomposition.
                    val email = emailState.value
                    forgotPasswordLink(email, navController, t, 0)
                    val text = callComposable(t) { stringResource(2131952299) }
                    // The button reuses the 24 side padding value as its top gap, leaving 24
                    // between the link above and the button.
                    val buttonModifier = base.padding(start = Dp(0.0f), top = Dp(horizontalPadding), end = Dp(0.0f), bottom = Dp(0.0f))
                    t.startReplaceGroup(1916229362)
                    // The submit action captures the view model, both field state pairs and the
                    // activity, and is rebuilt whenever any of these instances changes, so it does
                    // not keep stale ones.
                    val submitDeps = t.changedInstance(viewModel) or t.changed(emailState) or t.changed(secondaryState) or
                        t.changed(passwordState) or t.changed(tertiaryState) or t.changedInstance(activity)
                    var submitAction = t.rememberedValue()
                    if (submitDeps || submitAction === empty) {
                        submitAction = CallbackAction(
                            viewModel, emailState, secondaryState, passwordState, tertiaryState, activity, 2
                        )
                        t.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as () -> Unit
                    t.endReplaceGroup()
                    callComposable(t) { PrimaryBlueButton(onClick = onSubmit, modifier = buttonModifier, text = text) }
                    val dividerText = callComposable(t) { stringResource(2131952535) }
                    callComposable(t) { DividerWithText(dividerText) }
                    // Kind 0 passes true here and kind 1 passes false; everything else about the
                    // call is identical in both branches.
                    googleSignInButton(callbacks, true, viewModel, t, 384)
                    t.startReplaceGroup(1916257296)
                    // The Facebook option button is emitted only while the held value is
                    // ReviewDismissedState (Facebook login enabled).
                    if (uiStateHolder.value is ReviewDismissedState) {
                        // This cast holds only for kind 0, whose constructor takes the launcher.
                        dialogTriggerButton(backHandler as androidx.activity.compose.ManagedActivityResultLauncher<*, *>, t, 8)
                    }
                    t.endReplaceGroup()
                    // Footers differ by kind: kind 0 shows signUpPromptText and
                    // termsAgreementText, while kind 1 shows loginPromptText and googleTermsText.
                    signUpPromptText(navController, null, t, 0)
                    termsAgreementText(0, t)
                    // Closes the scrollable column; anything emitted after this becomes a sibling
                    // below it inside the outer box.
                    t.endNode()
                    t.startReplaceGroup(-794508404)
                    // The group is started and ended even when showFacebookLogin is false, keeping
                    // the group structure the same whether or not the message is drawn.
                    if (showFacebookLogin) {
                        // The bottom offset is the bottom padding plus 16, so 56 becomes 72.
                        val modifier5 = base.padding(horizontal = Dp(horizontalPadding), vertical = Dp(padding.calculateBottomPadding().value + 16))
                        t.startReplaceGroup(-794497927)
                        val viewModelChanged = t.changedInstance(viewModel)
                        var clickHolder = t.rememberedValue()
                        if (viewModelChanged || clickHolder === empty) {
                            // The click action is remembered per view model instance; kind 0
                            // passes 0 and kind 1 passes 1.
                            clickHolder = HideLoadingAction(viewModel, 0)
                            t.updateRememberedValue(clickHolder)
                        }
                        val onClick = clickHolder as () -> Unit
                        t.endReplaceGroup()
                        callComposable(t) { ErrorMessage(modifier5, facebookLabel, onClick) }
                    }
                    t.endReplaceGroup()
                    // Closes the outer box opened at the start of this branch.
                    t.endNode()
                }
                // Returning Unit satisfies Function3; the real output is the nodes emitted through
                // the composer.
                return Unit
            }
            else -> {
                // The kind 1 branch repeats the kind 0 skip test, box, column, logo and field
                // setup with its own group keys. It differs in the gesture and field handler
                // variants, a single remembered flag, schoolSelector instead of the
                // forgot-password link, a LoginValidationAction submit and different footers.
                val padding = it as PaddingValues
                val composerRef = composer as androidx.compose.runtime.Composer
                val changedFlags = (changed as Number).toInt()
                // Skips the content when none of its inputs changed
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composerRef.changed(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) == 18 && composerRef.skipping) {
                    composerRef.skipToGroupEnd()
                } else {
                    val t = composerRef as androidx.compose.runtime.Composer
                    val focusManager = t.consume(LocalFocusManager) as FocusManager
                    val base = Modifier
                    val modifier = base.fillMaxWidth(1.0f)
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = t.compoundKeyHash
                    val boxLocals = t.currentCompositionLocalMap
                    val boxModifier = t.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Outer box node
                    t.startReusableNode()
                    if (t.inserting) {
                        t.createNode(nodeFactory)
                    } else {
                        t.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(t).set(boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(t).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (t.inserting || t.rememberedValue() != boxKeyHash) {
                        t.updateRememberedValue(boxKeyHash)
                        t.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(t).set(boxModifier, setModifier)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val backgroundModifier = base.background(Color(packedWhite.toULong()), androidx.compose.ui.graphics.RectangleShape).fillMaxHeight(1.0f).fillMaxWidth(1.0f)
                    val horizontalPadding = 24f
                    val modifier4 = backgroundModifier.padding(start = Dp(horizontalPadding), top = Dp(padding.calculateTopPadding().value), end = Dp(horizontalPadding), bottom = Dp(0.0f))
                    val key = Unit
                    t.startReplaceGroup(-2139492529)
                    val focusChanged = t.changedInstance(focusManager)
                    var tapHandler = t.rememberedValue()
                    val empty = Composer.Empty
                    if (focusChanged || tapHandler === empty) {
                        // Gesture handler variant 2, against 0 in kind 0.
                        tapHandler = AuthGestureHandler(focusManager, 2)
                        t.updateRememberedValue(tapHandler)
                    }
                    val pointerInputEventHandler = tapHandler as PointerInputEventHandler
                    t.endReplaceGroup()
                    val verticalScrollModifier = modifier4.pointerInput(key, pointerInputEventHandler).verticalScroll(callComposable(t) { rememberScrollState() })
                    val columnMeasurePolicy = callComposable(t) { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
                    val columnKeyHash = t.compoundKeyHash
                    val columnLocals = t.currentCompositionLocalMap
                    val columnModifier = t.materialize(verticalScrollModifier)
                    // Scrollable column node
                    t.startReusableNode()
                    if (t.inserting) {
                        t.createNode(nodeFactory)
                    } else {
                        t.useNode()
                    }
                    Updater<ComposeUiNode>(t).set(columnMeasurePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(t).set(columnLocals, setLocals)
                    if (t.inserting || t.rememberedValue() != columnKeyHash) {
                        t.updateRememberedValue(columnKeyHash)
                        t.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(t).set(columnModifier, setModifier)
                    callComposable(t) { Image(painterResource(2131230986), "Examplia logo", HorizontalAlignElement(centerHorizontally).padding(start = Dp(0.0f), top = Dp(15f), end = Dp(0.0f), bottom = Dp(32f))) }
                    t.startReplaceGroup(-172717800)
                    var visibleHolder = t.rememberedValue()
                    if (visibleHolder === empty) {
                        visibleHolder = mutableStateOf(false)
                        t.updateRememberedValue(visibleHolder)
                    }
                    val passwordVisibleState = visibleHolder as MutableState<Boolean>
                    t.endReplaceGroup()
                    t.startReplaceGroup(-172709542)
                    val emailDeps = t.changedInstance(viewModel) or t.changed(errorState) or t.changed(emailState) or t.changed(passwordState)
                    var emailCallback = t.rememberedValue()
                    if (emailDeps || emailCallback === empty) {
                        emailCallback = AuthLoadingHandler(viewModel, errorState, emailState, passwordState, 2)
                        t.updateRememberedValue(emailCallback)
                    }
                    val onEmailChange = emailCallback as (Boolean) -> Unit
                    t.endReplaceGroup()
                    callComposable(t) { EmailField(emailState, passwordState as MutableState<Boolean>, onEmailChange) }
                    t.startReplaceGroup(-172692527)
                    val passwordDeps = t.changedInstance(viewModel) or t.changed(errorState) or t.changed(secondaryState) or t.changed(tertiaryState)
                    var passwordCallback = t.rememberedValue()
                    if (passwordDeps || passwordCallback === empty) {
                        passwordCallback = AuthLoadingHandler(viewModel, errorState, secondaryState, tertiaryState, 3)
                        t.updateRememberedValue(passwordCallback)
                    }
                    val onPasswordChange = passwordCallback as (Boolean) -> Unit
                    t.endReplaceGroup()
                    callComposable(t) { PasswordField(secondaryState, tertiaryState as MutableState<Boolean>, passwordVisibleState, onPasswordChange) }
                    // backHandler holds a String only when this instance came from the kind 1
                    // constructor; the label goes to schoolSelector and is captured by the submit
                    // action.
                    val optionLabel = backHandler as String
                    // schoolSelector and LoginValidationAction are both given uiStateHolder, so
                    // they work on the same held value.
                    schoolSelector(optionLabel, uiStateHolder as MutableState<Boolean>, null, t, 0)
                    val text = callComposable(t) { stringResource(2131952013) }
                    val buttonModifier = base.padding(start = Dp(0.0f), top = Dp(horizontalPadding), end = Dp(0.0f), bottom = Dp(0.0f))
                    t.startReplaceGroup(-172674226)
                    // Kind 0 tracks six dependencies here and kind 1 adds optionLabel and
                    // uiStateHolder, so the validation action is rebuilt when the label text or
                    // the holder instance changes.
                    val submitDeps = t.changedInstance(viewModel) or t.changed(emailState) or t.changed(secondaryState) or
                        t.changed(optionLabel) or t.changed(passwordState) or t.changed(tertiaryState) or
                        t.changed(uiStateHolder) or t.changedInstance(activity)
                    var submitAction = t.rememberedValue()
                    if (submitDeps || submitAction === empty) {
                        // The casts to MutableState<Any?> change only the static type, so the
                        // action gets the same state objects the fields write to.
                        submitAction = LoginValidationAction(
                            viewModel,
                            emailState as MutableState<Any?>,
                            secondaryState as MutableState<Any?>,
                            optionLabel,
                            passwordState as MutableState<Any?>,
                            tertiaryState as MutableState<Any?>,
                            uiStateHolder,
                            activity
                        )
                        t.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as () -> Unit
                    t.endReplaceGroup()
                    callComposable(t) { PrimaryBlueButton(onClick = onSubmit, modifier = buttonModifier, text = text) }
                    val dividerText = callComposable(t) { stringResource(2131952535) }
                    callComposable(t) { DividerWithText(dividerText) }
                    // false here, against true in kind 0.
                    googleSignInButton(callbacks, false, viewModel, t, 384)
                    loginPromptText(navController, t, 0)
                    googleTermsText(0, t)
                    // Closes the column; the optional message below is placed in the outer box
                    // after it.
                    t.endNode()
                    t.startReplaceGroup(-899672720)
                    if (showFacebookLogin) {
                        val modifier5 = base.padding(horizontal = Dp(horizontalPadding), vertical = Dp(padding.calculateBottomPadding().value + 16))
                        t.startReplaceGroup(-899662253)
                        val viewModelChanged = t.changedInstance(viewModel)
                        var clickHolder = t.rememberedValue()
                        if (viewModelChanged || clickHolder === empty) {
                            // HideLoadingAction variant 1, against 0 in kind 0.
                            clickHolder = HideLoadingAction(viewModel, 1)
                            t.updateRememberedValue(clickHolder)
                        }
                        val onClick = clickHolder as () -> Unit
                        t.endReplaceGroup()
                        callComposable(t) { ErrorMessage(modifier5, facebookLabel, onClick) }
                    }
                    t.endReplaceGroup()
                    // Closes the outer box opened at the start of this branch.
                    t.endNode()
                }
                return Unit
            }
        }
    }
}
