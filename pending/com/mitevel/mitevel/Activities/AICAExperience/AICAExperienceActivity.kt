package com.mitevel.mitevel.Activities.AICAExperience

import aica.AicaSearchSection
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Q_2
import androidx.lifecycle.p0
import androidx.lifecycle.q_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.t0_2
import app.ui.callbacks.BackPressCallback
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAAttachmentType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ui.search.ChatObserverCoroutine
import com.mitevel.mitevel.ui.search.SearchResultsCollector
import com.mitevel.mitevel.ui.search.SearchResultsCombiner
import com.mitevel.mitevel.ui.search.SearchUiAction
import com.mitevel.mitevel.ui.search.SearchUiActions
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.SendMessageCoroutine
import com.mitevel.falcon.search.SearchRepository
import com.google.android.gms.internal.measurement.a1_2
import dagger.hilt.android.AndroidEntryPoint
import handlers.ActivityEventHandler
import app.prilevio.ui2.ContentLambda
import helpers.FieldPather
import kotlin.jvm.internal.G_2
import kotlinx.coroutines.C_2
import kotlinx.coroutines.F_2
import launchers.LoginResultHandler
import utils.ActivityUtils

@AndroidEntryPoint
class AICAExperienceActivity : BaseActivity() {

    private val searchViewModel: SearchViewModel by viewModels()

    val mutableFlag = Q_2(false)
    /**
     * flag, text and secondaryText are the same objects as their mutable counterparts, so writes
     * through one are seen through the other.
     */
    val flag = mutableFlag
    val mutableText = kotlinx.coroutines.flow.k_2.b("")
    val text = mutableText
    val mutableSecondaryText = kotlinx.coroutines.flow.k_2.b("")
    val secondaryText = mutableSecondaryText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setStatusBarColor(this, y_2.F(r_2.d))
        screenName = "AICAExperience screen"
        val url = intent.getStringExtra("attachment")
        val searchQuery = intent.getStringExtra("query") ?: ""
        val attachmentType = intent.getStringExtra("mode") ?: ""
        val generateTitleByAI = intent.getBooleanExtra("is_title_generated_by_ai", false)
        val aicaViewModel = searchViewModel
        // This runs before either branch, whatever extras arrived.
        aicaViewModel.refreshUserInfo()
        // A null attachment and an empty one both take the text path. Only the text path reads the
        // "mode" extra; a missing "query" or "mode" arrives as "".
        if (!url.isNullOrEmpty()) {
            // An image was attached: ask about it in a new chat thread.
            val attachment = AICAAttachment(AICAAttachmentType.IMAGE, url)
            aicaViewModel.origin = "AICA"
            aicaViewModel.isTitleGeneratedByAI = generateTitleByAI
            aicaViewModel.chatJob =
                F_2.A(p0.e(aicaViewModel), null, null, ChatObserverCoroutine(aicaViewModel, null), 3)
            aicaViewModel.attachment = attachment
            val result = aicaViewModel.createMessage(searchQuery, attachment)
            // This stays -1 when add reports no change. Otherwise it is the new message's index;
            // for example, a size of 3 after the add gives 2.
            val messageIndex = G_2(0)
            messageIndex.element = -1
            val messages = aicaViewModel.messages
            if (messages.value.add(result)) {
                messageIndex.element = messages.value.size - 1
            }
            // The coroutine gets the same attachment stored on the view model above, and a
            // messageIndex that may still be -1.
            F_2.A(
                p0.e(aicaViewModel),
                null,
                null,
                SendMessageCoroutine(aicaViewModel, searchQuery, attachment, generateTitleByAI, messageIndex, null),
                3
            )
        } else {
            // Plain text query: start a search with an empty placeholder thread.
            aicaViewModel.query.o(searchQuery)
            aicaViewModel.origin = "AICA"
            aicaViewModel.updateSearchType(attachmentType)
            val messages = aicaViewModel.messages.value
            // This placeholder has id -1 and parent thread 0. It goes in at index 0, so it
            // precedes any messages already in the list.
            val result = AICAMessageResult(-1L)
            result.parentThreadId = 0L
            messages.add(0, result)
            // The array order is the order handed to SearchResultsCombiner; keep the two aligned
            // if either changes.
            val sources = arrayOf<kotlinx.coroutines.flow.i_2<*>>(
                SearchRepository.resultsFlow,
                aicaViewModel.accountRepository.accountFlow,
                aicaViewModel.searchInputs,
                aicaViewModel.searchOptions
            )
            val combined = kotlinx.coroutines.flow.S_2(sources, SearchResultsCombiner(aicaViewModel, null))
            // searchJob is set only on this path; the image path sets chatJob alone.
            aicaViewModel.searchJob =
                F_2.A(p0.e(aicaViewModel), null, null, SearchResultsCollector(combined, aicaViewModel, null), 3)
            aicaViewModel.chatJob =
                F_2.A(p0.e(aicaViewModel), null, null, ChatObserverCoroutine(aicaViewModel, null), 3)
        }
        // The callback is registered with this activity as lifecycle owner, so it stays tied to
        // the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 13))
        val content = ContentLambda(this, 1)
        androidx.activity.compose.i_2.a(this, androidx.compose.runtime.internal.f_2(true, -1893726234, content))
    }

    /**
     * Resets the current chat session and then performs the default back navigation.
     */
    fun handleBackPressed() {
        searchViewModel.resetChat()
        onBackPressedDispatcher.c()
    }

    /**
     * Screen content: wires the view models, activity launchers and effects together and
     * renders the section that matches the current UI state.
     */
    @Suppress("UNCHECKED_CAST")
    fun ScreenContent(
        viewModelStoreOwner: u0_2,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as t_2
        composerImpl.U(321253076)
        val bitMask1: Int
        // Mask 6 holds the viewModelStoreOwner bits of changed. When the caller left them 0, they
        // become 4 if composerImpl.i(viewModelStoreOwner) is true and 2 otherwise. For example,
        // changed = 0 with i false gives bitMask1 = 2.
        if ((changed and 6) == 0) {
            bitMask1 = (if (composerImpl.i(viewModelStoreOwner)) 4 else 2) or changed
        } else {
            bitMask1 = changed
        }
        val bitMask2: Int
        // This uses the same scheme for this activity under mask 48: 32 if i(this) is true, else
        // 16.
        if ((changed and 48) == 0) {
            bitMask2 = bitMask1 or (if (composerImpl.i(this)) 32 else 16)
        } else {
            bitMask2 = bitMask1
        }
        // (bitMask2 and 19) == 18 holds only when bits 2 and 16 are set and bit 1 is clear. For
        // example, 2 or 16 = 18 and 18 and 19 = 18. Only then can composerImpl.x() make the whole
        // body below be skipped through N().
        if ((bitMask2 and 19) == 18 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.T(1890788296)
            // This throws IllegalStateException when no ViewModelStoreOwner is provided. The
            // SearchViewModel lookup below repeats the same check.
            val abTestOwner = Z1.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val abTestFactory = nd.a_2.u(abTestOwner, composerImpl)
            composerImpl.T(1729797275)
            // Owners that are q_2 supply their own default creation extras; any other owner gets
            // Y1.a_2.b.
            val abTestExtras: CreationExtras =
                if (abTestOwner is q_2) abTestOwner.defaultViewModelCreationExtras else Y1.a_2.b
            val abTestModel =
                d6.b_2.W(ABTestViewModel::class.java, abTestOwner, abTestFactory, abTestExtras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            val abTestViewModel = abTestModel as ABTestViewModel

            composerImpl.T(1890788296)
            val searchOwner = Z1.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val searchFactory = nd.a_2.u(searchOwner, composerImpl)
            composerImpl.T(1729797275)
            val searchExtras: CreationExtras =
                if (searchOwner is q_2) searchOwner.defaultViewModelCreationExtras else Y1.a_2.b
            val searchModel =
                d6.b_2.W(SearchViewModel::class.java, searchOwner, searchFactory, searchExtras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            val searchViewModel = searchModel as SearchViewModel

            val uiState = androidx.compose.runtime.b_2.m(searchViewModel.uiState, composerImpl)
            val actionToTrigger =
                androidx.compose.runtime.b_2.l(searchViewModel.chatFlow, null, null, composerImpl, 48, 2)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val navController = com.facebook.appevents.cloudbridge.c_2.F(emptyArray<t0_2<*>>(), composerImpl)

            // Each S(...) or T(...) call in this method is followed by a matching p(false),
            // including inside the branches. Keep them paired when adding or removing a block.
            composerImpl.S(-1793492020)
            val navControllerChanged = composerImpl.g(navController)
            var rememberedNavigator = composerImpl.H()
            val empty = androidx.compose.runtime.l_2.a
            // Every callback below uses this pattern. The stored value is rebuilt only when one of
            // its listed inputs reports a change or the slot still holds empty; otherwise the
            // stored instance is reused.
            if (navControllerChanged || rememberedNavigator === empty) {
                rememberedNavigator = FieldPather(navController)
                composerImpl.d0(rememberedNavigator)
            }
            val navHostController = rememberedNavigator as FieldPather
            composerImpl.p(false)

            var rememberedScope = composerImpl.H()
            // Only the empty check applies here, so the scope is created once and then always
            // reused.
            if (rememberedScope === empty) {
                rememberedScope = androidx.compose.runtime.b_2.n(kotlin.coroutines.g_2.b, composerImpl)
                composerImpl.d0(rememberedScope)
            }
            val coroutineScope = rememberedScope as C_2

            // Login launcher; its result is handled by the login result callback.
            val loginContract = g.e_2(0)
            composerImpl.S(-1793481744)
            val loginChanged = composerImpl.i(coroutineScope) or composerImpl.i(searchViewModel) or
                composerImpl.i(abTestViewModel) or composerImpl.g(navHostController)
            var rememberedLoginCallback = composerImpl.H()
            if (loginChanged || rememberedLoginCallback === empty) {
                rememberedLoginCallback =
                    LoginResultHandler(coroutineScope, searchViewModel, abTestViewModel, navHostController, 1)
                composerImpl.d0(rememberedLoginCallback)
            }
            val onLoginResult = rememberedLoginCallback as Function1<f.a_2, Unit>
            composerImpl.p(false)
            val loginLauncher = b9.e0_2.L(loginContract, onLoginResult, composerImpl, 0)

            // Upgrade launcher; refreshes the user once the purchase flow returns.
            val upgradeContract = g.e_2(0)
            composerImpl.S(-1793452427)
            val searchChanged = composerImpl.i(searchViewModel)
            var rememberedUpgradeCallback = composerImpl.H()
            if (searchChanged || rememberedUpgradeCallback === empty) {
                rememberedUpgradeCallback = SearchActionHandler(searchViewModel, 0)
                composerImpl.d0(rememberedUpgradeCallback)
            }
            val onUpgradeResult = rememberedUpgradeCallback as Function1<f.a_2, Unit>
            composerImpl.p(false)
            val upgradeLauncher = b9.e0_2.L(upgradeContract, onUpgradeResult, composerImpl, 0)

            composerImpl.S(-1793445499)
            val premierChanged = composerImpl.i(context) or composerImpl.i(upgradeLauncher)
            var rememberedPremierCallback = composerImpl.H()
            if (premierChanged || rememberedPremierCallback === empty) {
                // Index 0 opens BuySubscriptionActivity through upgradeLauncher, so the purchase
                // result reaches onUpgradeResult.
                rememberedPremierCallback = NavigationActionHandler(context, upgradeLauncher, 0)
                composerImpl.d0(rememberedPremierCallback)
            }
            val premierCallback = rememberedPremierCallback as Function0<Unit>
            composerImpl.p(false)

            composerImpl.S(-1793433049)
            val activityChanged = composerImpl.i(this)
            var rememberedEventHandler = composerImpl.H()
            if (activityChanged || rememberedEventHandler === empty) {
                rememberedEventHandler = ActivityEventHandler(this, 9)
                composerImpl.d0(rememberedEventHandler)
            }
            val onActivityEvent = rememberedEventHandler as Function1<Any?, Unit>
            composerImpl.p(false)

            // Runs whenever the requested action changes.
            val currentAction = actionToTrigger.value
            composerImpl.S(-1793411233)
            val actionChanged = composerImpl.g(actionToTrigger) or composerImpl.i(searchViewModel) or
                composerImpl.g(premierCallback)
            var rememberedActionEffect = composerImpl.H()
            if (actionChanged || rememberedActionEffect === empty) {
                // This is rebuilt when actionToTrigger, searchViewModel or premierCallback
                // changes, so the effect uses the current premierCallback.
                rememberedActionEffect = actionTriggerCoroutine(actionToTrigger, searchViewModel, premierCallback)
                composerImpl.d0(rememberedActionEffect)
            }
            val onActionTriggered = rememberedActionEffect as suspend C_2.() -> Unit
            composerImpl.p(false)
            androidx.compose.runtime.b_2.f(composerImpl, currentAction, onActionTriggered)

            composerImpl.S(-1793402263)
            val abTestChanged = composerImpl.i(abTestViewModel)
            var rememberedRateLimitCheck = composerImpl.H()
            if (abTestChanged || rememberedRateLimitCheck === empty) {
                rememberedRateLimitCheck = AbTestRateLimitCheck(abTestViewModel, null)
                composerImpl.d0(rememberedRateLimitCheck)
            }
            val onRateLimitCheck = rememberedRateLimitCheck as suspend C_2.() -> Unit
            composerImpl.p(false)
            // This effect is keyed on Unit, whereas the action effect above is keyed on
            // currentAction.
            androidx.compose.runtime.b_2.f(composerImpl, Unit, onRateLimitCheck)

            val screenState = uiState.value as SearchUiAction
            // dismiss, clear and submit each use AICAExperienceDismissAction with index 0, 1 and
            // 2. Any other state draws no section.
            if (screenState == SearchUiActions.dismiss) {
                composerImpl.S(239339026)
                composerImpl.S(-1793386856)
                val dismissChanged = composerImpl.i(this)
                var rememberedDismiss = composerImpl.H()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = AICAExperienceDismissAction(this, 0)
                    composerImpl.d0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composerImpl.p(false)
                composerImpl.S(-1793367118)
                val loginActionChanged = composerImpl.i(loginLauncher) or composerImpl.i(context)
                var rememberedLogin = composerImpl.H()
                if (loginActionChanged || rememberedLogin === empty) {
                    rememberedLogin = NavigationActionHandler(loginLauncher, context, 1)
                    composerImpl.d0(rememberedLogin)
                }
                val onLogin = rememberedLogin as Function0<Unit>
                composerImpl.p(false)
                composerImpl.S(-1793383267)
                val clickChanged = composerImpl.i(coroutineScope) or composerImpl.i(abTestViewModel) or
                    composerImpl.g(navHostController) or composerImpl.g(premierCallback)
                var rememberedClick = composerImpl.H()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = AicaExperienceClickHandler(
                        coroutineScope,
                        abTestViewModel,
                        navHostController,
                        premierCallback,
                        0
                    )
                    composerImpl.d0(rememberedClick)
                }
                val onExaminePremier = rememberedClick as Function0<Unit>
                composerImpl.p(false)
                AicaSearchSection(
                    navController,
                    navHostController,
                    onDismiss,
                    onLogin,
                    onExaminePremier,
                    onActivityEvent,
                    viewModelStoreOwner,
                    composerImpl,
                    bitMask2 shl 18 and 0x380000
                )
                composerImpl.p(false)
            } else if (screenState == SearchUiActions.clear) {
                composerImpl.S(240517770)
                composerImpl.S(-1793355144)
                val dismissChanged = composerImpl.i(this)
                var rememberedDismiss = composerImpl.H()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = AICAExperienceDismissAction(this, 1)
                    composerImpl.d0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composerImpl.p(false)
                a1_2.h(onDismiss, composerImpl, 0)
                composerImpl.p(false)
            } else if (screenState == SearchUiActions.submit) {
                composerImpl.S(240671654)
                composerImpl.S(-1793349096)
                val dismissChanged = composerImpl.i(this)
                var rememberedDismiss = composerImpl.H()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = AICAExperienceDismissAction(this, 2)
                    composerImpl.d0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<Unit>
                composerImpl.p(false)
                nd.a_2.o(false, onDismiss, composerImpl, 0, 1)
                composerImpl.p(false)
            } else {
                composerImpl.S(240811991)
                composerImpl.p(false)
                System.out.println("We are here for some reason")
            }
        }
        // Re-entry passes the original changed value, not bitMask2.
        val scopeUpdate = composerImpl.r()
        if (scopeUpdate != null) {
            scopeUpdate.d = AICAExperienceComposeLambda(this, viewModelStoreOwner, changed, 0)
        }
    }
}
