/*
 * Builds the sign-in and sign-up screens as composable functions written directly against the
 * Compose Composer API instead of @Composable syntax. Each composable here opens a restart group
 * and folds per-parameter change checks into a dirty bit set: bit 0 forces the body to run, then
 * each parameter gets three bits, where 2 means unchanged and 4 means changed. It skips the body
 * when every slot reports unchanged and comp.skipping is true, and otherwise composes its content
 * and registers a restart lambda from endRestartGroup. loginContent and loginScreen collect view
 * model flows, drive a MaterialDialog progress dialog, remember field and error states, and hand
 * them to authScaffold or loginScaffold, which wrap them in a Scaffold.
 */
@file:JvmName("AuthScreensKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.mitevel.mitevel.ui.authentication








import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.ui.res.stringResource
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.compose.composableContent
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Activities.ActivityLambda
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceComposeLambda
import com.mitevel.mitevel.ViewModels.GoogleAccountCreateLambda
import com.mitevel.mitevel.ViewModels.LoadingTypeState
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.mitevel.mitevel.ViewModels.ReviewFailedState
import com.mitevel.mitevel.ViewModels.ReviewSavedState
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ui.Components.ComponentActionHandler
import com.mitevel.mitevel.ui.Components.ContentLambda2
import com.mitevel.mitevel.ui.Components.ComposeContentAdapter
import com.mitevel.mitevel.ui.Components.IconLambda
import com.mitevel.mitevel.ui.Components.PermissionRequestAction
import com.mitevel.mitevel.ui.Components.ComposableCallLambda
import com.mitevel.mitevel.ui.Components.StateResetAction
import com.mitevel.mitevel.ui.Components.TextStyleLambda
import com.mitevel.mitevel.ui.Components.UiCallback
import com.mitevel.mitevel.ui.Components.camera.CameraScreenLambda
import com.mitevel.mitevel.ui.aica.AicaDefaultLambda
import com.mitevel.mitevel.ui.aica.AicaScreenLambda
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.activity.compose.rememberLauncherForActivityResult

import kotlinx.coroutines.flow.asStateFlow

import R.AppHelpers
import app.bits.ComposeUtils
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.ui.search.SchoolSuggestionsBottomSheet
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import androidx.core.content.ContextCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CustomCredential
import com.afollestad.materialdialogs.MaterialDialog
import app.credentials.DispatchingLambda
import app.callbacks.ActionDispatcher
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.lambdas.LambdaDispatcher
import androidx.lifecycle.asFlow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.saveable.rememberSaveable
import session.AccountInfo
import com.facebook.CallbackManager
import session.SessionManager
import app.support2.SplineCurve
import app.compose.theme.AppColors
import app.compose.theme.AppTheme
import app.compose.theme.titleEmphasis
import com.mitevel.mitevel.ui.Components.EmailField
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import androidx.compose.foundation.layout.fillMaxHeight

/** Auth screens composables. */
fun termsAgreementText(changed: Int, composer: Composer?) {
    // The cast throws NullPointerException when composer is null, so every caller must pass a live
    // Composer; the same rule holds in every composable below.
    val comp = composer as Composer
    // This group must be closed by the endRestartGroup at the end of the function on every path,
    // skipped or not, or the slot table goes out of balance.
    comp.startRestartGroup(-815959399)
    // With no parameters, changed == 0 is the only case in which comp.skipping is consulted; any
    // nonzero changed runs the body.
    if (changed == 0 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // These three strings are not part of the displayed text. They are only handed to the
        // click handler and take part in its rebuild test.
        val beforeTermsText = callComposable(comp) { stringResource(R.string.terms_before) }
        val betweenTermsText = callComposable(comp) { stringResource(R.string.terms_between) }
        val afterTermsText = callComposable(comp) { stringResource(R.string.terms_after) }
        // This replace group wraps the whole AnnotatedString build. It is closed right after
        // toAnnotatedString, so the stringResource calls inside keep stable slot positions.
        comp.startReplaceGroup(-2102154893)
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        comp.startReplaceGroup(-2102155031)
        // pushStyle returns a stack index. Popping that index in finally closes the style even if
        // reading the string resource throws, so later spans never inherit it.
        val pushedStyle = builder.pushStyle(SplineCurve.defaultLabelTextStyle())
        try {
            builder.append(callComposable(comp) { stringResource(R.string.terms_start1) })
        } finally {
            builder.pop(pushedStyle)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(-2102150909)
        val termsStyle = builder.pushStyle(SplineCurve.textStyleWithSize(12))
        try {
            // The annotation is tagged "terms" and carries the terms text as its item.
            // pop(termsStyle) ends everything pushed from that index on, so it closes this
            // annotation and the style together, and the annotation covers only the text appended
            // next.
            builder.pushStringAnnotation("terms", callComposable(comp) { stringResource(R.string.terms) })
            builder.append(callComposable(comp) { stringResource(R.string.terms) })
        } finally {
            builder.pop(termsStyle)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(-2102142177)
        val pushedStyle1 = builder.pushStyle(SplineCurve.defaultLabelTextStyle())
        try {
            builder.append(callComposable(comp) { stringResource(R.string.terms_start2) })
        } finally {
            builder.pop(pushedStyle1)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(-2102138365)
        val honorCodeStyle = builder.pushStyle(SplineCurve.textStyleWithSize(12))
        try {
            // Same pattern as the terms link, with the tag "honorCode". The full text reads
            // terms_start1, terms, terms_start2, honor_code, terms_end1, a space, then privacy.
            builder.pushStringAnnotation("honorCode", callComposable(comp) { stringResource(R.string.honor_code) })
            builder.append(callComposable(comp) { stringResource(R.string.honor_code) })
        } finally {
            builder.pop(honorCodeStyle)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(-2102129628)
        val pushedStyle2 = builder.pushStyle(SplineCurve.defaultLabelTextStyle())
        try {
            builder.append(callComposable(comp) { stringResource(R.string.terms_end1) })
        } finally {
            builder.pop(pushedStyle2)
        }
        comp.endReplaceGroup()
        // This space is appended outside any pushed style, so it takes only the style passed to
        // ClickableText.
        builder.append(" ")
        comp.startReplaceGroup(-2102125015)
        val privacyStyle = builder.pushStyle(SplineCurve.textStyleWithSize(12))
        try {
            // The last link carries the tag "privacy", the only tag this function shares with
            // googleTermsText. That function tags its privacy link "googlePrivacy" instead.
            builder.pushStringAnnotation("privacy", callComposable(comp) { stringResource(R.string.privacy) })
            builder.append(callComposable(comp) { stringResource(R.string.privacy) })
        } finally {
            builder.pop(privacyStyle)
        }
        comp.endReplaceGroup()
        val annotatedText = builder.toAnnotatedString()
        comp.endReplaceGroup()
        val context = comp.consume(LocalContext) as Context
        val fontSize = 20.sp
        // Centered text with a 20 sp line height; the spans' own styles set their sizes.
        val typography = TextStyle(textAlign = TextAlign.Center, lineHeight = fontSize)
        // Full width, no horizontal padding, 16 dp above and 24 dp below the text.
        val modifier = Modifier.fillMaxWidth(1.0f).padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(24f))
        comp.startReplaceGroup(-2102107253)
        // Kotlin's non-short-circuit `or` makes every changed call run on every composition. Each
        // call reads and writes its own slot, so skipping one would shift the slots of the calls
        // after it.
        val invalid = comp.changed(annotatedText) or comp.changed(beforeTermsText) or comp.changed(betweenTermsText) or
            comp.changed(afterTermsText) or comp.changedInstance(context)
        var onClick = comp.rememberedValue()
        // The handler is rebuilt when an input changed or on the first composition, where
        // rememberedValue returns Composer.Empty; otherwise the stored instance is reused so
        // ClickableText sees the same lambda.
        if (invalid || onClick === Composer.Empty) {
            onClick = ComponentActionHandler(annotatedText, beforeTermsText, betweenTermsText, afterTermsText, context, 2)
            comp.updateRememberedValue(onClick)
        }
        comp.endReplaceGroup()
        // ClickableText calls onClick with the character offset of the tap in annotatedText.
        callComposable(comp) { ClickableText(annotatedText, modifier, typography, onClick = onClick as (Int) -> Unit) }
    }
    // endRestartGroup returns null when the body read nothing that can invalidate it; only then is
    // no restart lambda registered.
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart call passes changed with bit 0 set. That makes changed nonzero, so the skip
        // test above fails and the body runs again.
        scope.updateScope { c, _ -> termsAgreementText(updateChangedFlags(changed or 1), c) }
    }
}

fun dialogTriggerButton(launcher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>?, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-2118341185)
    // When the caller left launcher's bits 1 and 2 empty, it is compared here. Bit 3 (value 8)
    // from the caller picks changedInstance (identity) over changed (equals). The slot then holds
    // 4 if it differs, or 2 if it matches, and the caller's bits are kept.
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) comp.changed(launcher) else comp.changedInstance(launcher)) 4 else 2) or changed
    } else {
        changed
    }
    // Skipping needs bit 0 clear and the launcher slot to hold 2: for example changed 0 and an
    // equal launcher gives dirty 2, so (2 and 3) == 2.
    if ((dirty and 3) == 2 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // An empty inputs array means the saved value is never reset by a key change. It is
        // restored after Activity recreation through the saved-state registry.
        val inputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(-152187471)
        var init = comp.rememberedValue()
        val empty = Composer.Empty
        // The initializer object is created only on the first composition and then reused, so
        // rememberSaveable always receives the same lambda.
        if (init === empty) {
            init = AicaDefaultLambda(8)
            comp.updateRememberedValue(init)
        }
        comp.endReplaceGroup()
        val showDialogState = callComposable(comp) { rememberSaveable(*inputs, init = init as () -> Any) } as MutableState<Boolean>
        comp.startReplaceGroup(-152185994)
        // The dialog is composed only while showDialogState holds true. The reset action given to
        // AlertDialog is built from that same state.
        if (showDialogState.value) {
            showAlertDialog(showDialogState, comp, 0)
        }
        comp.endReplaceGroup()
        val buttonText = callComposable(comp) { stringResource(R.string.option_button) }
        // No horizontal padding, 8 dp above and below the button.
        val modifier = Modifier.padding(horizontal = Dp(0.0f), vertical = Dp(8f))
        comp.startReplaceGroup(-152174428)
        // The click handler is rebuilt when launcher's slot holds 4, or when bit 3 is set and
        // comp.changedInstance(launcher) returns true, as well as when comp.changed(showDialogState) returns true.
        val invalid = comp.changed(showDialogState) or ((dirty and 0xe) == 4 || (dirty and 8) != 0 && comp.changedInstance(launcher))
        var onClick = comp.rememberedValue()
        if (invalid || onClick === empty) {
            // The handler captures the dialog flag and the launcher, so a new launcher instance
            // yields a new handler.
            onClick = PermissionRequestAction(showDialogState, launcher)
            comp.updateRememberedValue(onClick)
        }
        comp.endReplaceGroup()
        // The drawable, the 390 argument, the modifier, the text and the handler are passed
        // straight through to AppHelpers.actionButton.
        AppHelpers.actionButton(R.drawable.option, 390, comp, modifier, buttonText, onClick as () -> Unit)
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // On restart the stored lambda receives the original changed value and the same launcher.
        scope.updateScope(CameraScreenLambda(changed, 2, launcher) as (Composer, Int) -> Unit)
    }
}

fun showAlertDialog(showDialogState: MutableState<Boolean>, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-1754698991)
    // Only one parameter, so the dirty value holds just bit 0 and slot 0.
    val dirty = if ((changed and 6) == 0) (if (comp.changed(showDialogState)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val title = callComposable(comp) { stringResource(R.string.play_services_error_title) }
        val message = callComposable(comp) { stringResource(R.string.play_services_error_body) }
        // The account is read from the session singleton on each run of the body. A later change
        // to it shows up only when this group recomposes for another reason.
        val account = SessionManager.instance.state().account as AccountInfo?
        val codeText: String
        // With a known identifier, the code text is the formatted template; otherwise it is the
        // fixed unavailable text. Each branch sits in its own replace group so the two have
        // separate slots.
        if (account?.identifier != null) {
            comp.startReplaceGroup(-2126452127)
            val template = callComposable(comp) { stringResource(R.string.play_services_error_code_formatted) }
            // The identifier is the only format argument. For example, a template of "Code: %s"
            // and identifier "A1" give "Code: A1". copyOf(1) keeps the one-element array
            // unchanged.
            codeText = String.format(template, *arrayOf<Any?>(account.identifier).copyOf(1))
            comp.endReplaceGroup()
        } else {
            codeText = comp.run { startReplaceGroup(-2126309868); callComposable(this) { stringResource(R.string.play_services_error_code_unavailable) }.also { endReplaceGroup() } }
        }
        comp.startReplaceGroup(-1176950773)
        // True only when showDialogState's slot holds 4, meaning the state object itself was
        // replaced.
        val groupCondition = (dirty and 0xe) == 4
        var resetAction = comp.rememberedValue()
        if (groupCondition || resetAction === Composer.Empty) {
            // The dismiss action is built from showDialogState, so dismissing the dialog acts on
            // the same flag that decides whether dialogTriggerButton composes this function.
            resetAction = StateResetAction(showDialogState, 9)
            comp.updateRememberedValue(resetAction)
        }
        comp.endReplaceGroup()
        callComposable(comp) {
            // The title string goes to the confirm button lambda and the message string to the
            // dismiss button lambda. codeText is the dialog's text, and no title slot is filled.
            AlertDialog(
                onDismissRequest = resetAction as () -> Unit,
                confirmButton = composableLambda(comp, -630803623, true, AuthButtonLambda(showDialogState, title, 0)) as @Composable () -> Unit,
                dismissButton = composableLambda(comp, 815777243, true, AuthButtonLambda(showDialogState, message, 1)) as @Composable () -> Unit,
                text = composableLambda(comp, -1309318754, true, TextStyleLambda(codeText, 4)) as @Composable () -> Unit
            )
        }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the same showDialogState, so a restart redraws the dialog from
        // the current flag.
        scope.updateScope(CameraScreenLambda(changed, 3, showDialogState) as (Composer, Int) -> Unit)
    }
}

fun forgotPasswordLink(email: String?, navHostController: NavHostController?, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-1281019592)
    // Slot 0 tracks email by equals; slot 1 tracks navHostController by identity.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(email)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(navHostController)) 32 else 16)
    }
    // Mask 0x13 keeps bit 0 and bits 1 and 4. The value 18 means bit 0 is clear and both slots
    // hold 2, so neither argument changed.
    if ((dirty and 0x13) == 18 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        comp.startReplaceGroup(-405501745)
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        comp.startReplaceGroup(-405500790)
        val pushedStyle = builder.pushStyle(SplineCurve.textStyleWithSize(16))
        try {
            // Tag "forgotPwd", with the link text itself as the item.
            builder.pushStringAnnotation("forgotPwd", callComposable(comp) { stringResource(R.string.forgot_password) })
            builder.append(callComposable(comp) { stringResource(R.string.forgot_password) })
        } finally {
            builder.pop(pushedStyle)
        }
        comp.endReplaceGroup()
        val annotatedText = builder.toAnnotatedString()
        comp.endReplaceGroup()
        val base = Modifier
        val padding = 24f
        // 24 dp on start, top and end, and 8 dp below.
        val modifier = base.padding(start = Dp(padding), top = Dp(padding), end = Dp(padding), bottom = Dp(8f))
        comp.startReplaceGroup(-405488522)
        // The handler is rebuilt when email's slot holds 4, or when the text or the nav controller
        // instance changed. It captures email, so a stale handler would act on an old address.
        val invalid = ((dirty and 0xe) == 4) or comp.changed(annotatedText) or comp.changedInstance(navHostController)
        var onClick = comp.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = ActivityLambda(annotatedText, email, navHostController, 7)
            comp.updateRememberedValue(onClick)
        }
        comp.endReplaceGroup()
        // The link is drawn with ClickableText's default style, plus the 16-size style pushed
        // around the link text.
        callComposable(comp) { ClickableText(annotatedText, modifier, onClick = onClick as (Int) -> Unit) }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AICAExperienceComposeLambda(email, navHostController, changed, 6) as (Composer, Int) -> Unit)
    }
}

fun googleSignInButton(
    credentialManager: CredentialManager,
    isLogin: Boolean,
    loginConfigViewModel: LoginViewModel,
    composer: Composer?,
    changed: Int
) {
    val webClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    val comp = composer as Composer
    comp.startRestartGroup(1626540903)
    // The four slots are credentialManager (identity), webClientId (equals), isLogin (equals) and
    // loginConfigViewModel (identity), at slot values 2/4, 16/32, 128/256 and 1024/2048.
    var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(credentialManager)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // The webClientId slot is filled like any other parameter, and its changed value (32)
        // takes part in the click handler's rebuild test below.
        dirty = dirty or (if (comp.changed(webClientId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(isLogin)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changedInstance(loginConfigViewModel)) 2048 else 1024)
    }
    // Mask 0x493 keeps bit 0 and the low bit of each of the four slots. It equals 1170 (2 + 16 +
    // 128 + 1024) only when all four report unchanged.
    if ((dirty and 0x493) == 1170 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val context = comp.consume(LocalContext) as Context
        var scope = comp.rememberedValue()
        val empty = Composer.Empty
        // The coroutine scope is created on the first composition only and then taken from the
        // slot table, so clicks on later frames launch into the same scope.
        if (scope === empty) {
            scope = createCompositionCoroutineScope(EmptyCoroutineContext, comp)
            comp.updateRememberedValue(scope)
        }
        val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
        val text = callComposable(comp) { stringResource(R.string.sign_in_google) }
        val modifier = Modifier.padding(horizontal = Dp(0.0f), vertical = Dp(8f))
        comp.startReplaceGroup(1534726843)
        // The handler is rebuilt when webClientId's slot holds 32, isLogin's slot holds 256, or
        // any captured instance changed. Otherwise a toggled isLogin would keep the old mode.
        val invalid = ((dirty and 0x70) == 32) or comp.changedInstance(coroutineScope) or comp.changedInstance(credentialManager) or
            comp.changedInstance(context) or ((dirty and 0x380) == 256) or comp.changedInstance(loginConfigViewModel)
        var onClick = comp.rememberedValue()
        if (invalid || onClick === empty) {
            // The action captures the scope, credential manager, context, mode flag and view
            // model; it is stored before being used.
            val action = GoogleSignInAction(coroutineScope, credentialManager, context, isLogin, loginConfigViewModel)
            comp.updateRememberedValue(action)
            onClick = action
        }
        comp.endReplaceGroup()
        // The Google drawable, the 390 argument, the modifier, the text and the remembered handler
        // go to AppHelpers.actionButton.
        AppHelpers.actionButton(R.drawable.google, 390, comp, modifier, text, onClick as () -> Unit)
    }
    val restartScope = comp.endRestartGroup()
    if (restartScope != null) {
        // Restarting calls this function again with the same arguments and changed with bit 0 set.
        restartScope.updateScope { c, _ -> googleSignInButton(credentialManager, isLogin, loginConfigViewModel, c, updateChangedFlags(changed or 1)) }
    }
}

fun loginPromptText(navHostController: NavHostController, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-1459946173)
    // Only the nav controller is a parameter, compared by identity.
    val dirty = if ((changed and 6) == 0) (if (comp.changedInstance(navHostController)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        comp.startReplaceGroup(-796742255)
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        comp.startReplaceGroup(-796741618)
        // The prompt text uses the default body style; the link uses the 16-size style.
        val pushedStyle = builder.pushStyle(SplineCurve.defaultBodyTextStyle())
        try {
            builder.append(callComposable(comp) { stringResource(R.string.create_account_prompt) })
        } finally {
            builder.pop(pushedStyle)
        }
        comp.endReplaceGroup()
        // Two literal spaces sit unstyled between the prompt and the link.
        builder.append("  ")
        comp.startReplaceGroup(-796735782)
        val linkStyle = builder.pushStyle(SplineCurve.textStyleWithSize(16))
        try {
            // Both the annotation tag and its item are the create_account text. A lookup must
            // therefore use the localized string as the tag, not a fixed key.
            builder.pushStringAnnotation(callComposable(comp) { stringResource(R.string.create_account) }, callComposable(comp) { stringResource(R.string.create_account) })
            builder.append(callComposable(comp) { stringResource(R.string.create_account) })
        } finally {
            builder.pop(linkStyle)
        }
        comp.endReplaceGroup()
        val annotatedText = builder.toAnnotatedString()
        comp.endReplaceGroup()
        val base = Modifier
        val padding = 24f
        // 24 dp on start, end and bottom; 16 dp on top.
        val modifier = base.padding(start = Dp(padding), top = Dp(16f), end = Dp(padding), bottom = Dp(padding))
        comp.startReplaceGroup(-796722158)
        // The handler is rebuilt when the built text or the nav controller instance differs; it
        // captures both.
        val invalid = comp.changed(annotatedText) or comp.changedInstance(navHostController)
        var onClick = comp.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = LambdaDispatcher(17, annotatedText, navHostController)
            comp.updateRememberedValue(onClick)
        }
        comp.endReplaceGroup()
        callComposable(comp) { ClickableText(annotatedText, modifier, onClick = onClick as (Int) -> Unit) }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CameraScreenLambda(changed, 1, navHostController) as (Composer, Int) -> Unit)
    }
}

fun loginContent(
    credentialManager: CredentialManager,
    navHostController: NavHostController,
    viewModel: LoginViewModel?,
    composer: Composer?,
    changed: Int
) {
    val webClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    val comp = composer as Composer
    comp.startRestartGroup(4531608)
    // Slot 0 is credentialManager (identity), slot 1 webClientId (equals) and slot 2
    // navHostController (identity).
    var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(credentialManager)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(webClientId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(navHostController)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // The viewModel slot is set to 1024, meaning unchanged, without any comparison. This
        // parameter never blocks skipping on its own.
        dirty = dirty or 0x400
    }
    var currentViewModel: LoginViewModel?
    if ((dirty and 0x493) == 1170 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        comp.startDefaults()
        val dirtyDefaults: Int
        // With bit 0 of changed set and comp.defaultsInvalid false, the caller's viewModel is used as given.
        // It must then be non-null, or the !! below throws NullPointerException.
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            // Clearing bits 10 to 12 drops the viewModel slot from dirtyDefaults, so the forwarded
            // flags below carry only the first three slots.
            dirtyDefaults = dirty and 0x1c00.inv()
            currentViewModel = viewModel
        } else {
            // No view model was passed: resolve it from the current ViewModelStoreOwner.
            val created = callComposable(comp) { hiltViewModel<LoginViewModel>() }
            currentViewModel = created as LoginViewModel
            dirtyDefaults = dirty and 0x1c00.inv()
        }
        comp.endDefaults()
        // Both default branches leave a non-null value unless the caller passed null with bit 0
        // set, which this !! turns into a NullPointerException.
        val vm = currentViewModel!!
        val loginConfigLiveData = vm.facebookLoginResult
        // The LiveData is turned into a Flow and collected as State, seeded with its current
        // value. That value can be null before anything was posted.
        val loginConfigState = callComposable(comp) { loginConfigLiveData.asFlow().collectAsState(loginConfigLiveData.value) } as MutableState<*>
        val loginManager = LoginManager.getInstance()
        comp.startReplaceGroup(1185159513)
        var rememberedCallbackManager = comp.rememberedValue()
        val empty = Composer.Empty
        // The Facebook callback manager is created once and kept across recompositions. The
        // contract below and the disposable effect then register on the same instance.
        if (rememberedCallbackManager === empty) {
            rememberedCallbackManager = CallbackManagerImpl()
            comp.updateRememberedValue(rememberedCallbackManager)
        }
        val callbackManager = rememberedCallbackManager as CallbackManager
        comp.endReplaceGroup()
        // A new contract is made on every composition, but always around the remembered callback
        // manager.
        val facebookContract = loginManager.createLogInActivityResultContract(callbackManager)
        comp.startReplaceGroup(1185166126)
        var onResult = comp.rememberedValue()
        if (onResult === empty) {
            // The result callback is created once, so the launcher keeps the same callback object.
            onResult = UiCallback(25)
            comp.updateRememberedValue(onResult)
        }
        comp.endReplaceGroup()
        val launcher = callComposable(comp) { rememberLauncherForActivityResult(facebookContract, onResult as (CallbackManager.ActivityResultParameters) -> Unit) }
        // The loading flag comes from isCreateAccountLoading and the dialog text from
        // usernameFlow. The screen error text comes from passwordFlow and its visibility from
        // isRegularLoginLoading.
        val progressVisible = callComposable(comp) { vm.isCreateAccountLoading.asStateFlow().collectAsState() }
        val progressMessage = callComposable(comp) { vm.usernameFlow.collectAsState() }
        val screenErrorMessage = callComposable(comp) { vm.passwordFlow.collectAsState() }
        val screenErrorVisible = callComposable(comp) { vm.isRegularLoginLoading.asStateFlow().collectAsState() }
        val inputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(1185180816)
        var launchInit = comp.rememberedValue()
        if (launchInit === empty) {
            launchInit = AicaDefaultLambda(1)
            comp.updateRememberedValue(launchInit)
        }
        comp.endReplaceGroup()
        val isLaunch = callComposable(comp) { rememberSaveable(*inputs, init = launchInit as () -> Any) } as MutableState<Boolean>
        val context = comp.consume(LocalContext) as Context
        // The Facebook callback (LoginFacebookCallback) reports to the login configuration view model.
        val facebookViewModel = callComposable(comp) { hiltViewModel<LoginConfigurationViewModel>() }
        comp.startReplaceGroup(1185184449)
        var dialogState = comp.rememberedValue()
        if (dialogState === empty) {
            // The dialog is built once, with the context from the first composition. It shows
            // indeterminate progress and cannot be cancelled by back press or outside touch, so
            // only the dismiss below closes it.
            val dialogBuilder = MaterialDialog.Builder(context)
            dialogBuilder.backgroundColor(ContextCompat.getColor(context, 2131100388))
            dialogBuilder.widgetColor(ContextCompat.getColor(context, 2131100488))
            dialogBuilder.contentColor(ContextCompat.getColor(context, 2131100388))
            dialogBuilder.progress(true, 0)
            dialogBuilder.cancelable(false)
            dialogBuilder.canceledOnTouchOutside(false)
            dialogState = mutableStateOf(dialogBuilder.build())
            comp.updateRememberedValue(dialogState)
        }
        val progressDialog = dialogState as MutableState<*>
        comp.endReplaceGroup()
        // The dialog is driven straight from composition. While the flag is true, each
        // recomposition sets its text to the current message; when false it is dismissed. The
        // message value must be a CharSequence or the cast throws.
        if (progressVisible.value as Boolean) {
            (progressDialog.value as MaterialDialog).setContent(progressMessage.value as CharSequence)
            // The isShowing check keeps show from being called again for a dialog that is already
            // visible.
            if (!(progressDialog.value as MaterialDialog).isShowing) {
                (progressDialog.value as MaterialDialog).show()
            }
        } else {
            (progressDialog.value as MaterialDialog).dismiss()
        }
        comp.startReplaceGroup(1185207751)
        val viewModelChanged = comp.changedInstance(vm)
        var loadEffect = comp.rememberedValue()
        // The load block is rebuilt when the view model instance changes. The rebuilt block does
        // not restart the effect, because the effect is keyed on Unit.
        if (viewModelChanged || loadEffect === empty) {
            loadEffect = LoginConfigLoadSuspend(vm)
            comp.updateRememberedValue(loadEffect)
        }
        comp.endReplaceGroup()
        // Keyed on Unit, the effect starts when this call enters the composition and runs until it
        // leaves; recomposition does not restart it.
        callComposable(comp) { LaunchedEffect(Unit, loadEffect as suspend CoroutineScope.() -> Unit) }
        val emailInputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(1185213038)
        var emailInit = comp.rememberedValue()
        if (emailInit === empty) {
            emailInit = AicaDefaultLambda(2)
            comp.updateRememberedValue(emailInit)
        }
        comp.endReplaceGroup()
        // The email text is saveable and survives Activity recreation. The password below is plain
        // remembered state and starts again from an empty string after recreation.
        val emailFieldState = callComposable(comp) { rememberSaveable(*emailInputs, init = emailInit as () -> Any) } as MutableState<*>
        comp.startReplaceGroup(1185215127)
        var rememberedPassword = comp.rememberedValue()
        if (rememberedPassword === empty) {
            rememberedPassword = mutableStateOf("")
            comp.updateRememberedValue(rememberedPassword)
        }
        val passwordFieldState = rememberedPassword as MutableState<*>
        // Closing the previous group before opening the next puts each remembered state in its own
        // replace group, so adding or removing one does not shift the others.
        var rememberedEmailError = comp.run { endReplaceGroup(); startReplaceGroup(1185217402); rememberedValue() }
        if (rememberedEmailError === empty) {
            rememberedEmailError = mutableStateOf(false)
            comp.updateRememberedValue(rememberedEmailError)
        }
        val emailErrorState = rememberedEmailError as MutableState<*>
        var rememberedPasswordError = comp.run { endReplaceGroup(); startReplaceGroup(1185219866); rememberedValue() }
        if (rememberedPasswordError === empty) {
            rememberedPasswordError = mutableStateOf(false)
            comp.updateRememberedValue(rememberedPasswordError)
        }
        val passwordErrorState = rememberedPasswordError as MutableState<*>
        comp.endReplaceGroup()
        comp.startReplaceGroup(1185223185)
        // The dispatcher is rebuilt when the login manager, callback manager, configuration view
        // model or context instance changes.
        val invalidLogin = comp.changedInstance(loginManager) or comp.changedInstance(callbackManager) or comp.changedInstance(facebookViewModel) or comp.changedInstance(context)
        var loginEffect = comp.rememberedValue()
        if (invalidLogin || loginEffect === empty) {
            val dispatcher = DispatchingLambda(loginManager, callbackManager, facebookViewModel, context, 5)
            comp.updateRememberedValue(dispatcher)
            loginEffect = dispatcher
        }
        comp.endReplaceGroup()
        // Keyed on Unit, the effect's setup runs once on entering the composition, and its dispose
        // result runs when this call leaves it.
        callComposable(comp) { DisposableEffect(Unit, loginEffect as DisposableEffectScope.() -> DisposableEffectResult) }
        val showScreenError = screenErrorVisible.value as Boolean
        val errorMessage = screenErrorMessage.value as String
        // Slot 0 (credentialManager) shifted by 15 lands in bits 16 to 18, authScaffold's
        // credentialManager slot. Slot 1 (webClientId) lands in bits 19 to 21, its clientId slot.
        val shifted = dirtyDefaults shl 15
        // In the flags passed here, 0x6d80 fills the password, email-error and password-error
        // slots with 6, so authScaffold skips comparing those remembered states. 0x1000000 makes
        // it compare the launcher by identity. dirtyDefaults shifted by 18 puts the nav controller
        // slot in bits 25 to 27.
        authScaffold(
            loginConfigState, emailFieldState, passwordFieldState, emailErrorState, passwordErrorState,
            credentialManager, launcher, navHostController, showScreenError, errorMessage, isLaunch, vm, comp,
            (shifted and 0x380000) or ((0x70000 and shifted) or 0x6d80) or 0x1000000 or ((dirtyDefaults shl 18) and 0xe000000),
            0
        )
        // authScaffold has already read isLaunch in this pass, so the initializer's value reaches
        // only the first composition. After that the saved state holds false, and false is
        // restored after recreation too.
        isLaunch.value = false
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives the resolved view model, not the original argument, so a
        // restart does not resolve it again.
        scope.updateScope(ContentLambda2(credentialManager, navHostController, currentViewModel, changed, 10) as (Composer, Int) -> Unit)
    }
}

fun authNavHost(credentialManager: CredentialManager, startWithLogin: Boolean, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(1790924365)
    // Slot 0 tracks credentialManager by identity and slot 1 tracks startWithLogin by value.
    var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(credentialManager)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(startWithLogin)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // The nav controller is remembered here and shared by NavHost and the graph builder.
        val navController = callComposable(comp) { rememberNavController() }
        // For example, startWithLogin true starts at "login" and false at "signup".
        val startDestination = if (startWithLogin) "login" else "signup"
        // Enter, exit, pop-enter and pop-exit are all plain fades lasting 700 ms.
        val enterTransition = fadeIn(tween(700))
        val exitTransition = fadeOut(tween(700))
        val popEnterTransition = fadeIn(tween(700))
        val popExitTransition = fadeOut(tween(700))
        val storeOwner = callComposable(comp) { LocalViewModelStoreOwner.current }
        comp.startReplaceGroup(-100933758)
        // Every transition, the store owner, the credential manager and the nav controller are
        // checked. A change to any of them rebuilds the graph builder passed to NavHost.
        val invalid = comp.changed(enterTransition) or comp.changed(exitTransition) or comp.changed(popEnterTransition) or
            comp.changed(popExitTransition) or comp.changedInstance(storeOwner) or comp.changedInstance(credentialManager) or comp.changedInstance(navController)
        var graphBuilder = comp.rememberedValue()
        if (invalid || graphBuilder === Composer.Empty) {
            val builder = AuthNavGraphBuilder(
                enterTransition, exitTransition, popEnterTransition, popExitTransition,
                storeOwner, credentialManager, navController
            )
            comp.updateRememberedValue(builder)
            graphBuilder = builder
        }
        comp.endReplaceGroup()
        // The graph builder is cast to the receiver lambda NavHost expects and builds the routes.
        callComposable(comp) { NavHost(navController, startDestination, builder = graphBuilder as NavGraphBuilder.() -> Unit) }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> authNavHost(credentialManager, startWithLogin, c, updateChangedFlags(changed or 1)) }
    }
}

fun authScaffold(
    loginConfigState: MutableState<*>?,
    emailFieldState: MutableState<*>?,
    passwordFieldState: MutableState<*>?,
    emailErrorState: MutableState<*>?,
    passwordErrorState: MutableState<*>?,
    credentialManager: CredentialManager?,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>?,
    navController: NavHostController?,
    showScreenError: Boolean,
    screenErrorMessage: String?,
    isLaunch: MutableState<*>?,
    viewModel: LoginViewModel?,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    val clientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    val comp = composer as Composer
    comp.startRestartGroup(-1547267056)
    // Ten parameters fill changed: slot n uses bits 3n+1 to 3n+3, from loginConfigState in slot 0
    // to showScreenError in slot 9. Slots the caller already filled are not compared again.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(loginConfigState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(emailFieldState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(passwordFieldState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(emailErrorState)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(passwordErrorState)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changedInstance(credentialManager)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(clientId)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        // Bit 24 from the caller picks an identity comparison of launcher. loginContent always
        // sets it.
        dirty = dirty or (if (if ((changed and 0x1000000) == 0) comp.changed(launcher) else comp.changedInstance(launcher)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changedInstance(navController)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.changed(showScreenError)) 536870912 else 268435456)
    }
    // The last three parameters use changed1 the same way, with screenErrorMessage in slot 0,
    // isLaunch in slot 1 and viewModel in slot 2.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (comp.changed(screenErrorMessage)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.changed(isLaunch)) 32 else 16)
    }
    dirty1 = if ((changed1 and 0x180) == 0) dirty1 or (if (comp.changedInstance(viewModel)) 256 else 128) else dirty1
    // 0x12492493 keeps bit 0 and the low bit of each of the ten 3-bit slots in bits 1-30.
    // 306783378 (0x12492492) means bit 0 is clear and all ten slots hold 2. dirty1 is tested the
    // same way for its three slots: 0x93 against 146 (0x92). Only when both match is comp.skipping
    // consulted.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // findActivity throws IllegalStateException when the local context does not wrap an
        // Activity.
        val activity = (comp.consume(LocalContext) as Context).findActivity()
        val screenName = callComposable(comp) { stringResource(R.string.login_signup_screen) }
        callComposable(comp) {
            // The casts to non-null types throw when screenErrorMessage, viewModel, navController,
            // credentialManager, launcher or any state is null. Callers must pass all of them.
            // composableLambda keeps each slot lambda stable across recompositions and updates its
            // captures in place.
            Scaffold(
                topBar = composableLambda(comp, -1028980268, true, SignInButtonLambda(screenName, navController, activity, 0)) as @Composable () -> Unit,
                content = composableContent<@Composable (PaddingValues) -> Unit>(composableLambda(comp, 613609823, true, AuthContentLambda(
                    showScreenError, screenErrorMessage as String, viewModel as LoginViewModel, emailFieldState as MutableState<String>, emailErrorState as MutableState<String>, isLaunch as MutableState<Boolean>,
                    passwordFieldState as MutableState<String>, passwordErrorState as MutableState<String>, navController as NavHostController, activity, credentialManager as CredentialManager,
                    loginConfigState as MutableState<Any?>, launcher as androidx.activity.compose.ManagedActivityResultLauncher<*, *>
                )))
            )
        }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries every argument and both change words, so a restart repeats
        // this exact call.
        scope.updateScope(AuthScreenLambda(
            loginConfigState, emailFieldState, passwordFieldState, emailErrorState, passwordErrorState,
            credentialManager, launcher, navController, showScreenError, screenErrorMessage, isLaunch, viewModel,
            changed, changed1
        ) as (Composer, Int) -> Unit)
    }
}

fun googleTermsText(changed: Int, composer: Composer?) {
    val comp = composer as Composer
    comp.startRestartGroup(127567126)
    // With no parameters, the body runs whenever changed is nonzero; restarts always pass a
    // nonzero value.
    if (changed == 0 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // These two strings are not displayed; they go only to the click handler.
        val beforeTermsText = callComposable(comp) { stringResource(R.string.google_before) }
        val betweenTermsText = callComposable(comp) { stringResource(R.string.google_between) }
        comp.startReplaceGroup(2089405023)
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        comp.startReplaceGroup(2089405282)
        val pushedStyle = builder.pushStyle(SplineCurve.defaultLabelTextStyle())
        try {
            // The text reads terms_start3, the privacy link, terms_start2, then the Google terms
            // link, with no extra spaces added between them.
            builder.append(callComposable(comp) { stringResource(R.string.terms_start3) })
        } finally {
            builder.pop(pushedStyle)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(2089409695)
        val privacyStyle = builder.pushStyle(SplineCurve.textStyleWithSize(12))
        try {
            // The tags are "googlePrivacy" and "googleTerms", which keep these links apart from
            // the ones in termsAgreementText.
            builder.pushStringAnnotation("googlePrivacy", callComposable(comp) { stringResource(R.string.privacy) })
            builder.append(callComposable(comp) { stringResource(R.string.privacy) })
        } finally {
            builder.pop(privacyStyle)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(2089418799)
        val pushedStyle1 = builder.pushStyle(SplineCurve.defaultLabelTextStyle())
        try {
            builder.append(callComposable(comp) { stringResource(R.string.terms_start2) })
        } finally {
            builder.pop(pushedStyle1)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(2089422625)
        val termsStyle = builder.pushStyle(SplineCurve.textStyleWithSize(12))
        try {
            builder.pushStringAnnotation("googleTerms", callComposable(comp) { stringResource(R.string.google_terms) })
            builder.append(callComposable(comp) { stringResource(R.string.google_terms) })
        } finally {
            builder.pop(termsStyle)
        }
        comp.endReplaceGroup()
        val annotatedText = builder.toAnnotatedString()
        comp.endReplaceGroup()
        val context = comp.consume(LocalContext) as Context
        val fontSize = 20.sp
        val typography = TextStyle(textAlign = TextAlign.Center, lineHeight = fontSize)
        val fillModifier = Modifier.fillMaxWidth(1.0f)
        val vertical = 24f
        // Full width with 24 dp above and below.
        val modifier = fillModifier.padding(start = Dp(0.0f), top = Dp(vertical), end = Dp(0.0f), bottom = Dp(vertical))
        comp.startReplaceGroup(2089440150)
        // Every input is checked with non-short-circuit `or`, so each comparison keeps its slot.
        val invalid = comp.changed(annotatedText) or comp.changed(beforeTermsText) or comp.changed(betweenTermsText) or comp.changedInstance(context)
        var onClick = comp.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            // The handler is stored before assignment and reused until an input changes.
            val handler = DispatchingLambda(annotatedText, beforeTermsText, betweenTermsText, context, 7)
            comp.updateRememberedValue(handler)
            onClick = handler
        }
        comp.endReplaceGroup()
        callComposable(comp) { ClickableText(annotatedText, modifier, typography, onClick = onClick as (Int) -> Unit) }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> googleTermsText(updateChangedFlags(changed or 1), c) }
    }
}

fun headerSection(
    keyboardHeight: Float,
    emailState: MutableState<*>?,
    passwordState: MutableState<*>?,
    viewModel: LoginViewModel?,
    composer: Composer?,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(1797187848)
    // Slot 0 compares keyboardHeight by value, and slots 1 and 2 compare the two states by equals.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(keyboardHeight)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(emailState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(passwordState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // The viewModel slot is marked unchanged without comparison.
        dirty = dirty or 0x400
    }
    var currentViewModel: LoginViewModel?
    if ((dirty and 0x493) == 1170 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        comp.startDefaults()
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            // dirtyDefaults drops the viewModel slot; the rebuild test below uses only slots 1 and
            // 2.
            dirtyDefaults = dirty and 0x1c00.inv()
            currentViewModel = viewModel
        } else {
            val created = callComposable(comp) { hiltViewModel<LoginViewModel>() }
            currentViewModel = created as LoginViewModel
            dirtyDefaults = dirty and 0x1c00.inv()
        }
        comp.endDefaults()
        val base = Modifier
        // The column fills the whole space given to it.
        val fillModifier = base.fillMaxWidth(1.0f).fillMaxHeight(1.0f)
        val spacing = 24f
        // The vertical padding grows with keyboardHeight. For example, a keyboardHeight of 40
        // gives 64 dp above and below, with 24 dp on each side.
        val columnModifier = fillModifier.padding(horizontal = Dp(spacing), vertical = Dp(keyboardHeight + spacing))
        // Children stack from the top and align to the start edge.
        val columnMeasurePolicy = callComposable(comp) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val compositeKeyHash = comp.compoundKeyHash
        val localMap = comp.currentCompositionLocalMap
        val materializedModifier = comp.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // startReusableNode opens the node group. When inserting, a new UI node is created from
        // the factory; otherwise the existing node is reused, and the setters below update only
        // what changed.
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        // The measure policy, the composition locals and the modifier are applied through Updater,
        // which writes to the node only when the value differs.
        Updater<ComposeUiNode>(comp).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(comp).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered, and applied to the node only when it is first inserted or
        // when the stored value differs.
        if (comp.inserting || comp.rememberedValue() != compositeKeyHash) {
            comp.updateRememberedValue(compositeKeyHash)
            comp.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(comp).set(materializedModifier, ComposeUiNode.SetModifier)
        val title = callComposable(comp) { stringResource(R.string.signup_sign_in) }
        val typographyLocal = LocalTypography
        // The title style comes from the current Typography through the titleEmphasis extension.
        val titleStyle = (comp.consume(typographyLocal) as Typography).titleEmphasis(comp)
        ComposeJ.Text(
            title, null, packedBlack, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, titleStyle, comp, 384, 0, 65530
        )
        val subtitle = callComposable(comp) { stringResource(R.string.signup_title) }
        // The subtitle uses labelLarge with semibold weight, the secondary text color and 24 dp
        // above it.
        val subtitleStyle = (comp.consume(typographyLocal) as Typography).labelLarge.copy(fontWeight = FontWeight.SemiBold)
        val secondaryColor = AppColors.textSecondary
        ComposeJ.Text(
            subtitle, base.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f)), secondaryColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, comp, 432, 0, 65528
        )
        comp.startReplaceGroup(2123805787)
        var onValueChange = comp.rememberedValue()
        val empty = Composer.Empty
        // The value-change lambda is created once and never rebuilt.
        if (onValueChange === empty) {
            onValueChange = NavGraphBuilderLambda(0)
            comp.updateRememberedValue(onValueChange)
        }
        comp.endReplaceGroup()
        // The second state is passed to EmailField as a Boolean state, so it must hold a Boolean
        // or reading it there fails.
        callComposable(comp) {
            EmailField(emailState as MutableState<String>, passwordState as MutableState<Boolean>, onValueChange as (Boolean) -> Unit)
        }
        val buttonText = callComposable(comp) { stringResource(R.string.continue_button) }
        val buttonModifier = base.padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(0.0f))
        comp.startReplaceGroup(2123807971)
        // The button handler is rebuilt when either state's slot reads changed or the view model
        // instance differs. It captures both states and the view model.
        val invalid = ((dirtyDefaults and 0x380) == 256) or ((dirtyDefaults and 0x70) == 32) or comp.changedInstance(currentViewModel)
        var onClick = comp.rememberedValue()
        if (invalid || onClick === empty) {
            onClick = ActionDispatcher(emailState, passwordState, currentViewModel, 14)
            comp.updateRememberedValue(onClick)
        }
        comp.endReplaceGroup()
        callComposable(comp) { PrimaryBlueButton(onClick = onClick as () -> Unit, modifier = buttonModifier, text = buttonText) }
        // endNode closes the column opened by startReusableNode; the two calls must stay paired.
        comp.endNode()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries the resolved view model.
        scope.updateScope(AuthScreenWrapper(keyboardHeight, emailState, passwordState, currentViewModel, changed) as (Composer, Int) -> Unit)
    }
}

fun emailFieldHeader(paddingVertical: Float, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-1707878203)
    // The single slot compares paddingVertical by value.
    val dirty = if ((changed and 6) == 0) (if (comp.changed(paddingVertical)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val base = Modifier
        // The outer box fills its space and paints a white rectangle behind everything.
        val boxModifier = base.fillMaxWidth(1.0f).fillMaxHeight(1.0f).background(Color(packedWhite.toULong()), androidx.compose.ui.graphics.RectangleShape)
        // The box measure policy places children at the top start and does not propagate minimum
        // constraints.
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = comp.compoundKeyHash
        val boxLocalMap = comp.currentCompositionLocalMap
        val boxMaterialized = comp.materialize(boxModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // This opens the box node; the column node below is opened inside it.
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(comp).set(boxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(comp).set(boxLocalMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Each of the two nodes stores its own key hash in its own remembered slot.
        if (comp.inserting || comp.rememberedValue() != boxKeyHash) {
            comp.updateRememberedValue(boxKeyHash)
            comp.apply(boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(comp).set(boxMaterialized, setModifier)
        // Only the top edge gets paddingVertical; the other edges get none.
        val columnModifier = base.fillMaxWidth(1.0f).fillMaxHeight(1.0f).padding(start = Dp(0.0f), top = Dp(paddingVertical), end = Dp(0.0f), bottom = Dp(0.0f))
        val centerHorizontally = Alignment.CenterHorizontally
        // The image and texts are centered horizontally inside the column.
        val columnMeasurePolicy = callComposable(comp) { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
        val columnKeyHash = comp.compoundKeyHash
        val columnLocalMap = comp.currentCompositionLocalMap
        val columnMaterialized = comp.materialize(columnModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        Updater<ComposeUiNode>(comp).set(columnMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(comp).set(columnLocalMap, setLocalMap)
        if (comp.inserting || comp.rememberedValue() != columnKeyHash) {
            comp.updateRememberedValue(columnKeyHash)
            comp.apply(columnKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(comp).set(columnMaterialized, setModifier)
        // The image has the content description "Email".
        callComposable(comp) { Image(painterResource(R.drawable.welcome_plane), "Email") }
        val title = callComposable(comp) { stringResource(R.string.sign_in_ask_for_email) }
        val typographyLocal = LocalTypography
        val titleStyle = (comp.consume(typographyLocal) as Typography).titleEmphasis(comp)
        val black = packedBlack
        val spacing = 16f
        ComposeJ.Text(
            title, base.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f)), black, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, comp, 432, 0, 65528
        )
        val details = callComposable(comp) { stringResource(R.string.create_account_email_details) }
        // The details text is centered and semibold, padded 24 dp on the sides and 16 dp above and
        // below.
        val detailsStyle = (comp.consume(typographyLocal) as Typography).labelLarge.copy(fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        val secondaryColor = AppColors.textSecondary
        ComposeJ.Text(
            details, base.padding(horizontal = Dp(24f), vertical = Dp(spacing)), secondaryColor, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, comp, 384, 0, 65528
        )
        // The first endNode closes the column and the second closes the box, matching the reverse
        // order of opening.
        comp.endNode()
        comp.endNode()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda takes paddingVertical and the original changed value.
        scope.updateScope(IconLambda(paddingVertical, changed, 1) as (Composer, Int) -> Unit)
    }
}

fun loginStatusDialog(
    message: String?,
    navHostController: NavHostController,
    viewModel: LoginViewModel?,
    composer: Composer?,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(1005734530)
    // Slot 0 compares message by equals and slot 1 compares navHostController by identity.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(message)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(navHostController)) 32 else 16)
    }
    // The viewModel slot is marked unchanged (128) without comparison. The skip test then needs
    // 146 (2 + 16 + 128).
    val checkDirty = if ((changed and 0x180) == 0) dirty or 0x80 else dirty
    var currentViewModel: LoginViewModel?
    if ((checkDirty and 0x93) == 146 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        comp.startDefaults()
        // Same default rule as loginContent: a passed viewModel is used only when bit 0 of changed
        // is set and comp.defaultsInvalid is false.
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            currentViewModel = viewModel
        } else {
            val created = callComposable(comp) { hiltViewModel<LoginViewModel>() }
            currentViewModel = created as LoginViewModel
        }
        comp.endDefaults()
        // This throws when a null viewModel was passed with bit 0 set.
        val vm = currentViewModel!!
        val emailCheckLiveData = vm.forgotPasswordResult
        // The forgot-password result LiveData is collected as State, seeded with its current
        // value.
        val checkState = callComposable(comp) { emailCheckLiveData.asFlow().collectAsState(emailCheckLiveData.value) } as MutableState<*>
        val inputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(-2038752359)
        var progressInit = comp.rememberedValue()
        val empty = Composer.Empty
        if (progressInit === empty) {
            progressInit = AicaDefaultLambda(3)
            comp.updateRememberedValue(progressInit)
        }
        comp.endReplaceGroup()
        // The progress flag is saveable, so it keeps its value across Activity recreation.
        val showProgress = callComposable(comp) { rememberSaveable(*inputs, init = progressInit as () -> Any) } as MutableState<Boolean>
        val localContext = LocalContext
        val context = comp.consume(localContext) as Context
        comp.startReplaceGroup(-2038746653)
        var dialogState = comp.rememberedValue()
        if (dialogState === empty) {
            val dialogBuilder = MaterialDialog.Builder(context)
            dialogBuilder.backgroundColor(ContextCompat.getColor(context, 2131100388))
            dialogBuilder.widgetColor(ContextCompat.getColor(context, 2131100488))
            dialogBuilder.contentColor(ContextCompat.getColor(context, 2131100388))
            // Unlike the login dialogs, this one has fixed loading text set at build time.
            dialogBuilder.content(R.string.loading)
            dialogBuilder.progress(true, 0)
            dialogBuilder.cancelable(false)
            dialogBuilder.canceledOnTouchOutside(false)
            dialogState = mutableStateOf(dialogBuilder.build())
            comp.updateRememberedValue(dialogState)
        }
        val progressDialog = dialogState as MutableState<*>
        comp.endReplaceGroup()
        // This dialog is closed with dismiss(), as in loginContent and loginScreen. Its
        // content is set once to R.string.loading instead of being updated from a message.
        if (showProgress.value) {
            if (!(progressDialog.value as MaterialDialog).isShowing) {
                (progressDialog.value as MaterialDialog).show()
            }
        } else {
            (progressDialog.value as MaterialDialog).dismiss()
        }
        comp.startReplaceGroup(-2038720158)
        var rememberedEmail = comp.rememberedValue()
        if (rememberedEmail === empty) {
            // The email state is seeded from message only on the first composition. Later changes
            // to message do not reach it.
            rememberedEmail = mutableStateOf(message)
            comp.updateRememberedValue(rememberedEmail)
        }
        val emailState = rememberedEmail as MutableState<*>
        var rememberedEmailError = comp.run { endReplaceGroup(); startReplaceGroup(-2038717662); rememberedValue() }
        if (rememberedEmailError === empty) {
            rememberedEmailError = mutableStateOf(false)
            comp.updateRememberedValue(rememberedEmailError)
        }
        val emailErrorState = rememberedEmailError as MutableState<*>
        var rememberedFailure = comp.run { endReplaceGroup(); startReplaceGroup(-2038713310); rememberedValue() }
        if (rememberedFailure === empty) {
            rememberedFailure = mutableStateOf(false)
            comp.updateRememberedValue(rememberedFailure)
        }
        val failureState = rememberedFailure as MutableState<Boolean>
        comp.endReplaceGroup()
        // The result drives the two flags during composition. FIRST hides progress and sets the
        // failure flag; ReviewFailedState.INSTANCE clears both flags; SECOND shows progress and
        // clears failure. Any other value, including null, leaves both flags as they are.
        val state: Any? = checkState.value
        if (state == ReviewSavedState.FIRST) {
            showProgress.value = false
            failureState.value = true
        } else if (state == ReviewFailedState.INSTANCE) {
            val hidden = false
            showProgress.value = hidden
            failureState.value = hidden
        } else if (state == ReviewSavedState.SECOND) {
            showProgress.value = true
            failureState.value = false
        }
        val activity = (comp.consume(localContext) as Context).findActivity()
        // AppTheme receives false and the screen content lambda, which captures the nav
        // controller, the Activity, the email and failure states, and the raw result state.
        AppTheme(
            false,
            composableLambda(comp, -445097459, true, AicaScreenLambda(navHostController, activity, emailState, emailErrorState, failureState, checkState)),
            comp, 48
        )
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries the resolved view model.
        scope.updateScope(ContentLambda2(message, navHostController, currentViewModel, changed, 11, false) as (Composer, Int) -> Unit)
    }
}

fun schoolSelector(
    selectedSchool: String,
    schoolErrorState: MutableState<Boolean>,
    viewModel: AutocompleteViewModel?,
    composer: Composer?,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(1964296469)
    // Slot 0 compares selectedSchool by equals and slot 1 compares schoolErrorState by equals.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(selectedSchool)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(schoolErrorState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The viewModel slot is marked unchanged without comparison.
        dirty = dirty or 0x80
    }
    var currentViewModel: AutocompleteViewModel?
    if ((dirty and 0x93) == 146 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        comp.startDefaults()
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            currentViewModel = viewModel
            // Clearing bits 7 to 9 drops the viewModel slot; only slot 0 is forwarded to the sheet
            // below.
            dirtyDefaults = dirty and 0x380.inv()
        } else {
            val created = callComposable(comp) { hiltViewModel<AutocompleteViewModel>() }
            currentViewModel = created as AutocompleteViewModel
            dirtyDefaults = dirty and 0x380.inv()
        }
        comp.endDefaults()
        // The suggestions list is collected from the resolved view model; a null viewModel passed
        // with bit 0 set throws here.
        val schools = callComposable(comp) { currentViewModel!!.schoolSuggestionsList.collectAsState() }
        // The sheet state skips the partially expanded stop, so it moves between hidden and fully
        // expanded.
        val sheetState = callComposable(comp) { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        val inputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(1784386914)
        var sheetInit = comp.rememberedValue()
        if (sheetInit === Composer.Empty) {
            sheetInit = AicaDefaultLambda(7)
            comp.updateRememberedValue(sheetInit)
        }
        comp.endReplaceGroup()
        val showSchoolBottomSheet = callComposable(comp) { rememberSaveable(*inputs, init = sheetInit as () -> Any) } as MutableState<Boolean>
        val base = Modifier
        val vertical = 8f
        val modifier = base.padding(start = Dp(0.0f), top = Dp(vertical), end = Dp(0.0f), bottom = Dp(vertical))
        val label = callComposable(comp) { stringResource(R.string.choose_school) }
        val errorMessage = callComposable(comp) { stringResource(R.string.school_empty) }
        // The text field receives the sheet flag, so a tap on it can open the sheet.
        callComposable(comp) { ComposeUtils.ErrorTextField(modifier, label, selectedSchool, schoolErrorState, errorMessage, showSchoolBottomSheet) }
        // The sheet is composed only while the flag is true. Clearing the flag removes it and
        // cancels its effects.
        if (showSchoolBottomSheet.value) {
            // The viewModel is passed as null and the flags keep bit 0 clear. schoolBottomSheet
            // therefore always resolves its own view model with hiltViewModel.
            schoolBottomSheet(
                selectedSchool, sheetState, schools.value as List<*>, showSchoolBottomSheet, null, comp,
                dirtyDefaults and 0xe
            )
        }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ContentLambda2(selectedSchool, schoolErrorState, currentViewModel, changed, 12, false) as (Composer, Int) -> Unit)
    }
}

fun schoolBottomSheet(
    query: String,
    modalBottomSheetState: SheetState,
    schools: List<*>,
    schoolInputClickedState: MutableState<Boolean>,
    viewModel: AutocompleteViewModel?,
    composer: Composer?,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(-495414625)
    // Slot 0 is the query (equals), slot 1 the sheet state (equals), slot 2 the list (identity)
    // and slot 3 the click flag state (equals).
    var dirty = if ((changed and 6) == 0) (if (comp.changed(query)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(modalBottomSheetState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(schools)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(schoolInputClickedState)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The viewModel slot (bits 13 to 15) is marked unchanged without comparison.
        dirty = dirty or 0x2000
    }
    var currentViewModel: AutocompleteViewModel?
    if ((dirty and 0x2493) == 9362 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        comp.startDefaults()
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            currentViewModel = viewModel
            // Clearing bits 13 to 15 removes the viewModel slot from the later rebuild tests.
            dirtyDefaults = dirty and 0xe000.inv()
        } else {
            val created = callComposable(comp) { hiltViewModel<AutocompleteViewModel>() }
            currentViewModel = created as AutocompleteViewModel
            dirtyDefaults = dirty and 0xe000.inv()
        }
        comp.endDefaults()
        comp.startReplaceGroup(790527273)
        val sheetStateBits = dirtyDefaults and 0x70
        var expandEffect = comp.rememberedValue()
        val empty = Composer.Empty
        // The expand block is rebuilt when the sheet state's slot holds 32, so it always targets
        // the current sheet state.
        if (sheetStateBits == 32 || expandEffect === empty) {
            val expandEffectBlock: suspend CoroutineScope.() -> Unit = { modalBottomSheetState.expand() }
            expandEffect = expandEffectBlock
            comp.updateRememberedValue(expandEffect)
        }
        comp.endReplaceGroup()
        // Keyed on Unit, this expands the sheet once when the sheet enters the composition.
        callComposable(comp) { LaunchedEffect(Unit, expandEffect as suspend CoroutineScope.() -> Unit) }
        // The key depends only on whether the query is blank, not on its exact text.
        val hasQuery = !query.isBlank()
        comp.startReplaceGroup(790530137)
        // The query effect is rebuilt when the query's slot holds 4 or the view model instance
        // differs.
        val invalidQuery = ((dirtyDefaults and 0xe) == 4) or comp.changedInstance(currentViewModel)
        var queryEffect = comp.rememberedValue()
        if (invalidQuery || queryEffect === empty) {
            queryEffect = AutocompleteQuerySuspend(currentViewModel!!, query)
            comp.updateRememberedValue(queryEffect)
        }
        comp.endReplaceGroup()
        // The effect restarts only when hasQuery flips. For example, going from "" to "a" restarts
        // it with the latest block, but going from "a" to "ab" does not.
        callComposable(comp) { LaunchedEffect(hasQuery, queryEffect as suspend CoroutineScope.() -> Unit) }
        // The selection scope is created once for this sheet and reused on later recompositions.
        var rememberedScope = comp.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, comp)
            comp.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
        // The selected value is read directly from the view model on each composition and passed
        // to the sheet.
        val searchResults = currentViewModel!!.selectedSchool.value
        comp.startReplaceGroup(790541721)
        val viewModelChanged = comp.changedInstance(currentViewModel)
        val clickedStateBits = dirtyDefaults and 0x1c00
        // The selection handler is rebuilt when the view model, the click flag state, the scope or
        // the sheet state changes. It captures all four.
        val invalidSelect = viewModelChanged or (clickedStateBits == 2048) or comp.changedInstance(coroutineScope) or (sheetStateBits == 32)
        var onSelect = comp.rememberedValue()
        if (invalidSelect || onSelect === empty) {
            val selectHandler = DispatchingLambda(schoolInputClickedState, coroutineScope, currentViewModel, modalBottomSheetState, 6)
            comp.updateRememberedValue(selectHandler)
            onSelect = selectHandler
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(790550565)
        val searchViewModelChanged = comp.changedInstance(currentViewModel)
        var onSearch = comp.rememberedValue()
        if (searchViewModelChanged || onSearch === empty) {
            // The search handler depends only on the view model instance.
            onSearch = SchoolSearchLambda(currentViewModel!!, 0)
            comp.updateRememberedValue(onSearch)
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(790557592)
        var onDismiss = comp.rememberedValue()
        // The dismiss action resets the click flag. It is rebuilt only when that state's slot
        // holds 2048, meaning a different state object.
        if (clickedStateBits == 2048 || onDismiss === empty) {
            onDismiss = StateResetAction(schoolInputClickedState, 8)
            comp.updateRememberedValue(onDismiss)
        }
        comp.endReplaceGroup()
        callComposable(comp) {
            // The list is cast to SchoolSuggestionResult elements without a check; its items must
            // be of that type.
            SchoolSuggestionsBottomSheet(
                schools as List<SchoolSuggestionResult>, query, searchResults, onSelect as (SchoolSuggestionResult?) -> Unit, onSearch as (String) -> Unit,
                modalBottomSheetState, onDismiss as () -> Unit
            )
        }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposableCallLambda(query, modalBottomSheetState, schools, schoolInputClickedState, currentViewModel, changed, 2) as (Composer, Int) -> Unit)
    }
}

fun signUpPromptText(navHostController: NavHostController, viewModel: LoginViewModel?, composer: Composer?, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-512068932)
    // Slot 0 compares navHostController by identity; the viewModel slot is marked unchanged (16)
    // without comparison.
    val dirty = if ((changed and 6) == 0) (if (comp.changedInstance(navHostController)) 4 else 2) or changed else changed
    val checkDirty = if ((changed and 0x30) == 0) dirty or 0x10 else dirty
    var currentViewModel: LoginViewModel?
    if ((checkDirty and 0x13) == 18 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        comp.startDefaults()
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            currentViewModel = viewModel
        } else {
            val created = callComposable(comp) { hiltViewModel<LoginViewModel>() }
            currentViewModel = created as LoginViewModel
        }
        comp.endDefaults()
        comp.startReplaceGroup(-156651375)
        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
        comp.startReplaceGroup(-156650738)
        val pushedStyle = builder.pushStyle(SplineCurve.defaultBodyTextStyle())
        try {
            builder.append(callComposable(comp) { stringResource(R.string.no_account) })
        } finally {
            builder.pop(pushedStyle)
        }
        comp.endReplaceGroup()
        // Two literal spaces separate the prompt from the link.
        builder.append("  ")
        comp.startReplaceGroup(-156644933)
        val linkStyle = builder.pushStyle(SplineCurve.textStyleWithSize(16))
        try {
            // Both the tag and the item are the localized sign-up link text.
            builder.pushStringAnnotation(callComposable(comp) { stringResource(R.string.sign_up_link) }, callComposable(comp) { stringResource(R.string.sign_up_link) })
            builder.append(callComposable(comp) { stringResource(R.string.sign_up_link) })
        } finally {
            builder.pop(linkStyle)
        }
        comp.endReplaceGroup()
        val annotatedText = builder.toAnnotatedString()
        comp.endReplaceGroup()
        val base = Modifier
        val padding = 24f
        val modifier = base.padding(start = Dp(padding), top = Dp(16f), end = Dp(padding), bottom = Dp(padding))
        comp.startReplaceGroup(-156631282)
        // Every input is checked with `or` so each comparison keeps its slot.
        val invalid = comp.changed(annotatedText) or comp.changedInstance(currentViewModel) or comp.changedInstance(navHostController)
        var onClick = comp.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            // The handler captures the text, the resolved view model and the nav controller.
            onClick = ActivityLambda(annotatedText, currentViewModel, navHostController, 6)
            comp.updateRememberedValue(onClick)
        }
        comp.endReplaceGroup()
        callComposable(comp) { ClickableText(annotatedText, modifier, onClick = onClick as (Int) -> Unit) }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AICAExperienceComposeLambda(navHostController, currentViewModel, changed, 5) as (Composer, Int) -> Unit)
    }
}

fun loginScreen(
    credentialManager: CredentialManager,
    navHostController: NavHostController,
    viewModel: LoginViewModel?,
    searchViewModel: AutocompleteViewModel?,
    composer: Composer?,
    changed: Int
) {
    val clientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    val comp = composer as Composer
    comp.startRestartGroup(-143244062)
    // Slot 0 is credentialManager (identity), slot 1 clientId (equals) and slot 2
    // navHostController (identity).
    var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(credentialManager)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(clientId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(navHostController)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Both view model slots are marked unchanged without comparison, at 0x400 and 0x2000.
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    var currentViewModel: LoginViewModel?
    var currentSearchViewModel: AutocompleteViewModel?
    if ((dirty and 0x2493) == 9362 && comp.skipping) {
        comp.skipToGroupEnd()
        currentViewModel = viewModel
        currentSearchViewModel = searchViewModel
    } else {
        comp.startDefaults()
        val dirtyDefaults: Int
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            // 0xfc00 covers bits 10 to 15, the two view model slots, so neither is forwarded.
            dirtyDefaults = dirty and 0xfc00.inv()
            currentViewModel = viewModel
            currentSearchViewModel = searchViewModel
        } else {
            // Both view models are resolved from the current store owner on the default path.
            val created = callComposable(comp) { hiltViewModel<LoginViewModel>() }
            currentViewModel = created as LoginViewModel
            val createdSearch = callComposable(comp) { hiltViewModel<AutocompleteViewModel>() }
            currentSearchViewModel = createdSearch as AutocompleteViewModel
            dirtyDefaults = dirty and 0xfc00.inv()
        }
        comp.endDefaults()
        val vm = currentViewModel!!
        val progressFlow = vm.isCreateAccountLoading
        val progressVisible = callComposable(comp) { progressFlow.asStateFlow().collectAsState() }
        val progressMessage = callComposable(comp) { vm.usernameFlow.collectAsState() }
        val screenErrorMessage = callComposable(comp) { vm.passwordFlow.collectAsState() }
        val screenErrorVisible = callComposable(comp) { vm.isRegularLoginLoading.asStateFlow().collectAsState() }
        // The chosen school comes from the search view model's query flow; a null search view
        // model passed with bit 0 set throws here.
        val selectedSchool = callComposable(comp) { currentSearchViewModel!!.schoolQuery.collectAsState() }
        val inputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(2068456849)
        var launchInit = comp.rememberedValue()
        val empty = Composer.Empty
        if (launchInit === empty) {
            launchInit = AicaDefaultLambda(4)
            comp.updateRememberedValue(launchInit)
        }
        comp.endReplaceGroup()
        // As in loginContent, isLaunch is saveable and is set to false after the scaffold reads
        // it.
        val isLaunch = callComposable(comp) { rememberSaveable(*inputs, init = launchInit as () -> Any) } as MutableState<Boolean>
        val context = comp.consume(LocalContext) as Context
        comp.startReplaceGroup(2068460482)
        var dialogState = comp.rememberedValue()
        // The dialog is built once with indeterminate progress and cannot be cancelled by back
        // press or outside touch.
        if (dialogState === empty) {
            val dialogBuilder = MaterialDialog.Builder(context)
            dialogBuilder.backgroundColor(ContextCompat.getColor(context, 2131100388))
            dialogBuilder.widgetColor(ContextCompat.getColor(context, 2131100488))
            dialogBuilder.contentColor(ContextCompat.getColor(context, 2131100388))
            dialogBuilder.progress(true, 0)
            dialogBuilder.cancelable(false)
            dialogBuilder.canceledOnTouchOutside(false)
            dialogState = mutableStateOf(dialogBuilder.build())
            comp.updateRememberedValue(dialogState)
        }
        val progressDialog = dialogState as MutableState<*>
        comp.endReplaceGroup()
        // While the loading flag is true, the dialog shows the current message and is shown once;
        // otherwise it is dismissed.
        if (progressVisible.value as Boolean) {
            (progressDialog.value as MaterialDialog).setContent(progressMessage.value as CharSequence)
            if (!(progressDialog.value as MaterialDialog).isShowing) {
                (progressDialog.value as MaterialDialog).show()
            }
        } else {
            (progressDialog.value as MaterialDialog).dismiss()
        }
        comp.startReplaceGroup(2068483784)
        val viewModelChanged = comp.changedInstance(vm)
        var loadEffect = comp.rememberedValue()
        if (viewModelChanged || loadEffect === empty) {
            // The setup block is rebuilt when the view model instance changes.
            val loadEffectBlock: suspend CoroutineScope.() -> Unit = { LoginConfigSetupCoroutine(vm) }
            loadEffect = loadEffectBlock
            comp.updateRememberedValue(loadEffect)
        }
        comp.endReplaceGroup()
        // Keyed on Unit, the setup runs once while this call stays in the composition.
        callComposable(comp) { LaunchedEffect(Unit, loadEffect as suspend CoroutineScope.() -> Unit) }
        val emailInputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(2068489071)
        var emailInit = comp.rememberedValue()
        if (emailInit === empty) {
            emailInit = AicaDefaultLambda(5)
            comp.updateRememberedValue(emailInit)
        }
        comp.endReplaceGroup()
        // Both the email and password texts are saveable here, unlike loginContent where the
        // password is plain remembered state.
        val emailFieldState = callComposable(comp) { rememberSaveable(*emailInputs, init = emailInit as () -> Any) } as MutableState<*>
        val passwordInputs = arrayOfNulls<Any>(0)
        comp.startReplaceGroup(2068491695)
        var passwordInit = comp.rememberedValue()
        if (passwordInit === empty) {
            passwordInit = AicaDefaultLambda(6)
            comp.updateRememberedValue(passwordInit)
        }
        comp.endReplaceGroup()
        val passwordFieldState = callComposable(comp) { rememberSaveable(*passwordInputs, init = passwordInit as () -> Any) } as MutableState<*>
        comp.startReplaceGroup(2068493691)
        var rememberedEmailError = comp.rememberedValue()
        if (rememberedEmailError === empty) {
            rememberedEmailError = mutableStateOf(false)
            comp.updateRememberedValue(rememberedEmailError)
        }
        val emailErrorState = rememberedEmailError as MutableState<*>
        // Each error flag gets its own replace group and starts false.
        var rememberedPasswordError = comp.run { endReplaceGroup(); startReplaceGroup(2068496155); rememberedValue() }
        if (rememberedPasswordError === empty) {
            rememberedPasswordError = mutableStateOf(false)
            comp.updateRememberedValue(rememberedPasswordError)
        }
        val passwordErrorState = rememberedPasswordError as MutableState<*>
        var rememberedSchoolError = comp.run { endReplaceGroup(); startReplaceGroup(2068498555); rememberedValue() }
        if (rememberedSchoolError === empty) {
            rememberedSchoolError = mutableStateOf(false)
            comp.updateRememberedValue(rememberedSchoolError)
        }
        val schoolErrorState = rememberedSchoolError as MutableState<*>
        comp.endReplaceGroup()
        val school = selectedSchool.value as String
        val showScreenError = screenErrorVisible.value as Boolean
        val errorMessage = screenErrorMessage.value as String
        // Slots 0 to 2 shifted by 18 land in bits 19 to 27, loginScaffold's credentialManager,
        // clientId and navHostController slots.
        val shifted = dirtyDefaults shl 18
        // 0x36c00 fills the email-error, password-error and school-error slots with 6, so
        // loginScaffold does not compare those remembered states itself.
        loginScaffold(
            emailFieldState, passwordFieldState, school, emailErrorState, passwordErrorState, schoolErrorState,
            credentialManager, navHostController, showScreenError, errorMessage, isLaunch, vm, context, comp,
            (0x380000 and shifted) or 0x36c00 or (shifted and 0x1c00000) or (shifted and 0xe000000),
            0
        )
        // The scaffold has already read isLaunch; from now on it holds false, also after
        // recreation.
        isLaunch.value = false
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries both resolved view models.
        scope.updateScope(ComposeContentAdapter(credentialManager, navHostController, currentViewModel, currentSearchViewModel, changed, 2) as (Composer, Int) -> Unit)
    }
}

fun loginScaffold(
    emailFieldState: MutableState<*>,
    passwordFieldState: MutableState<*>,
    selectedSchool: String,
    emailErrorState: MutableState<*>,
    passwordErrorState: MutableState<*>,
    schoolErrorState: MutableState<*>,
    credentialManager: CredentialManager,
    navHostController: NavHostController,
    showScreenError: Boolean,
    screenErrorMessageState: String,
    isLaunch: MutableState<*>,
    loginConfigViewModel: LoginViewModel,
    context: Context,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    val clientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    val comp = composer as Composer
    comp.startRestartGroup(1923289193)
    // Ten parameters fill changed, from emailFieldState in slot 0 to showScreenError in slot 9.
    // Slots set by loginScreen are not compared again.
    var dirty = if ((changed and 6) == 0) (if (comp.changed(emailFieldState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(passwordFieldState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(selectedSchool)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changed(emailErrorState)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changed(passwordErrorState)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(schoolErrorState)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changedInstance(credentialManager)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changed(clientId)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.changedInstance(navHostController)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.changed(showScreenError)) 536870912 else 268435456)
    }
    // screenErrorMessageState, isLaunch and the view model use slots 0 to 2 of changed1.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (comp.changed(screenErrorMessageState)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.changed(isLaunch)) 32 else 16)
    }
    dirty1 = if ((changed1 and 0x180) == 0) dirty1 or (if (comp.changedInstance(loginConfigViewModel)) 256 else 128) else dirty1
    // The mask and target match authScaffold: bit 0 clear and every one of the thirteen slots
    // reads unchanged.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // This throws IllegalStateException when no Activity wraps the local context.
        val activity = (comp.consume(LocalContext) as Context).findActivity()
        val title = callComposable(comp) { stringResource(R.string.get_started) }
        callComposable(comp) {
            // The top bar gets the get_started title, the nav controller and the Activity. The
            // content receives the school and its error state in addition to the fields
            // authScaffold passes.
            Scaffold(
                topBar = composableLambda(comp, -103931603, true, SignInButtonLambda(title, navHostController, activity, 1)) as @Composable () -> Unit,
                content = composableContent<@Composable (PaddingValues) -> Unit>(composableLambda(comp, -1508420360, true, AuthContentLambda(
                    showScreenError, screenErrorMessageState, loginConfigViewModel, emailFieldState as MutableState<String>, emailErrorState as MutableState<String>,
                    isLaunch as MutableState<Boolean>, passwordFieldState as MutableState<String>, passwordErrorState as MutableState<String>, selectedSchool, schoolErrorState as MutableState<Any?>, activity,
                    credentialManager, navHostController
                )))
            )
        }
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries every argument, including the context, and both change words.
        scope.updateScope(AuthScreenComposable(
            emailFieldState, passwordFieldState, selectedSchool, emailErrorState, passwordErrorState,
            schoolErrorState, credentialManager, navHostController, showScreenError, screenErrorMessageState,
            isLaunch, loginConfigViewModel, context, changed, changed1
        ) as (Composer, Int) -> Unit)
    }
}

/**
 * Logs in or creates an account with the Google ID token carried by [response],
 * then clears the stored credential state. [onFailure] runs when no usable token is found.
 */
suspend fun handleGoogleCredential(
    response: GetCredentialResponse,
    credentialManager: CredentialManager,
    context: Context,
    isLogin: Boolean,
    viewModel: LoginViewModel,
    onFailure: () -> Unit
) {
    val loadingText = context.getString(R.string.loading)
    // The loading text is written before the loading flag is set, so any view of the two sees the
    // text first.
    viewModel.usernameInput.value = loadingText
    // Every failure path below sets the flag back to false before calling onFailure.
    viewModel.setCreateAccountLoading(true)
    val credential = response.credential
    // Any credential that is not a CustomCredential is refused.
    if (credential !is CustomCredential) {
        credential::class.simpleName
        viewModel.setCreateAccountLoading(false)
        onFailure.invoke()
        return
    }
    // Only the Google ID token credential type is accepted; other custom credentials fail here.
    if (credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
        viewModel.setCreateAccountLoading(false)
        onFailure.invoke()
        return
    }
    try {
        // Parsing the Bundle can throw GoogleIdTokenParsingException, which the outer catch handles.
        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
        // A blank token is treated as a failure, the same as a parse error.
        if (idToken.isBlank()) {
            viewModel.setCreateAccountLoading(false)
            onFailure.invoke()
            return
        }
        // Login runs through loginWithGoogle; sign-up first sets createAccountResult to a loading
        // state.
        if (isLogin) {
            viewModel.loginWithGoogle(idToken)
        } else {
            viewModel.createAccountResult.value = LoadingTypeState(3)
            // Account creation runs in the view model's scope, so it outlives the caller's
            // coroutine. The launch returns at once, and credential clearing below can run before
            // creation finishes.
            viewModel.viewModelScope.launch { GoogleAccountCreateLambda(viewModel, idToken)() }
        }
        try {
            // The stored credential state is cleared after the token has been handed off.
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            // A failure to clear is only logged; the sign-in already handed off continues.
            Log.w("GoogleLoginButton", "clearCredentialState failed", e)
        }
    } catch (e: GoogleIdTokenParsingException) {
        // Reached only for GoogleIdTokenParsingException; any other exception thrown above propagates out
        // of this function.
        viewModel.setCreateAccountLoading(false)
        // A parse failure ends loading and reports failure, as for a missing token.
        onFailure.invoke()
    }
}

/**
 * Walks the chain of wrapped contexts until it reaches an Activity.
 */
fun Context.findActivity(): Activity {
    var context = this
    // For example, a ContextThemeWrapper around an Activity returns the Activity on the second
    // pass. An application context stops at a base context that is not a wrapper and reaches the
    // throw.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // Each step unwraps one layer; the loop ends once the context is not a ContextWrapper.
        context = context.baseContext
    }
    // Callers such as authScaffold and loginStatusDialog get this exception when composed outside
    // an Activity.
    throw IllegalStateException("No activity")
}
