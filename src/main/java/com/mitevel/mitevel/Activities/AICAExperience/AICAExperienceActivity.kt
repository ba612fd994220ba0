/*
 * Hosts a chat and search screen whose work lives in a SearchViewModel. onCreate reads the intent
 * extras and, only when the view model has no chatJob yet, seeds its message list and starts
 * either an image question or a text search. It then registers a back callback and sets the
 * Compose content. ScreenContent runs during composition: it gets view models, keeps callbacks and
 * a coroutine scope in the composer's remembered slots, rebuilds each one only when one of its
 * inputs changes, starts two LaunchedEffect blocks and renders one of three branches chosen by
 * uiState. Each startReplaceGroup is closed by a matching endReplaceGroup, and every path ends at
 * endRestartGroup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.Activities.AICAExperience





import com.mitevel.mitevel.ui.compose.packedWhite
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.mitevel.mitevel.ui.aica.navigation.AICANavGraph
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.activity.compose.setContent
import androidx.activity.compose.BackHandler
import androidx.lifecycle.ViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.callbacks.BackPressCallback
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAAttachmentType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ui.search.observeAicaInteractions
import com.mitevel.mitevel.ui.search.SearchResultsCollector
import com.mitevel.mitevel.ui.search.AiAnswerExplanationCollection
import com.mitevel.mitevel.ui.search.collectSearchState
import com.mitevel.mitevel.ui.search.SearchUiAction
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.askQuestionCoroutine
import com.mitevel.falcon.search.SearchService
import com.mitevel.mitevel.ui.aica.LoadingScreenForSearchOrAICAExp
import dagger.hilt.android.AndroidEntryPoint
import com.mitevel.mitevel.Activities.Core.ActivityEventHandler
import app.prilevio.ui2.ContentLambda
import app.prilevio.ui2.NavHostHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.mitevel.mitevel.Utils.setStatusBarColor

@AndroidEntryPoint
class AICAExperienceActivity : BaseActivity() {

    /**
     * Created lazily on first read, which happens in onCreate, and kept in the activity's
     * ViewModelStore across configuration changes, so chatJob and the message list outlive a
     * rotation.
     */
    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * flag, text and secondaryText are the very same objects as their mutable counterparts, not
     * read-only views, so a write through either name is seen through both.
     */
    val mutableFlag = MutableLiveData(false)
    val flag = mutableFlag
    val mutableText = kotlinx.coroutines.flow.MutableStateFlow("")
    val text = mutableText
    val mutableSecondaryText = kotlinx.coroutines.flow.MutableStateFlow("")
    val secondaryText = mutableSecondaryText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // packedWhite is read as a packed Compose color value and turned into an ARGB int for the
        // status bar.
        setStatusBarColor(Color(packedWhite.toULong()).toArgb())
        screenName = "AICAExperience screen"
        val url = intent.getStringExtra("attachment")
        val searchQuery = intent.getStringExtra("query") ?: ""
        val attachmentType = intent.getStringExtra("mode") ?: ""
        // A missing extra reads as false.
        val generateTitleByAI = intent.getBooleanExtra("is_title_generated_by_ai", false)
        val aicaViewModel = searchViewModel
        // Called on every onCreate, including after a rotation, before the chatJob check.
        aicaViewModel.refreshUserInfo()
        // Runs only while the view model has no chat job, so a rotation, which keeps the view model, starts nothing again.
        // A null attachment and an empty one both take the text path. Only the text path reads the
        // "mode" extra; a missing "query" or "mode" arrives as "".
        if (aicaViewModel.chatJob == null && !url.isNullOrEmpty()) {
            // An image was attached: ask about it in a new chat thread.
            val attachment = AICAAttachment(AICAAttachmentType.IMAGE, url)
            // The chat observer is launched and these fields are filled before the first message
            // is built and sent.
            aicaViewModel.origin = "AICA"
            aicaViewModel.isTitleGeneratedByAI = generateTitleByAI
            aicaViewModel.chatJob =
                aicaViewModel.viewModelScope.launch { aicaViewModel.observeAicaInteractions() }
            aicaViewModel.pendingAttachment = attachment
            val result = aicaViewModel.populateMessages(searchQuery, attachment)
            // messageIndex is the slot of the message just appended, or -1 when add reports no
            // change; with two messages already present, the new one lands at index 2.
            val messageIndex = Ref.IntRef()
            messageIndex.element = -1
            val messages = aicaViewModel.messages
            if (messages.value.add(result)) {
                messageIndex.element = messages.value.size - 1
            }
            // The question is sent only after the message is in the list, so the index points at
            // an existing entry unless it is -1.
            askQuestionCoroutine(aicaViewModel, searchQuery, attachment, generateTitleByAI, messageIndex.element)
        } else if (aicaViewModel.chatJob == null) {
            // Plain text query: start a search with an empty placeholder thread.
            aicaViewModel.setQuery(searchQuery)
            aicaViewModel.origin = "AICA"
            // submitSearch runs before the placeholder is added and before the collectors below
            // start.
            aicaViewModel.submitSearch(attachmentType)
            val messages = aicaViewModel.messages.value
            // The placeholder has id -1 and parent thread 0, and inserting it at index 0 puts it
            // ahead of any messages already in the list.
            val result = AICAMessageResult(-1L)
            result.parentThreadId = 0L
            messages.add(0, result)
            // searchJob is set only on this path; the image path sets chatJob alone. The search's
            // answer card or AI answer is carried into the placeholder.
            aicaViewModel.searchJob =
                aicaViewModel.viewModelScope.launch {
                    // The two inner launches run alongside SearchResultsCollector in the outer
                    // body; as children of searchJob, all three are cancelled when searchJob is
                    // cancelled.
                    launch { aicaViewModel.collectSearchState() }
                    launch { AiAnswerExplanationCollection(aicaViewModel).collect() }
                    SearchResultsCollector(aicaViewModel)()
                }
            // Both paths end with chatJob set, which is what makes a later onCreate on the same
            // view model skip this setup.
            aicaViewModel.chatJob =
                aicaViewModel.viewModelScope.launch { aicaViewModel.observeAicaInteractions() }
        }
        // Registered with this activity as lifecycle owner, so it is removed on destroy; callbacks
        // added later, such as the BackHandler in the submit branch, take precedence while
        // enabled.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 13))
        val content = ContentLambda(this, 1)
        // ContentLambda is wrapped as a restartable composable lambda and cast to the composable
        // function type that setContent expects; the content is set after the view model setup
        // above.
        setContent(content = composableLambdaInstance(-1893726234, true, content) as @androidx.compose.runtime.Composable () -> Unit)
    }

    /**
     * Resets the current chat session and then performs the default back navigation.
     */
    fun handleBackPressed() {
        // The chat is reset before the dispatcher runs, so any back callback it triggers sees the
        // cleared state.
        searchViewModel.resetChat()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Screen content: wires the view models, activity launchers and effects together and
     * renders the section that matches the current UI state.
     */
    @Suppress("UNCHECKED_CAST")
    fun ScreenContent(
        viewModelStoreOwner: ViewModelStoreOwner,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        // Opens the restartable group that endRestartGroup closes at the end of this method; both
        // the skip path and the compute path reach that call.
        composerImpl.startRestartGroup(321253076)
        val bitMask1: Int
        // Mask 6 holds the viewModelStoreOwner bits of changed. When the caller left them 0, they
        // become 4 if composerImpl.changedInstance(viewModelStoreOwner) is true and 2 otherwise. For example,
        // changed = 0 with i false gives bitMask1 = 2.
        if ((changed and 6) == 0) {
            bitMask1 = (if (composerImpl.changedInstance(viewModelStoreOwner)) 4 else 2) or changed
        } else {
            bitMask1 = changed
        }
        val bitMask2: Int
        if ((changed and 48) == 0) {
            // Bits 48 hold the state for this activity: 32 when the instance changed and 16
            // otherwise, next to bits 6 for viewModelStoreOwner.
            bitMask2 = bitMask1 or (if (composerImpl.changedInstance(this)) 32 else 16)
        } else {
            bitMask2 = bitMask1
        }
        // (bitMask2 and 19) == 18 holds only when bits 2 and 16 are set and bit 1 is clear. For
        // example, 2 or 16 = 18 and 18 and 19 = 18. Only then can composerImpl.skipping make the whole
        // body below be skipped through skipToGroupEnd().
        if ((bitMask2 and 19) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Both view models come from Hilt through the current ViewModelStoreOwner.
            val abTestViewModel = callComposable(composerImpl) { hiltViewModel<ABTestViewModel>() }

            val searchViewModel = callComposable(composerImpl) { hiltViewModel<SearchViewModel>() }

            val uiState = callComposable(composerImpl) { searchViewModel.uiState.collectAsState() }
            // chatFlow is collected with null as its first value, so no action is seen before the
            // flow emits.
            val actionToTrigger =
                callComposable(composerImpl) { searchViewModel.chatFlow.collectAsState(null) }
            // consume reads LocalContext directly, giving the context that the navigation handlers
            // use to build intents.
            val context = composerImpl.consume(LocalContext) as Context
            val navController = callComposable(composerImpl) { rememberNavController() }

            composerImpl.startReplaceGroup(-1793492020)
            // NavHostHolder is rebuilt only when navController differs or on first composition;
            // otherwise the same remembered instance is returned.
            val navControllerChanged = composerImpl.changed(navController)
            var rememberedNavigator = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (navControllerChanged || rememberedNavigator === empty) {
                rememberedNavigator = NavHostHolder(navController)
                composerImpl.updateRememberedValue(rememberedNavigator)
            }
            val navHostController = rememberedNavigator as NavHostHolder
            composerImpl.endReplaceGroup()

            // The scope has no key: it is created once and reused on every recomposition, and
            // since it is tied to the composition, it is cancelled when this content leaves it.
            var rememberedScope = composerImpl.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                composerImpl.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope

            // Login launcher; its result is handled by the login result callback.
            val loginContract = ActivityResultContracts.StartActivityForResult()
            composerImpl.startReplaceGroup(-1793481744)
            // The non-short-circuit or runs every changed check each time, so the composer reads
            // the same number of slots on every pass; with ||, a true result would skip the later
            // checks.
            val loginChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(searchViewModel) or
                composerImpl.changedInstance(abTestViewModel) or composerImpl.changed(navHostController)
            var rememberedLoginCallback = composerImpl.rememberedValue()
            if (loginChanged || rememberedLoginCallback === empty) {
                rememberedLoginCallback =
                    { result: ActivityResult -> coroutineScope.launch { searchAicaGate(result, searchViewModel, abTestViewModel, navHostController) }; Unit }
                composerImpl.updateRememberedValue(rememberedLoginCallback)
            }
            val onLoginResult = rememberedLoginCallback as Function1<ActivityResult, Unit>
            composerImpl.endReplaceGroup()
            val loginLauncher = callComposable(composerImpl) { rememberLauncherForActivityResult(loginContract, onLoginResult) }

            // Upgrade launcher; refreshes the user once the purchase flow returns.
            val upgradeContract = ActivityResultContracts.StartActivityForResult()
            composerImpl.startReplaceGroup(-1793452427)
            val searchChanged = composerImpl.changedInstance(searchViewModel)
            var rememberedUpgradeCallback = composerImpl.rememberedValue()
            if (searchChanged || rememberedUpgradeCallback === empty) {
                // Index 0 refreshes the user only when someone is logged in and the result code is
                // RESULT_OK.
                rememberedUpgradeCallback = SearchActionHandler(searchViewModel, 0)
                composerImpl.updateRememberedValue(rememberedUpgradeCallback)
            }
            val onUpgradeResult = rememberedUpgradeCallback as Function1<ActivityResult, Unit>
            composerImpl.endReplaceGroup()
            val upgradeLauncher = callComposable(composerImpl) { rememberLauncherForActivityResult(upgradeContract, onUpgradeResult) }

            composerImpl.startReplaceGroup(-1793445499)
            val premierChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(upgradeLauncher)
            var rememberedPremierCallback = composerImpl.rememberedValue()
            if (premierChanged || rememberedPremierCallback === empty) {
                // Index 0 opens the subscription screen through upgradeLauncher, so its result
                // reaches onUpgradeResult.
                rememberedPremierCallback = NavigationActionHandler(context, upgradeLauncher, 0)
                composerImpl.updateRememberedValue(rememberedPremierCallback)
            }
            val premierCallback = rememberedPremierCallback as Function0<Unit>
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-1793433049)
            val activityChanged = composerImpl.changedInstance(this)
            var rememberedEventHandler = composerImpl.rememberedValue()
            if (activityChanged || rememberedEventHandler === empty) {
                rememberedEventHandler = ActivityEventHandler(this, 9)
                composerImpl.updateRememberedValue(rememberedEventHandler)
            }
            val onActivityEvent = rememberedEventHandler as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()

            // Runs whenever the requested action changes.
            val currentAction = actionToTrigger.value
            composerImpl.startReplaceGroup(-1793411233)
            // changed(actionToTrigger) compares the State holder, not its value, so the remembered
            // effect can stay the same across actions; it reads actionToTrigger.value only when it
            // runs.
            val actionChanged = composerImpl.changed(actionToTrigger) or composerImpl.changedInstance(searchViewModel) or
                composerImpl.changed(premierCallback)
            var rememberedActionEffect = composerImpl.rememberedValue()
            if (actionChanged || rememberedActionEffect === empty) {
                rememberedActionEffect = actionTriggerCoroutine(actionToTrigger, searchViewModel, premierCallback)
                composerImpl.updateRememberedValue(rememberedActionEffect)
            }
            val onActionTriggered = rememberedActionEffect as suspend CoroutineScope.() -> Unit
            composerImpl.endReplaceGroup()
            callComposable(composerImpl) { LaunchedEffect(currentAction, onActionTriggered) }

            composerImpl.startReplaceGroup(-1793402263)
            val abTestChanged = composerImpl.changedInstance(abTestViewModel)
            var rememberedRateLimitCheck = composerImpl.rememberedValue()
            if (abTestChanged || rememberedRateLimitCheck === empty) {
                val rateLimitEffect: suspend CoroutineScope.() -> Unit = { abTestRateLimitCheck(abTestViewModel) }
                rememberedRateLimitCheck = rateLimitEffect
                composerImpl.updateRememberedValue(rememberedRateLimitCheck)
            }
            val onRateLimitCheck = rememberedRateLimitCheck as suspend CoroutineScope.() -> Unit
            composerImpl.endReplaceGroup()
            // Keyed on Unit, this check runs once when the content enters composition; a new
            // abTestViewModel replaces the remembered lambda but does not restart the effect.
            callComposable(composerImpl) { LaunchedEffect(Unit, onRateLimitCheck) }

            // Only the dismiss, clear and submit values pick a screen; any other value renders
            // nothing.
            val screenState = uiState.value as SearchUiAction
            if (screenState == SearchUiAction.dismiss) {
                // Each branch opens its own outer replace group key, so the remembered slots of
                // one branch are never reused by another.
                composerImpl.startReplaceGroup(239339026)
                composerImpl.startReplaceGroup(-1793386856)
                val dismissChanged = composerImpl.changedInstance(this)
                var rememberedDismiss = composerImpl.rememberedValue()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = AICAExperienceDismissAction(this, 0)
                    composerImpl.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1793367118)
                val loginActionChanged = composerImpl.changedInstance(loginLauncher) or composerImpl.changedInstance(context)
                var rememberedLogin = composerImpl.rememberedValue()
                if (loginActionChanged || rememberedLogin === empty) {
                    // Index 1 opens the login screen through loginLauncher, whose result goes to
                    // onLoginResult and from there to searchAicaGate.
                    rememberedLogin = NavigationActionHandler(loginLauncher, context, 1)
                    composerImpl.updateRememberedValue(rememberedLogin)
                }
                val onLogin = rememberedLogin as Function0<Unit>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1793383267)
                val clickChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(abTestViewModel) or
                    composerImpl.changed(navHostController) or composerImpl.changed(premierCallback)
                var rememberedClick = composerImpl.rememberedValue()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = AicaExperienceClickHandler(
                        coroutineScope,
                        abTestViewModel,
                        navHostController,
                        premierCallback,
                        0
                    )
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onExaminePremier = rememberedClick as Function0<Unit>
                composerImpl.endReplaceGroup()
                // Only the dismiss state shows the navigation graph; the callbacks handed in keep
                // their identity across recompositions until an input they were built from
                // changes.
                callComposable(composerImpl) { AICANavGraph(
                    onDismiss,
                    onLogin,
                    onExaminePremier,
                    onActivityEvent,
                    viewModelStoreOwner
                ) }
                composerImpl.endReplaceGroup()
            } else if (screenState == SearchUiAction.clear) {
                composerImpl.startReplaceGroup(240517770)
                composerImpl.startReplaceGroup(-1793355144)
                val dismissChanged = composerImpl.changedInstance(this)
                var rememberedDismiss = composerImpl.rememberedValue()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = AICAExperienceDismissAction(this, 1)
                    composerImpl.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The clear state shows only the loading screen, whose dismiss action is built
                // with index 1.
                callComposable(composerImpl) { LoadingScreenForSearchOrAICAExp(onDismiss) }
                composerImpl.endReplaceGroup()
            } else if (screenState == SearchUiAction.submit) {
                composerImpl.startReplaceGroup(240671654)
                composerImpl.startReplaceGroup(-1793349096)
                val dismissChanged = composerImpl.changedInstance(this)
                var rememberedDismiss = composerImpl.rememberedValue()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = AICAExperienceDismissAction(this, 2)
                    composerImpl.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The submit state draws nothing itself; it only installs a back handler for as
                // long as this branch stays composed.
                callComposable(composerImpl) { BackHandler(onBack = onDismiss) }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(240811991)
                // The empty group keeps a group at this position for any other state.
                composerImpl.endReplaceGroup()
                System.out.println("We are here for some reason")
            }
        }
        // endRestartGroup returns null when nothing in the scope can trigger a restart; otherwise
        // the update lambda is built from this activity, the same owner and the original changed
        // value rather than bitMask2.
        val scopeUpdate = composerImpl.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(AICAExperienceComposeLambda(this, viewModelStoreOwner, changed, 0) as (Composer, Int) -> Unit)
        }
    }
}
