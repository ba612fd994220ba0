/*
 * Gathers a segment-boundary helper and a set of companion helpers for the screens around asking a
 * question. AppUtils turns two abstract boundary searches into the four start and end lookups that
 * SegmentFinder asks for. The companion reads an error string from JSON, builds a user-agent
 * string and starts the library and subscription activities. It also defines composable functions
 * written directly against Composer: each opens a restart group, computes per-parameter change
 * bits, runs or skips its body, and stores a restart lambda when the composer returns a scope.
 * AskQuestionScreen owns seven remembered flags and five result launchers, and the three selectors
 * each pair a text field with a bottom sheet fed by AutocompleteViewModel flows.
 */
@file:JvmName("AppUtilsKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
package app.util3

import androidx.compose.runtime.updateChangedFlags
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel





import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ui.Components.SelectionTextView
import com.mitevel.mitevel.ui.Components.StateResetAction
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.authentication.SchoolSearchLambda
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ui.home.TutorQuestionContent
import com.mitevel.mitevel.ui.home.OpenWebsiteAction
import com.mitevel.mitevel.ui.home.HomeComposables
import com.mitevel.mitevel.ui.home.ActivityResultHandler
import com.mitevel.mitevel.ui.home.DismissAction
import com.mitevel.mitevel.ui.home.LaunchVerificationAction
import com.mitevel.mitevel.ui.home.HomeSuggestionHandler
import com.mitevel.falcon.FalconSession
import com.mitevel.mitevel.ui.search.CourseSuggestionsBottomSheet
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONObject
import com.mitevel.mitevel.Models.Search.CourseSuggestion
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult as School
import com.mitevel.mitevel.Models.Search.Subject
import androidx.compose.ui.text.android.selection.SegmentFinder
import com.mitevel.mitevel.ui.search.SchoolSuggestionsBottomSheet
import com.mitevel.mitevel.ui.search.SubjectBottomSheet
import androidx.compose.foundation.Image
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch
import app.compose.theme.AppColors

/**
 * Derives end boundaries and next start boundaries from the two abstract searches; previous start
 * boundaries are the plain search results. Both searches return -1 when there is no boundary.
 */
abstract class AppUtils : SegmentFinder {

    /**
     * Every derived lookup below calls this, and three of them call it a second time with the
     * boundary it just returned as the new offset, so an implementation must accept its own
     * results as valid offsets.
     */
    abstract fun previousBoundary(offset: Int): Int

    /**
     * Used by nextEndBoundary and nextStartBoundary. nextStartBoundary feeds the boundary found
     * here straight back in as a new offset to check that another boundary follows it.
     */
    abstract fun nextBoundary(offset: Int): Int

    /**
     * A boundary counts as an end only when another boundary lies before it. With boundaries at 0,
     * 5 and 10, and previousBoundary giving the nearest one before the offset, offset 7 gives 5 (0
     * lies before it) and offset 3 gives -1 (nothing lies before 0).
     */
    override fun previousEndBoundary(offset: Int): Int {
        val boundary = previousBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        return if (previousBoundary(boundary) == -1) -1 else boundary
    }

    /**
     * Same test as previousEndBoundary, but the candidate comes from the forward search. With
     * boundaries at 0, 5 and 10 and nextBoundary giving the nearest one after the offset, offset 3
     * finds 5, and 0 lies before 5, so 5 is returned; an offset before 0 finds 0, which has
     * nothing before it, so the result is -1.
     */
    override fun nextEndBoundary(offset: Int): Int {
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        // The check runs backward from the candidate even though the candidate came from a forward
        // search; an end needs a boundary before it, whichever direction found it.
        return if (previousBoundary(boundary) == -1) -1 else boundary
    }

    /**
     * A boundary counts as a start only when another boundary follows it. With boundaries at 0, 5
     * and 10, offset 3 finds 5 and 10 follows it, so 5 is returned; offset 7 finds 10, nothing
     * follows it, and the result is -1.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        return if (nextBoundary(boundary) == -1) -1 else boundary
    }

    /**
     * No second search here, so the last boundary can be returned as a start: with boundaries at
     * 0, 5 and 10, offset 12 gives 10, which nextStartBoundary never returns.
     */
    override fun previousStartBoundary(offset: Int): Int {
        return previousBoundary(offset)
    }

    companion object {

        /**
         * Returns an empty string when there is no "error" key, so callers cannot tell an absent
         * message from an empty one.
         */
        @JvmStatic
        fun errorMessage(json: JSONObject): String {
            // has is checked first because org.json's getString throws JSONException for a missing
            // key.
            if (json.has("error")) {
                return json.getString("error")
            }
            return ""
        }

        /**
         * Builds "Android Example App/<versionName> (<manufacturer> <model>; <release>;
         * <language>)" when a session with a live context exists. A null versionName shows as
         * "null". No session, no context reference, a collected context, or any exception during
         * the lookup all leave the bare "Android Example App".
         */
        @JvmStatic
        fun userAgent(): String {
            // The default value, returned unchanged whenever any step below cannot complete.
            var agent = "Android Example App"
            try {
                // The current session is read once; with no session, the default stands.
                val session = FalconSession.current
                if (session != null) {
                    // The session holds the context only through a WeakReference, so the context
                    // can be collected between calls; the nullable cast lets a missing reference
                    // fall through to the default.
                    val contextRef = session.contextRef as WeakReference<*>?
                    if (contextRef != null) {
                        val context = contextRef.get() as Context?
                        if (context != null) {
                            // getPackageInfo with flags 0 asks only for basic package data. It
                            // throws NameNotFoundException when the package cannot be found, and
                            // the catch below turns that into the default agent.
                            agent = "Android Example App/" +
                                context.packageManager.getPackageInfo(context.packageName, 0).versionName +
                                " (" + Build.MANUFACTURER + " " + Build.MODEL + "; " + Build.VERSION.RELEASE + "; " +
                                Locale.getDefault().language + ")"
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure keeps the default agent.
            }
            // Either the full string or the bare default; no partial string is returned, because
            // agent is assigned only after the whole expression has been built.
            return agent
        }

        /**
         * onMoveToLibrary runs before the activity starts, even if startActivity then throws.
         * Assigning flags replaces any flags set earlier on the intent, and "questionSubmitted" is
         * always false from here.
         */
        @JvmStatic
        fun openQuestionsLibrary(context: Context, onMoveToLibrary: Function0<*>) {
            onMoveToLibrary.invoke()
            val intent = Intent(context, QuestionsLibraryActivity::class.java)
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing library activity in the task to
            // the top rather than stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("questionSubmitted", false)
            context.startActivity(intent)
        }

        /**
         * "trigger" is set to "question" only when fromQuestion is true. Otherwise the extra is
         * absent, not empty.
         */
        @JvmStatic
        fun launchBuySubscription(launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>, context: Context, fromQuestion: Boolean) {
            // The target activity is fixed; only the optional "trigger" extra varies between
            // callers.
            val intent = Intent(context, BuySubscriptionActivity::class.java)
            if (fromQuestion) {
                intent.putExtra("trigger", "question")
            }
            // The launcher starts the activity, not context.startActivity, so the result returns
            // to the callback registered with that launcher. Here that is the subscription
            // launcher from SubscriptionRequiredDialog or the id launcher from
            // QuestionIdPromptDialog.
            launcher.launch(intent)
        }

        /**
         * Shows a two-button dialog while showDialog holds true. Bit 0x10 of defaults replaces
         * negativeButtonText with a string resource; the callers here pass null with 16 for that.
         */
        @JvmStatic
        fun ConfirmationDialog(
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            title: String?,
            dialogContent: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            positiveCallback: Function0<*>,
            negativeCallback: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            // All group, slot and change calls below go through impl, and each group opened must
            // be closed in the same order on every path.
            val impl = composer as androidx.compose.runtime.Composer
            // Opens the restart group closed by endRestartGroup at the bottom. Both the skip path
            // and the full path reach that close, which keeps groups balanced.
            impl.startRestartGroup(833134426)
            // Each parameter owns a three-bit slot in changed and dirty, starting at bit 1:
            // showDialog uses mask 6, title 0x30, dialogContent 0x180, and so on up to
            // negativeCallback at 0x180000. A slot the caller left at zero is filled here with 4
            // or 2 from impl.g or impl.i. A non-zero slot is kept as given.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(dialogContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(positiveButtonText)) 2048 else 1024)
            }
            // Holds the caller's text until defaults bit 0x10 replaces it. The restart lambda
            // captures this variable, not the parameter.
            var negativeText = negativeButtonText
            if ((changed and 0x6000) == 0) {
                // With defaults bit 0x10 set, this slot is recorded as 8192 without calling
                // impl.g, because the argument is replaced by a string resource further down.
                dirty = dirty or (if ((defaults and 0x10) == 0 && impl.changed(negativeButtonText)) 16384 else 8192)
            }
            // Callbacks are compared with changedInstance, which checks identity, so a freshly
            // built lambda counts as changed even if it does the same thing. The callers here
            // remember their actions for that reason.
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changedInstance(positiveCallback)) 131072 else 65536)
            }
            // fullDirty adds the last slot; only fullDirty is used by the skip test that follows.
            val fullDirty = if ((changed and 0x180000) == 0) {
                dirty or (if (impl.changedInstance(negativeCallback)) 1048576 else 524288)
            } else {
                dirty
            }
            // 0x92493 covers bit 0 plus the low bit of all seven slots, and 599186 is 0x92492. The
            // skip branch is taken only when bit 0 is clear, every slot has its 2 bit set and
            // impl.skipping is true. A single slot holding 4 forces the body to run.
            if ((fullDirty and 0x92493) == 599186 && impl.skipping) {
                // On the skip path negativeText keeps the caller's value, null from the callers
                // here, but defaults still carries 0x10, so a later rerun resolves the resource
                // again.
                impl.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults bracket the default-value work so the composer can
                // tell whether stored defaults are still valid.
                impl.startDefaults()
                // Bit 0 of changed is set on restarts, since the restart lambda passes changed or
                // 1. When defaults are still valid, the stored values stand and the resource
                // lookup is skipped; the captured negativeText is already the resolved string by
                // then.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                } else if ((defaults and 0x10) != 0) {
                    // The lookup runs only for defaults bit 0x10. The resolved text, not null, is
                    // what the restart object below receives as negativeText.
                    negativeText = callComposable(impl) { stringResource(2131952483) }
                }
                impl.endDefaults()
                // Nothing is emitted while showDialog holds false. Callers still build their
                // actions before calling in.
                if (showDialog.value as Boolean) {
                    // A replace group around the remembered dismiss lambda keeps its slot position
                    // stable whether or not the dialog branch ran on the previous pass.
                    impl.startReplaceGroup(-635587395)
                    var dismissValue = impl.rememberedValue()
                    // Composer.Empty marks a slot that was never written, so the lambda is created
                    // on the first pass through this branch and reused afterwards.
                    if (dismissValue === Composer.Empty) {
                        dismissValue = { }
                        impl.updateRememberedValue(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<*>
                    // onDismissRequest is a no-op, so a tap outside the dialog or a back press
                    // does not close it; only the two button callbacks can change showDialog.
                    impl.endReplaceGroup()
                    // A null title still yields an empty Text in the title slot, and a null
                    // negativeText gives an empty button label.
                    callComposable(impl) { AlertDialog(
                        onDismissRequest = onDismiss as () -> Unit,
                        confirmButton = { TextButton(onClick = positiveCallback as () -> Unit) { Text(positiveButtonText) } },
                        modifier = Modifier,
                        dismissButton = { TextButton(onClick = negativeCallback as () -> Unit) { Text(negativeText ?: "") } },
                        icon = null,
                        title = { Text(title ?: "") },
                        text = { Text(dialogContent) }
                    ) }
                }
            }
            // endRestartGroup returns null when the body read nothing that could trigger a rerun;
            // no restart lambda is stored in that case.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart object gets the caller's changed and defaults rather than dirty, so
                // a rerun recomputes every slot from the same starting bits.
                scope.updateScope { c, _ -> ConfirmationDialog(showDialog, title, dialogContent, positiveButtonText, negativeText, positiveCallback, negativeCallback, c, updateChangedFlags(changed or 1), defaults) }
            }
        }

        /**
         * Takes TutorQuestionViewModel from the current owner. When its question has an id, shows a
         * ConfirmationDialog built from PurchaseAction and MoveToLibraryAction; otherwise it asks
         * for a refresh.
         */
        @JvmStatic
        fun PurchasePromptDialog(
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            onMoveToLibrary: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            // Restart group for this prompt; the matching endRestartGroup sits after both
            // branches.
            impl.startRestartGroup(1336223421)
            // Slots are showDialog at mask 6, launcher at 0x30 and onMoveToLibrary at 0x180. Bit
            // 0x40 in changed makes the launcher slot come from impl.i instead of impl.g.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.changed(launcher) else impl.changedInstance(launcher)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // onMoveToLibrary is compared by identity, so a new lambda from the caller counts
                // as changed.
                dirty = dirty or (if (impl.changedInstance(onMoveToLibrary)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low bit of the three slots. 146 = 0x92 means all three read
            // 2 with bit 0 clear.
            if ((dirty and 0x93) == 146 && impl.skipping) {
                // Skipping leaves the previous dialog or refresh result in place.
                impl.skipToGroupEnd()
            } else {
                // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so
                // under the same owner this prompt works on the same TutorQuestionViewModel
                // instance as AskQuestionScreen.
                val model = callComposable(impl) { hiltViewModel<TutorQuestionViewModel>() }
                val viewModel = model as TutorQuestionViewModel
                // The context from LocalContext is captured by both actions below and is part of
                // their rebuild tests.
                val context = impl.consume(LocalContext) as Context
                val question = viewModel.latestAskedTutorQuestionData
                // The dialog needs a question with an id. Without one, refreshQuestion is called
                // instead, again on each pass that reaches here, until questionData carries an id.
                if (question != null && question.tag != null) {
                    // The title and the positive button use the same string resource.
                    val title = callComposable(impl) { stringResource(2131951971) }
                    val text = callComposable(impl) { stringResource(2131951985) }
                    // A separate lookup of the same resource as the title, made as its own call.
                    val positiveText = callComposable(impl) { stringResource(2131951971) }
                    impl.startReplaceGroup(1402993909)
                    // Computed once and folded into positiveChanged, because the purchase action
                    // captures the view model.
                    val viewModelChanged = impl.changedInstance(viewModel)
                    // (dirty and 0x70) == 32 means the launcher slot holds 4. With the 0x40 flag
                    // set, impl.changedInstance(launcher) is consulted instead.
                    val positiveChanged =
                        ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && impl.changedInstance(launcher)) or viewModelChanged or
                            impl.changedInstance(context)
                    var positiveValue = impl.rememberedValue()
                    val empty = Composer.Empty
                    // Rebuilt only when the launcher, the view model or the context changed;
                    // otherwise the stored action is reused, so ConfirmationDialog sees the same
                    // instance and its identity check passes.
                    if (positiveChanged || positiveValue === empty) {
                        // LaunchVerificationAction gets 1 here; UpgradePromptDialog builds the
                        // same class with 0.
                        positiveValue = LaunchVerificationAction(viewModel, launcher as androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>, context, 1)
                        impl.updateRememberedValue(positiveValue)
                    }
                    val onPositive = positiveValue as Function0<*>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(1403013807)
                    // (dirty and 0x380) == 256 means the onMoveToLibrary slot holds 4.
                    val negativeChanged = impl.changedInstance(context) or ((dirty and 0x380) == 256)
                    // From AskQuestionScreen this slot arrives as 6, so showDialogBits == 4 is
                    // false and the dismiss action is rebuilt only for a new context or when the
                    // onMoveToLibrary slot holds 4.
                    val showDialogBits = dirty and 0xe
                    val negativeChangedAll = negativeChanged or (showDialogBits == 4)
                    var negativeValue = impl.rememberedValue()
                    if (negativeChangedAll || negativeValue === empty) {
                        // DismissAction here takes context first and a trailing 1.
                        // UpgradePromptDialog passes showDialog first with 0, and
                        // QuestionIdPromptDialog passes context first with 2.
                        negativeValue = DismissAction(context, onMoveToLibrary, showDialog, 1)
                        impl.updateRememberedValue(negativeValue)
                    }
                    val onNegative = negativeValue as Function0<*>
                    impl.endReplaceGroup()
                    // Only showDialog's bits are passed on as changed. The other slots arrive as
                    // zero, so ConfirmationDialog compares them itself. A null negative text with
                    // defaults 16 (bit 0x10) makes it use its default resource.
                    ConfirmationDialog(
                        showDialog, title, text, positiveText, null, onPositive, onNegative, impl, showDialogBits, 16
                    )
                } else {
                    // Nothing is composed on this path, so the prompt shows nothing until a later
                    // pass finds a tagged question.
                    viewModel.refreshQuestionWorkFlowState()
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart lambda reruns with the caller's original changed bits plus bit 0.
                scope.updateScope { c, _ -> PurchasePromptDialog(showDialog, launcher, onMoveToLibrary, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows a ConfirmationDialog whose positive action starts the subscription screen through
         * launcher with fromQuestion true, and whose negative action hands showDialog to
         * StateResetAction with 0. Unlike the three prompt dialogs below, it needs no view model
         * or question id, so it has no refresh branch.
         */
        @JvmStatic
        fun SubscriptionRequiredDialog(
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(1615149636)
            // Two slots only, laid out like the first two slots of PurchasePromptDialog.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.changed(launcher) else impl.changedInstance(launcher)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bits of the two slots; 18 = 0x12.
            if ((dirty and 0x13) == 18 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // The context is captured by the purchase action; a new context instance rebuilds
                // it.
                val context = impl.consume(LocalContext) as Context
                val title = callComposable(impl) { stringResource(2131951969) }
                val text = callComposable(impl) { stringResource(2131952304) }
                val positiveText = callComposable(impl) { stringResource(2131952302) }
                impl.startReplaceGroup(-1968894514)
                // The purchase action captures launcher and context, so a 4 in the launcher slot,
                // or a new instance when flag 0x40 is set, or a new context rebuilds it.
                val positiveChanged =
                    ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && impl.changedInstance(launcher)) or impl.changedInstance(context)
                var positiveValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (positiveChanged || positiveValue === empty) {
                    // fromQuestion true adds the "trigger" extra with the value "question".
                    positiveValue = { launchBuySubscription(launcher, context, true) }
                    impl.updateRememberedValue(positiveValue)
                }
                val onPositive = positiveValue as Function0<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1968892204)
                val showDialogBits = dirty and 0xe
                // The hide action captures only showDialog, so it is rebuilt only when that slot
                // holds 4.
                val negativeChanged = showDialogBits == 4
                var negativeValue = impl.rememberedValue()
                if (negativeChanged || negativeValue === empty) {
                    // StateResetAction receives showDialog and 0; whatever it does with the flag
                    // decides whether the dialog closes.
                    negativeValue = StateResetAction(showDialog, 0)
                    impl.updateRememberedValue(negativeValue)
                }
                val onNegative = negativeValue as Function0<*>
                impl.endReplaceGroup()
                // Called on every pass that reaches here; whether anything shows is decided by
                // showDialog inside ConfirmationDialog.
                ConfirmationDialog(
                    showDialog, title, text, positiveText, null, onPositive, onNegative, impl, showDialogBits, 16
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SubscriptionRequiredDialog(showDialog, launcher, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Parameters come in the order changed, composer, showDialog, onMoveToLibrary, unlike the
         * other dialogs here. The slots still run showDialog (mask 6) then onMoveToLibrary (0x30).
         */
        @JvmStatic
        fun MoveToLibraryDialog(
            changed: Int,
            composer: androidx.compose.runtime.Composer,
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            onMoveToLibrary: Function0<*>
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(289250163)
            // Slot layout follows the showDialog, onMoveToLibrary order even though those
            // parameters come last in the signature.
            val dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x30) == 0) {
                dirty or (if (impl.changedInstance(onMoveToLibrary)) 32 else 16)
            } else {
                dirty
            }
            // 0x13 keeps bit 0 and the low bits of the two slots, and 18 is 0x12: both slots read
            // 2 with bit 0 clear.
            if ((fullDirty and 0x13) == 18 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val context = impl.consume(LocalContext) as Context
                // Only the dismiss no-op is remembered here; the confirm button's DismissAction is
                // created anew on each pass that composes the dialog.
                impl.startReplaceGroup(990551538)
                var dismissValue = impl.rememberedValue()
                if (dismissValue === Composer.Empty) {
                    dismissValue = { }
                    impl.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                impl.endReplaceGroup()
                // The dialog is emitted whenever this body runs, so the caller must check
                // showDialog first. ConfirmationDialog does that check itself.
                callComposable(impl) { AlertDialog(
                    onDismissRequest = onDismiss as () -> Unit,
                    confirmButton = { TextButton(onClick = DismissAction(showDialog, context, onMoveToLibrary, 0) as () -> Unit) { Text(stringResource(2131952606)) } },
                    title = { HomeComposables.titleLambda(currentComposer, 0) },
                    text = { HomeComposables.subtitleLambda(currentComposer, 0) }
                ) }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps this function's own argument order, with changed first.
                scope.updateScope { c, _ -> MoveToLibraryDialog(updateChangedFlags(changed or 1), c, showDialog, onMoveToLibrary) }
            }
        }

        /**
         * Follows the same flow as PurchasePromptDialog with its own string resources and 0 passed
         * to both actions. It shows a ConfirmationDialog only when the view model's question
         * carries a tag, and otherwise asks the view model to refresh its workflow state.
         */
        @JvmStatic
        fun UpgradePromptDialog(
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            onMoveToLibrary: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-150970392)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.changed(launcher) else impl.changedInstance(launcher)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onMoveToLibrary)) 256 else 128)
            }
            // Same skip test as PurchasePromptDialog: 0x93 against 146 checks bit 0 and all three
            // slots.
            if ((dirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val model = callComposable(impl) { hiltViewModel<TutorQuestionViewModel>() }
                val viewModel = model as TutorQuestionViewModel
                val context = impl.consume(LocalContext) as Context
                val question = viewModel.latestAskedTutorQuestionData
                // A null question and a null tag both lead to the refresh branch.
                if (question != null && question.tag != null) {
                    val title = callComposable(impl) { stringResource(2131951972) }
                    val text = callComposable(impl) { stringResource(2131951986) }
                    val positiveText = callComposable(impl) { stringResource(2131952986) }
                    impl.startReplaceGroup(597931960)
                    val viewModelChanged = impl.changedInstance(viewModel)
                    val positiveChanged =
                        ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && impl.changedInstance(launcher)) or viewModelChanged or
                            impl.changedInstance(context)
                    var positiveValue = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (positiveChanged || positiveValue === empty) {
                        // The same action class as in PurchasePromptDialog, here built with 0.
                        positiveValue = LaunchVerificationAction(viewModel, launcher as androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>, context, 0)
                        impl.updateRememberedValue(positiveValue)
                    }
                    val onPositive = positiveValue as Function0<*>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(597951858)
                    // When called from AskQuestionScreen this is 6, so only the context and
                    // onMoveToLibrary tests can rebuild the dismiss action.
                    val showDialogBits = dirty and 0xe
                    val negativeChanged =
                        (showDialogBits == 4) or impl.changedInstance(context) or ((dirty and 0x380) == 256)
                    var negativeValue = impl.rememberedValue()
                    if (negativeChanged || negativeValue === empty) {
                        // Arguments come in showDialog, context, onMoveToLibrary order with 0,
                        // unlike the context-first calls in the other two prompts.
                        negativeValue = DismissAction(showDialog, context, onMoveToLibrary, 0)
                        impl.updateRememberedValue(negativeValue)
                    }
                    val onNegative = negativeValue as Function0<*>
                    impl.endReplaceGroup()
                    ConfirmationDialog(
                        showDialog, title, text, positiveText, null, onPositive, onNegative, impl, showDialogBits, 16
                    )
                } else {
                    // As in PurchasePromptDialog, the refresh is requested again on each pass that
                    // reaches this branch.
                    viewModel.refreshQuestionWorkFlowState()
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> UpgradePromptDialog(showDialog, launcher, onMoveToLibrary, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows a ConfirmationDialog for a tagged question. Its positive action starts the
         * subscription screen without the question trigger and then records an analytics event
         * carrying the question id; its negative action is DismissAction built with 2. Without a
         * tagged question it asks the view model to refresh its workflow state.
         */
        @JvmStatic
        fun QuestionIdPromptDialog(
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            onMoveToLibrary: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-332337894)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.changed(launcher) else impl.changedInstance(launcher)) 32 else 16)
            }
            val fullDirty = if ((changed and 0x180) == 0) {
                dirty or (if (impl.changedInstance(onMoveToLibrary)) 256 else 128)
            } else {
                dirty
            }
            // The skip test uses fullDirty, which includes the onMoveToLibrary slot computed just
            // above.
            if ((fullDirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val model = callComposable(impl) { hiltViewModel<TutorQuestionViewModel>() }
                val viewModel = model as TutorQuestionViewModel
                val context = impl.consume(LocalContext) as Context
                val question = viewModel.latestAskedTutorQuestionData
                // A missing questionData and a missing id both fall back to refreshQuestion with
                // nothing shown.
                if (question != null) {
                    val questionId = question.tag
                    if (questionId != null) {
                        // Copying the tag into a Long local gives impl.changed and the action a
                        // plain value that cannot become null later.
                        val id: Long = questionId
                        val title = callComposable(impl) { stringResource(2131952965) }
                        val text = callComposable(impl) { stringResource(2131952962) }
                        val positiveText = callComposable(impl) { stringResource(2131952961) }
                        impl.startReplaceGroup(-790415981)
                        // The id is also an input through impl.changed(id), so a different question id
                        // rebuilds the launch action even when launcher and context are unchanged.
                        val positiveChanged =
                            ((fullDirty and 0x70) == 32 || (fullDirty and 0x40) != 0 && impl.changedInstance(launcher)) or
                                impl.changedInstance(context) or impl.changed(id)
                        var positiveValue = impl.rememberedValue()
                        val empty = Composer.Empty
                        if (positiveChanged || positiveValue === empty) {
                            // The launch runs before the event is tracked, so an exception from
                            // launch means no event. The "Action Type" is the same resource used
                            // as this dialog's title, and "Question Id" is the id as decimal text,
                            // so 42 is sent as "42".
                            val action = { launchBuySubscription(launcher, context, false); MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Complete Action", hashMapOf("Action Type" to context.getString(2131952965), "Question Id" to id.toString())) }
                            // The action is stored before positiveValue is reassigned; both name
                            // the same lambda.
                            impl.updateRememberedValue(action)
                            positiveValue = action
                        }
                        val onPositive = positiveValue as Function0<*>
                        impl.endReplaceGroup()
                        impl.startReplaceGroup(-790398026)
                        // The dismiss action captures context and onMoveToLibrary, so either
                        // changing rebuilds it.
                        val negativeChanged = impl.changedInstance(context) or ((fullDirty and 0x380) == 256)
                        val showDialogBits = fullDirty and 0xe
                        val negativeChangedAll = negativeChanged or (showDialogBits == 4)
                        var negativeValue = impl.rememberedValue()
                        if (negativeChangedAll || negativeValue === empty) {
                            // The trailing 2 is passed to DismissAction; PurchasePromptDialog
                            // passes 1 and UpgradePromptDialog 0.
                            negativeValue = DismissAction(context, onMoveToLibrary, showDialog, 2)
                            impl.updateRememberedValue(negativeValue)
                        }
                        val onNegative = negativeValue as Function0<*>
                        impl.endReplaceGroup()
                        ConfirmationDialog(
                            showDialog, title, text, positiveText, null, onPositive, onNegative, impl,
                            showDialogBits, 16
                        )
                    } else {
                        // A question without a tag asks for a refresh and shows nothing.
                        viewModel.refreshQuestionWorkFlowState()
                    }
                } else {
                    // No question at all takes the same refresh path.
                    viewModel.refreshQuestionWorkFlowState()
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> QuestionIdPromptDialog(showDialog, launcher, onMoveToLibrary, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the selected course in a tappable field and a course bottom sheet. It reads four
         * flows from AutocompleteViewModel: course query, selected school, course suggestions and
         * selected course. The sheet opens only after a school is selected.
         */
        @JvmStatic
        fun CourseSelector(
            autocompleteViewModel: AutocompleteViewModel,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(2138174701)
            // There is a single slot at mask 6 for the view model. Bit 8 in changed makes it come
            // from impl.i instead of impl.g. (dirty and 3) == 2 then needs bit 0 clear and the 2
            // bit set.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(autocompleteViewModel) else impl.changedInstance(autocompleteViewModel)) 4 else 2) or
                    changed
            } else {
                changed
            }
            // (dirty and 3) == 2 needs bit 0 clear and the slot's low bit set, so a restart or a
            // changed view model always runs the body.
            if ((dirty and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                // The coroutine scope is created the first time and reused on later passes, so
                // clicks launch sheet animations in the same scope.
                var scopeValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
                var label: String? = null
                // skipPartiallyExpanded true makes the sheet open straight to its full height.
                val sheetState = callComposable(impl) { androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true) }
                // collectAsState turns each flow into state read during composition, so a new
                // value recomposes this selector.
                val query = callComposable(impl) { autocompleteViewModel.courseQuery.collectAsState() }
                // Only whether a school is chosen matters here. While it is false the field is
                // dimmed to 0.6 alpha, and the flag is passed into ToggleSheetAction.
                val schoolSelected =
                    callComposable(impl) { autocompleteViewModel.selectedSchool.collectAsState() }.value as School? != null
                val suggestions = callComposable(impl) { autocompleteViewModel.courseSuggestions.collectAsState() }
                val selectedCourse = callComposable(impl) { autocompleteViewModel.selectedCourse.collectAsState() }
                val base = Modifier
                impl.startReplaceGroup(-1506737296)
                // The open action captures schoolSelected as a plain Boolean, so it must be
                // rebuilt whenever the flag flips; otherwise a click would test a stale value.
                val openChanged = impl.changed(schoolSelected) or impl.changedInstance(coroutineScope) or impl.changed(sheetState)
                var openValue = impl.rememberedValue()
                if (openChanged || openValue === empty) {
                    // show is a suspending call, so it is launched in the remembered scope instead
                    // of running inside the click handler; with no school selected a click does
                    // nothing.
                    openValue = { if (schoolSelected) coroutineScope.launch { sheetState.show() } }
                    impl.updateRememberedValue(openValue)
                }
                val onOpen = openValue as Function0<*>
                impl.endReplaceGroup()
                // The whole field is the click target.
                val fieldModifier = base.clickable(onClick = onOpen as () -> Unit)
                val course = selectedCourse.value as CourseSuggestion?
                if (course != null) {
                    // The course is shown as code and title joined by one space. With no course,
                    // the field gets an empty string.
                    label = course.department + " " + course.number
                }
                // label stays null unless a course is selected.
                val displayText = label ?: ""
                callComposable(impl) { SelectionTextView(
                    fieldModifier, displayText, stringResource(2131952001),
                    if (schoolSelected) 1.0F else 0.6F
                ) }
                // The suggestion list, query and course are read once here and passed to the sheet
                // as plain values for this pass.
                val suggestionList = suggestions.value as androidx.compose.runtime.snapshots.SnapshotStateList<*>?
                val queryText = query.value as String?
                val currentCourse = selectedCourse.value as CourseSuggestion?
                impl.startReplaceGroup(-1506721261)
                val modelBits = dirty and 0xe
                // The view model counts as changed when its slot holds 4, or, with bit 8 set, when
                // the instance differs.
                val modelChanged = modelBits == 4 || (dirty and 8) != 0 && impl.changedInstance(autocompleteViewModel)
                // The select handler captures the scope, the view model and the sheet state, so
                // any of them changing rebuilds it.
                val selectChanged = impl.changedInstance(coroutineScope) or modelChanged or impl.changed(sheetState)
                var selectValue = impl.rememberedValue()
                if (selectChanged || selectValue === empty) {
                    // HomeSuggestionHandler gets 2 here; SchoolSelector passes 1 and
                    // SubjectSelector 0 to the same class.
                    selectValue = HomeSuggestionHandler(coroutineScope, autocompleteViewModel, sheetState, 2)
                    impl.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1506713793)
                // Same test as modelChanged, repeated because the search lambda captures only the
                // view model.
                val queryChanged = modelBits == 4 || (dirty and 8) != 0 && impl.changedInstance(autocompleteViewModel)
                var queryValue = impl.rememberedValue()
                if (queryChanged || queryValue === empty) {
                    // SchoolSearchLambda gets 2 here and 1 in SchoolSelector.
                    queryValue = SchoolSearchLambda(autocompleteViewModel, 2)
                    impl.updateRememberedValue(queryValue)
                }
                val onQueryChange = queryValue as Function1<*, *>
                // Closes the query group and opens the dismiss group in one expression; if it is
                // split, the end and start calls must stay paired in this order.
                var dismissValue = impl.run { endReplaceGroup(); startReplaceGroup(-1506706996); rememberedValue() }
                if (dismissValue === empty) {
                    // The sheet's dismiss request does nothing in this selector.
                    dismissValue = { }
                    impl.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                impl.endReplaceGroup()
                // A null query reaches the sheet as an empty string.
                callComposable(impl) { CourseSuggestionsBottomSheet(
                    suggestionList as List<CourseSuggestion>, queryText ?: "", currentCourse, onSelect as (CourseSuggestion) -> Unit,
                    onQueryChange as (String) -> Unit, sheetState, onDismiss as () -> Unit
                ) }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> CourseSelector(autocompleteViewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun CompleteLaterDialog(
            showDialog: androidx.compose.runtime.MutableState<Any?>,
            showCompleteLaterDialog: androidx.compose.runtime.MutableState<Any?>,
            launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
            context: Context,
            questionId: Long,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(1239263947)
            // Slots are showDialog at 6, showCompleteLaterDialog at 0x30, launcher at 0x180 (flag
            // 0x200 routes it through impl.i), context at 0xc00 and questionId at 0x6000.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(showCompleteLaterDialog)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x200) == 0) impl.changed(launcher) else impl.changedInstance(launcher)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(context)) 2048 else 1024)
            }
            // questionId is a Long, so impl.changed compares it by value.
            val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (impl.changed(questionId)) 16384 else 8192) else dirty
            // 0x2493 keeps bit 0 and the low bits of the five slots; 9362 = 0x2492.
            if ((fullDirty and 0x2493) == 9362 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val title = callComposable(impl) { stringResource(2131952593) }
                val text = callComposable(impl) { stringResource(2131952592) }
                val positiveText = callComposable(impl) { stringResource(2131952606) }
                // Unlike the other dialogs, this one supplies its own negative text, which is why
                // defaults is 0 below.
                val negativeText = callComposable(impl) { stringResource(2131951873) }
                impl.startReplaceGroup(493741937)
                val showDialogBits = fullDirty and 0xe
                // The action captures showDialog, context, questionId and launcher, so a 4 in any
                // of those slots rebuilds it. (fullDirty and 0xe000) == 16384 is the questionId
                // test.
                val positiveChanged = (showDialogBits == 4) or impl.changedInstance(context) or ((fullDirty and 0xe000) == 16384) or
                    ((fullDirty and 0x380) == 256 || (fullDirty and 0x200) != 0 && impl.changedInstance(launcher))
                var positiveValue = impl.rememberedValue()
                val empty = Composer.Empty
                // OpenWebsiteAction receives showDialog, context, questionId and launcher; the
                // launcher's result is handled by the callback AskQuestionScreen registered for
                // it.
                if (positiveChanged || positiveValue === empty) {
                    val action = OpenWebsiteAction(showDialog as androidx.compose.runtime.MutableState<Boolean>, context, questionId, launcher as androidx.activity.compose.ManagedActivityResultLauncher<Intent, Unit>)
                    impl.updateRememberedValue(action)
                    positiveValue = action
                }
                val onPositive = positiveValue as Function0<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(493754584)
                // The switch action captures only the two dialog flags.
                val negativeChanged = (showDialogBits == 4) or ((fullDirty and 0x70) == 32)
                var negativeValue = impl.rememberedValue()
                if (negativeChanged || negativeValue === empty) {
                    // showDialog clears first, then the second flag is set; AskQuestionScreen
                    // passes its move-to-library flag here, so the next pass composes
                    // MoveToLibraryDialog in place of this one.
                    negativeValue = { showDialog.value = false; showCompleteLaterDialog.value = true }
                    impl.updateRememberedValue(negativeValue)
                }
                val onNegative = negativeValue as Function0<*>
                impl.endReplaceGroup()
                // defaults 0 keeps negativeText as passed, so no default resource is looked up.
                ConfirmationDialog(
                    showDialog, title, text, positiveText, negativeText, onPositive, onNegative, impl,
                    showDialogBits, 0
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart reruns with all five inputs and the caller's changed bits plus bit
                // 0.
                scope.updateScope { c, _ -> CompleteLaterDialog(showDialog, showCompleteLaterDialog, launcher, context, questionId, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws a bordered, full-width column holding an edit icon at its end edge, the question
         * text, and the image when one is given.
         */
        @JvmStatic
        fun QuestionPreview(
            question: String,
            image: androidx.compose.ui.graphics.ImageBitmap?,
            onEditText: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-672461236)
            // question is compared by value, image and onEditText by identity.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(question)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(image)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onEditText)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val base = Modifier
                val background = packedWhite
                val shapes = LocalShapes
                // Background and border use the same small shape from LocalShapes, so their
                // corners match; the border is 1 dp wide.
                val boxModifier = (
                        base.background(Color(background.toULong()), impl.consume(shapes).small).fillMaxWidth(1.0F)
                    ).wrapContentHeight().border(Dp(1f), Color(AppColors.border.toULong()), impl.consume(shapes).small)
                // 16 dp is both the inner padding and the gap between the column's children.
                val spacing = 16f
                val paddedModifier = boxModifier.padding(Dp(spacing))
                val columnPolicy = callComposable(impl) { columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Start) }
                // The key hash and the local map are read before the node is emitted, so the node
                // gets the values for this position.
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = impl.materialize(paddedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // From here to endNode one layout node is emitted: it is created on first
                // insertion, otherwise reused, then its measure policy, locals, key hash and
                // modifier are set.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when inserting or when it differs from the
                // remembered one, so an unchanged node is not updated on every pass.
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                val editIcon = callComposable(impl) { painterResource(2131231097) }
                val end = Alignment.End
                // HorizontalAlignElement with End places the icon at the column's end edge; the
                // click handler is added to this element.
                val alignElement = HorizontalAlignElement(end)
                impl.startReplaceGroup(276503072)
                // onEdit is rebuilt only when onEditText's slot holds 4.
                val editChanged = (dirty and 0x380) == 256
                var editValue = impl.rememberedValue()
                if (editChanged || editValue === Composer.Empty) {
                    // onEditText is wrapped in a new lambda rather than passed directly; the
                    // wrapper is kept until the slot holds 4.
                    editValue = { onEditText.invoke() }
                    impl.updateRememberedValue(editValue)
                }
                val onEdit = editValue as Function0<*>
                impl.endReplaceGroup()
                // The icon has a null content description.
                callComposable(impl) { Image(
                    editIcon, null, alignElement.clickable(onClick = onEdit as () -> Unit)
                ) }
                // The text style comes from the current theme's typography.
                val bodyStyle = impl.consume(LocalTypography).bodyMedium
                // dirty and 0xe passes question's slot on unchanged, because question is also the
                // first argument here.
                ComposeJ.Text(
                    question, null, packedBlack, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, impl, dirty and 0xe or 0x180, 0, 65530
                )
                // The replace group lets the image appear or disappear without shifting slots that
                // belong to other parts of the node.
                impl.startReplaceGroup(276509951)
                // Without an image, only the edit icon and the text are shown. dirty shr 3 and 0xe
                // moves image's slot down to the first slot.
                if (image != null) {
                    callComposable(impl) { Image(image, null) }
                }
                impl.endReplaceGroup()
                // Closes the node opened by startReusableNode; it must come before
                // endRestartGroup.
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> QuestionPreview(question, image, onEditText, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the selected school's name in a tappable field and a school bottom sheet, using
         * the school suggestions, school query and selected school flows from
         * AutocompleteViewModel. Unlike CourseSelector, the sheet opens without any earlier
         * selection.
         */
        @JvmStatic
        fun SchoolSelector(
            autocompleteViewModel: AutocompleteViewModel,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-764655930)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(autocompleteViewModel) else impl.changedInstance(autocompleteViewModel)) 4 else 2) or
                    changed
            } else {
                changed
            }
            // Same single-slot skip test as CourseSelector.
            if ((dirty and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                var scopeValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
                var label: String? = null
                val sheetState = callComposable(impl) { androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true) }
                val suggestions = callComposable(impl) { autocompleteViewModel.schoolSuggestionsList.collectAsState() }
                val query = callComposable(impl) { autocompleteViewModel.schoolQuery.collectAsState() }
                val selectedSchool = callComposable(impl) { autocompleteViewModel.selectedSchool.collectAsState() }
                val base = Modifier
                impl.startReplaceGroup(-468358440)
                // The open action captures only the scope and sheet state, so there is no
                // selection flag to track.
                val openChanged = impl.changedInstance(coroutineScope) or impl.changed(sheetState)
                var openValue = impl.rememberedValue()
                if (openChanged || openValue === empty) {
                    // Each click launches show in the remembered scope.
                    openValue = { coroutineScope.launch { sheetState.show() } }
                    impl.updateRememberedValue(openValue)
                }
                val onOpen = openValue as Function0<*>
                impl.endReplaceGroup()
                val fieldModifier = base.clickable(onClick = onOpen as () -> Unit)
                val school = selectedSchool.value as School?
                if (school != null) {
                    label = school.name
                }
                // With no school selected, the field shows an empty string.
                val displayText = label ?: ""
                callComposable(impl) { SelectionTextView(
                    fieldModifier, displayText, stringResource(2131952737)
                ) }
                val suggestionList = suggestions.value as androidx.compose.runtime.snapshots.SnapshotStateList<*>?
                val queryText = query.value as String?
                val currentSchool = selectedSchool.value as School?
                impl.startReplaceGroup(-468345926)
                val modelBits = dirty and 0xe
                val modelChanged = modelBits == 4 || (dirty and 8) != 0 && impl.changedInstance(autocompleteViewModel)
                val selectChanged = impl.changedInstance(coroutineScope) or modelChanged or impl.changed(sheetState)
                var selectValue = impl.rememberedValue()
                if (selectChanged || selectValue === empty) {
                    // HomeSuggestionHandler gets 1 here.
                    selectValue = HomeSuggestionHandler(coroutineScope, autocompleteViewModel, sheetState, 1)
                    impl.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-468338446)
                val queryChanged = modelBits == 4 || (dirty and 8) != 0 && impl.changedInstance(autocompleteViewModel)
                var queryValue = impl.rememberedValue()
                if (queryChanged || queryValue === empty) {
                    queryValue = SchoolSearchLambda(autocompleteViewModel, 1)
                    impl.updateRememberedValue(queryValue)
                }
                val onQueryChange = queryValue as Function1<*, *>
                // Ends the query group and opens the dismiss group in one expression, as in
                // CourseSelector.
                var dismissValue = impl.run { endReplaceGroup(); startReplaceGroup(-468331277); rememberedValue() }
                if (dismissValue === empty) {
                    dismissValue = { }
                    impl.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                impl.endReplaceGroup()
                // The select callback is typed to take a nullable School, unlike the course and
                // subject selectors.
                callComposable(impl) { SchoolSuggestionsBottomSheet(
                    suggestionList as List<School>, queryText ?: "", currentSchool, onSelect as (School?) -> Unit,
                    onQueryChange as (String) -> Unit, sheetState, onDismiss as () -> Unit
                ) }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SchoolSelector(autocompleteViewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * The factory is built once. The update lambda is rebuilt only when content's slot holds
         * 4, that is (dirty and 0x70) == 32.
         */
        @JvmStatic
        fun AndroidViewContainer(
            modifier: androidx.compose.ui.Modifier,
            content: androidx.compose.runtime.internal.ComposableLambda,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(427854957)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
            }
            // 0x13 against 18 checks bit 0 and both slots.
            if ((dirty and 0x13) == 18 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(-1126972874)
                var factoryValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (factoryValue === empty) {
                    // Each ComposeView is created with the context that AndroidView passes to the
                    // factory.
                    factoryValue = { ctx: Context -> ComposeView(ctx) }
                    impl.updateRememberedValue(factoryValue)
                }
                val factory = factoryValue as Function1<*, *>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-1126967918)
                val contentChanged = (dirty and 0x70) == 32
                var updateValue = impl.rememberedValue()
                if (contentChanged || updateValue === empty) {
                    // setContent runs on each update call and rebinds content to the same view;
                    // content is called with changed 0, so it compares its own inputs.
                    updateValue = { view: View -> (view as ComposeView).setContent { content(currentComposer, 0) } }
                    impl.updateRememberedValue(updateValue)
                }
                val update = updateValue as Function1<*, *>
                impl.endReplaceGroup()
                // dirty shl 3 and 0x70 moves modifier's slot up to the second slot, its position
                // in this call. The 6 presets the factory slot.
                callComposable(impl) { androidx.compose.ui.viewinterop.AndroidView(factory as (Context) -> View, modifier, update as (View) -> Unit) }
            }
            // The restart lambda reruns with the same modifier and content.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> AndroidViewContainer(modifier, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the selected subject's name in a tappable field and a subject bottom sheet. It
         * reads the selected subject and subject list flows from AutocompleteViewModel, and
         * opening needs no earlier selection.
         */
        @JvmStatic
        fun SubjectSelector(
            autocompleteViewModel: AutocompleteViewModel,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-1745759262)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(autocompleteViewModel) else impl.changedInstance(autocompleteViewModel)) 4 else 2) or
                    changed
            } else {
                changed
            }
            // Same single-slot skip test as the other two selectors.
            if ((dirty and 3) == 2 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                var scopeValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, impl)
                    impl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
                var label: String? = null
                val sheetState = callComposable(impl) { androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true) }
                val selectedSubject = callComposable(impl) { autocompleteViewModel.selectedSubject.collectAsState() }
                val subjects = callComposable(impl) { autocompleteViewModel.subjects.collectAsState() }
                val base = Modifier
                impl.startReplaceGroup(-1646043707)
                // The open action captures only the scope and sheet state.
                val openChanged = impl.changedInstance(coroutineScope) or impl.changed(sheetState)
                var openValue = impl.rememberedValue()
                if (openChanged || openValue === empty) {
                    openValue = { coroutineScope.launch { sheetState.show() } }
                    impl.updateRememberedValue(openValue)
                }
                val onOpen = openValue as Function0<*>
                impl.endReplaceGroup()
                val fieldModifier = base.clickable(onClick = onOpen as () -> Unit)
                val subject = selectedSubject.value as Subject?
                if (subject != null) {
                    label = subject.name
                }
                val displayText = label ?: ""
                // showBottomSpacer false is set only for this field; the other two selectors do
                // not pass it.
                callComposable(impl) { SelectionTextView(
                    fieldModifier, displayText, stringResource(2131952828), showBottomSpacer = false
                ) }
                val subjectList = subjects.value as androidx.compose.runtime.snapshots.SnapshotStateList<*>?
                val currentSubject = selectedSubject.value as Subject?
                impl.startReplaceGroup(-1646029023)
                // All three captured inputs are tested in one expression: the view model slot, the
                // scope instance and the sheet state.
                val selectChanged =
                    ((dirty and 0xe) == 4 || (dirty and 8) != 0 && impl.changedInstance(autocompleteViewModel)) or
                        impl.changedInstance(coroutineScope) or impl.changed(sheetState)
                var selectValue = impl.rememberedValue()
                if (selectChanged || selectValue === empty) {
                    // HomeSuggestionHandler gets 0 here.
                    selectValue = HomeSuggestionHandler(coroutineScope, autocompleteViewModel, sheetState, 0)
                    impl.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Function1<*, *>
                impl.endReplaceGroup()
                // SubjectBottomSheet takes the sheet state first and gets no query or dismiss
                // callback.
                callComposable(impl) { SubjectBottomSheet(sheetState, subjectList as List<Subject>, currentSubject, onSelect as (Subject) -> Unit) }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SubjectSelector(autocompleteViewModel, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Hosts the question form with five result launchers and six dialogs, each dialog composed
         * only while its flag holds true.
         */
        @JvmStatic
        fun AskQuestionScreen(
            question: String,
            questionDetails: String?,
            onBackPressed: Function0<*>,
            showSuccessScreen: (String?) -> Unit,
            moveToLibrary: Function0<*>,
            onClose: Function0<*>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-1083683549)
            // Slots are question at 6, questionDetails at 0x30, onBackPressed at 0x180,
            // showSuccessScreen at 0xc00, moveToLibrary at 0x6000 and onClose at 0x30000.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(question)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(questionDetails)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(onBackPressed)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(showSuccessScreen)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(moveToLibrary)) 16384 else 8192)
            }
            // closeDefault is non-zero only when bit 0x20 of defaults is set.
            val closeDefault = defaults and 0x20
            var onCloseAction = onClose
            // With defaults bit 0x20, the caller's onClose is ignored. Its slot is forced to
            // 0x30000 without a compare, and a no-op action is used in its place.
            if (closeDefault != 0) {
                // 0x30000 sets bit 16, the bit the skip test reads for this slot, and 74898 has
                // that bit set too, so a defaulted onClose never blocks skipping.
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClose)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the low bits of the six slots; 74898 = 0x12492.
            if ((dirty and 0x12493) == 74898 && impl.skipping) {
                // On the skip path the no-op close is not resolved, but defaults still carries
                // 0x20, so a rerun resolves it again.
                impl.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                if (closeDefault != 0) {
                    // The no-op close action is created once in its own replace group, so the same
                    // instance is passed on each pass.
                    impl.startReplaceGroup(1569784140)
                    var closeValue = impl.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = { }
                        impl.updateRememberedValue(closeValue)
                    }
                    onCloseAction = closeValue as Function0<*>
                    impl.endReplaceGroup()
                }
                // Two view models are used: TutorQuestionViewModel for question data and wait
                // time, and AutocompleteViewModel for the form's validity flow.
                val questionModel = callComposable(impl) { hiltViewModel<TutorQuestionViewModel>() }
                val questionViewModel = questionModel as TutorQuestionViewModel
                val searchModel = callComposable(impl) { hiltViewModel<AutocompleteViewModel>() }
                val searchViewModel = searchModel as AutocompleteViewModel
                val context = impl.consume(LocalContext) as Context
                // The collected state is later cast to MutableState<Boolean> for
                // TutorQuestionContent.
                val questionState = callComposable(impl) { searchViewModel.isInformationValid.collectAsState() }
                // Each flag has its own replace group; the run blocks below end one group and
                // start the next in a single expression, so the start and end calls stay paired.
                impl.startReplaceGroup(1569794264)
                // Seven boolean flags, each created from mutableStateOf(false) only when its slot is empty.
                // They decide which dialogs are composed below.
                var idPromptValue = impl.rememberedValue()
                if (idPromptValue === empty) {
                    idPromptValue = mutableStateOf(false)
                    impl.updateRememberedValue(idPromptValue)
                }
                // Gates QuestionIdPromptDialog.
                val showQuestionIdPrompt = idPromptValue as androidx.compose.runtime.MutableState<Any?>
                var upgradeValue = impl.run { endReplaceGroup(); startReplaceGroup(1569797112); rememberedValue() }
                if (upgradeValue === empty) {
                    upgradeValue = mutableStateOf(false)
                    impl.updateRememberedValue(upgradeValue)
                }
                // Gates UpgradePromptDialog; the upgrade result handler sets it again on any
                // result other than RESULT_OK.
                val showUpgradePrompt = upgradeValue as androidx.compose.runtime.MutableState<Any?>
                var purchaseValue = impl.run { endReplaceGroup(); startReplaceGroup(1569799736); rememberedValue() }
                if (purchaseValue === empty) {
                    purchaseValue = mutableStateOf(false)
                    impl.updateRememberedValue(purchaseValue)
                }
                // Gates PurchasePromptDialog; the purchase result handler sets it again on any
                // result other than RESULT_OK.
                val showPurchasePrompt = purchaseValue as androidx.compose.runtime.MutableState<Any?>
                var subscriptionValue = impl.run { endReplaceGroup(); startReplaceGroup(1569802360); rememberedValue() }
                if (subscriptionValue === empty) {
                    subscriptionValue = mutableStateOf(false)
                    impl.updateRememberedValue(subscriptionValue)
                }
                // Gates SubscriptionRequiredDialog and is passed, with the view model, to the
                // subscription result handler.
                val showSubscriptionDialog = subscriptionValue as androidx.compose.runtime.MutableState<Any?>
                var submittedValue = impl.run { endReplaceGroup(); startReplaceGroup(1569804984); rememberedValue() }
                if (submittedValue === empty) {
                    submittedValue = mutableStateOf(false)
                    impl.updateRememberedValue(submittedValue)
                }
                // Set by the purchase and upgrade handlers on RESULT_OK; while it holds true, each
                // pass calls showSuccessScreen.
                val submitted = submittedValue as androidx.compose.runtime.MutableState<Any?>
                var completeLaterValue = impl.run { endReplaceGroup(); startReplaceGroup(1569807736); rememberedValue() }
                if (completeLaterValue === empty) {
                    completeLaterValue = mutableStateOf(false)
                    impl.updateRememberedValue(completeLaterValue)
                }
                // Gates CompleteLaterDialog and is also handed to TutorQuestionContent.
                val showCompleteLater = completeLaterValue as androidx.compose.runtime.MutableState<Any?>
                var moveToLibraryValue = impl.run { endReplaceGroup(); startReplaceGroup(1569810712); rememberedValue() }
                if (moveToLibraryValue === empty) {
                    moveToLibraryValue = mutableStateOf(false)
                    impl.updateRememberedValue(moveToLibraryValue)
                }
                // Raised by CompleteLaterDialog's negative button and gates MoveToLibraryDialog.
                val showMoveToLibrary = moveToLibraryValue as androidx.compose.runtime.MutableState<Any?>
                // Closes the last flag group.
                impl.endReplaceGroup()

                // Each of the five flows gets its own StartForResultContract and launcher,
                // obtained before the dialog that uses it. AskQuestionContent receives all five
                // launchers.
                val subscriptionContract = ActivityResultContracts.StartActivityForResult()
                impl.startReplaceGroup(1569816883)
                // The handler captures the view model, so only a new view model instance rebuilds
                // it.
                val subscriptionChanged = impl.changedInstance(questionViewModel)
                var subscriptionResultValue = impl.rememberedValue()
                if (subscriptionChanged || subscriptionResultValue === empty) {
                    // ActivityResultHandler gets 0 with the subscription flag; the id flow builds
                    // the same class with 1.
                    subscriptionResultValue = ActivityResultHandler(questionViewModel, showSubscriptionDialog as androidx.compose.runtime.MutableState<Boolean>, 0)
                    impl.updateRememberedValue(subscriptionResultValue)
                }
                val onSubscriptionResult = subscriptionResultValue as Function1<*, *>
                impl.endReplaceGroup()
                // The launcher persists across passes; this pass's contract and handler are passed
                // to it.
                val subscriptionLauncher =
                    callComposable(impl) { androidx.activity.compose.rememberLauncherForActivityResult(subscriptionContract as ActivityResultContract<Any?, Any?>, onSubscriptionResult as (Any?) -> Unit) }
                impl.startReplaceGroup(1569836323)
                // Each dialog sits in its own replace group, so toggling one flag leaves the slots
                // of the later dialogs in place.
                if (showSubscriptionDialog.value as Boolean) {
                    // 70 is 0x46: the showDialog slot preset to 6, plus the 0x40 flag that makes
                    // the launcher slot come from impl.i.
                    SubscriptionRequiredDialog(showSubscriptionDialog, subscriptionLauncher, impl, 70)
                }
                impl.endReplaceGroup()

                val idContract = ActivityResultContracts.StartActivityForResult()
                impl.startReplaceGroup(1569846068)
                val idChanged = impl.changedInstance(questionViewModel)
                var idResultValue = impl.rememberedValue()
                if (idChanged || idResultValue === empty) {
                    // Built with the id prompt flag and 1.
                    idResultValue = ActivityResultHandler(questionViewModel, showQuestionIdPrompt as androidx.compose.runtime.MutableState<Boolean>, 1)
                    impl.updateRememberedValue(idResultValue)
                }
                val onIdResult = idResultValue as Function1<*, *>
                impl.endReplaceGroup()
                // The id launcher is passed both to QuestionIdPromptDialog and to
                // TutorQuestionContent.
                val idLauncher = callComposable(impl) { androidx.activity.compose.rememberLauncherForActivityResult(idContract as ActivityResultContract<Any?, Any?>, onIdResult as (Any?) -> Unit) }
                impl.startReplaceGroup(1569866559)
                if (showQuestionIdPrompt.value as Boolean) {
                    // dirty shr 6 and 0x380 moves moveToLibrary's slot (0xe000) into the callee's
                    // third slot: a 4 there (16384) becomes 256, which is what the callee tests
                    // for. 0x46 presets the showDialog slot to 6 and sets the 0x40 launcher flag.
                    QuestionIdPromptDialog(
                        showQuestionIdPrompt, idLauncher, moveToLibrary, impl, dirty shr 6 and 0x380 or 0x46
                    )
                }
                impl.endReplaceGroup()

                val purchaseContract = ActivityResultContracts.StartActivityForResult()
                impl.startReplaceGroup(1569875503)
                var purchaseResultValue = impl.rememberedValue()
                // These result handlers take no input that can change, so they are built only when
                // the slot is empty.
                if (purchaseResultValue === empty) {
                    // RESULT_OK marks the question submitted; any other code, such as a cancelled
                    // return, raises the purchase prompt again.
                    purchaseResultValue = { result: androidx.activity.result.ActivityResult -> if (result.resultCode == android.app.Activity.RESULT_OK) submitted.value = true else showPurchasePrompt.value = true }
                    impl.updateRememberedValue(purchaseResultValue)
                }
                val onPurchaseResult = purchaseResultValue as Function1<*, *>
                impl.endReplaceGroup()
                val purchaseLauncher = callComposable(impl) { androidx.activity.compose.rememberLauncherForActivityResult(purchaseContract as ActivityResultContract<Any?, Any?>, onPurchaseResult as (Any?) -> Unit) }
                impl.startReplaceGroup(1569881935)
                if (showPurchasePrompt.value as Boolean) {
                    // Same changed bits as QuestionIdPromptDialog above: moveToLibrary's slot
                    // shifted into the third slot, showDialog preset to 6 and the 0x40 launcher
                    // flag set.
                    PurchasePromptDialog(
                        showPurchasePrompt, purchaseLauncher, moveToLibrary, impl, dirty shr 6 and 0x380 or 0x46
                    )
                }
                impl.endReplaceGroup()

                val upgradeContract = ActivityResultContracts.StartActivityForResult()
                impl.startReplaceGroup(1569890550)
                var upgradeResultValue = impl.rememberedValue()
                if (upgradeResultValue === empty) {
                    // Same rule as the purchase handler, but a non-OK code raises the upgrade
                    // prompt.
                    upgradeResultValue = { result: androidx.activity.result.ActivityResult -> if (result.resultCode == android.app.Activity.RESULT_OK) submitted.value = true else showUpgradePrompt.value = true }
                    impl.updateRememberedValue(upgradeResultValue)
                }
                val onUpgradeResult = upgradeResultValue as Function1<*, *>
                impl.endReplaceGroup()
                val upgradeLauncher = callComposable(impl) { androidx.activity.compose.rememberLauncherForActivityResult(upgradeContract as ActivityResultContract<Any?, Any?>, onUpgradeResult as (Any?) -> Unit) }
                impl.startReplaceGroup(1569897219)
                if (showUpgradePrompt.value as Boolean) {
                    // Same changed bits as the two prompts above.
                    UpgradePromptDialog(
                        showUpgradePrompt, upgradeLauncher, moveToLibrary, impl, dirty shr 6 and 0x380 or 0x46
                    )
                }
                impl.endReplaceGroup()

                val completeLaterContract = ActivityResultContracts.StartActivityForResult()
                impl.startReplaceGroup(1569906181)
                // (0xe000 and dirty) == 16384 means the moveToLibrary slot holds 4. The callback
                // captures moveToLibrary along with the view model and context.
                val completeLaterChanged =
                    impl.changedInstance(questionViewModel) or impl.changedInstance(context) or ((0xe000 and dirty) == 16384)
                var completeLaterResultValue = impl.rememberedValue()
                if (completeLaterChanged || completeLaterResultValue === empty) {
                    // Every result code takes this path, whatever its value: the workflow state is
                    // refreshed, then openQuestionsLibrary runs moveToLibrary and opens the
                    // library activity.
                    completeLaterResultValue = { _: androidx.activity.result.ActivityResult -> questionViewModel.refreshQuestionWorkFlowState(); openQuestionsLibrary(context, moveToLibrary) }
                    impl.updateRememberedValue(completeLaterResultValue)
                }
                val onCompleteLaterResult = completeLaterResultValue as Function1<*, *>
                impl.endReplaceGroup()
                val completeLaterLauncher =
                    callComposable(impl) { androidx.activity.compose.rememberLauncherForActivityResult(completeLaterContract as ActivityResultContract<Any?, Any?>, onCompleteLaterResult as (Any?) -> Unit) }
                impl.startReplaceGroup(1569912531)
                // Read once so the flag is tested a single time in this pass.
                val showLater = showCompleteLater.value as Boolean
                // estimate is assigned only inside the wait-time block below.
                var estimate: String? = null
                if (showLater) {
                    val questionData = questionViewModel.latestAskedTutorQuestionData
                    val questionId: Long? = questionData?.tag
                    // Both a missing question and a null tag leave the dialog out.
                    if (questionId != null) {
                        // 566 = 0x200 + 0x30 + 6: both flag slots are preset to 6 and the 0x200
                        // flag is set for the launcher. The context and questionId slots stay
                        // zero, so the callee compares them. With a null id nothing is shown, even
                        // though showCompleteLater stays true.
                        CompleteLaterDialog(
                            showCompleteLater, showMoveToLibrary, completeLaterLauncher, context, questionId, impl,
                            566
                        )
                    }
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(1569924114)
                // The replace group keeps this dialog's slots apart from the flags and launchers
                // above.
                if (showMoveToLibrary.value as Boolean) {
                    // dirty shr 9 and 0x70 moves moveToLibrary's slot (0xe000) into the callee's
                    // second slot, so 16384 becomes 32. The 6 presets showDialog.
                    MoveToLibraryDialog(dirty shr 9 and 0x70 or 6, impl, showMoveToLibrary, moveToLibrary)
                }
                impl.endReplaceGroup()
                // questionWaitTime is collected as state, so a new value recomposes the screen and
                // reruns the check below.
                val minutesState = callComposable(impl) { questionViewModel.questionWaitTime.collectAsState() }
                // Format the estimate once as "d days h hours m minutes".
                if ((minutesState.value as Number).toLong() != -1L && questionViewModel.formattedQuestionWaitTime == null) {
                    // -1 skips formatting. A stored estimatedTimeText also skips it, so the text
                    // is built at most once per view model. A value of 0, or any negative other
                    // than -1, leaves estimate null and writes null back, so this check passes
                    // again on the next pass.
                    var minutes = (minutesState.value as Number).toLong()
                    if (minutes > 0L) {
                        val builder = StringBuilder()
                        // 1440 is the number of minutes in a day.
                        val days = minutes / 1440L
                        if (days > 0L) {
                            // Worked example: 3000 minutes gives days = 2, and 3000 % (1440 * 2) =
                            // 120, so hours = 2 and remainingMinutes = 0; the day and hour parts
                            // are appended and the minute part is not. Since days is the floor of
                            // minutes / 1440, taking the remainder by 1440 * days always leaves
                            // the same value as minutes % 1440.
                            minutes %= 1440L * days
                        }
                        // Another example: 90 minutes gives days 0, hours 1 and remainingMinutes
                        // 30, so the hour part uses the singular resource and the minute part the
                        // plural one.
                        val hours = minutes / 60L
                        val remainingMinutes = minutes % 60L
                        // Each part is added only when it is above zero, so 120 minutes gives only
                        // "2" and the plural hours resource, with no minute part.
                        if (days > 0L) {
                            builder.append(days)
                            builder.append(" ")
                            builder.append(
                                if (days == 1L) context.getString(2131952024) else context.getString(2131952025)
                            )
                            builder.append(" ")
                        }
                        if (hours > 0L) {
                            builder.append(hours)
                            builder.append(" ")
                            builder.append(
                                if (hours == 1L) context.getString(2131952233) else context.getString(2131952234)
                            )
                            builder.append(" ")
                        }
                        if (remainingMinutes > 0L) {
                            builder.append(remainingMinutes)
                            builder.append(" ")
                            builder.append(
                                if (remainingMinutes == 1L) context.getString(2131952410)
                                else context.getString(2131952411)
                            )
                            builder.append(" ")
                        }
                        // Each appended part ends with a space, so a non-empty estimate always has
                        // a trailing space. For example, 61 minutes gives hours = 1 and
                        // remainingMinutes = 1, and the singular resource is used for both.
                        estimate = builder.toString()
                    }
                    questionViewModel.formattedQuestionWaitTime = estimate
                }
                // This runs on every pass while submitted is true, not only on the pass where it
                // turns true. It hands over whatever estimatedTimeText holds at that moment, which
                // may be null.
                if (submitted.value as Boolean) {
                    // showSuccessScreen is called during composition, so it runs on every pass
                    // while submitted stays true.
                    showSuccessScreen.invoke(questionViewModel.formattedQuestionWaitTime)
                }
                // The back button in the top bar calls onBackPressed. TutorQuestionContent builds
                // a content function from the view models, all five launchers and the flags, which
                // is then applied to the scaffold padding.
                callComposable(impl) { Scaffold(
                    topBar = { WhiteCenterAlignedTopBarWithBackIcon(onBackButtonPressed = onBackPressed as () -> Unit) },
                    content = { padding -> TutorQuestionContent(
                            questionViewModel, subscriptionLauncher, context, purchaseLauncher, idLauncher,
                            upgradeLauncher, submitted as androidx.compose.runtime.MutableState<Boolean>, showCompleteLater as androidx.compose.runtime.MutableState<Boolean>, searchViewModel, question,
                            questionDetails, onCloseAction as () -> Unit, questionState as androidx.compose.runtime.MutableState<Boolean>
                        )(padding) }
                ) }
            }
            // Closes the restart group opened at the top of the screen.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // onCloseAction holds the resolved value, so with bit 0x20 the restart carries the
                // default action along with defaults.
                scope.updateScope { c, _ -> AskQuestionScreen(question, questionDetails, onBackPressed, showSuccessScreen, moveToLibrary, onCloseAction, c, updateChangedFlags(changed or 1), defaults) }
            }
        }

    }
}
