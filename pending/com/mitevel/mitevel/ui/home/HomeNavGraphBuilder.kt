/*
 * Registers the home flow's six destinations on a NavGraphBuilder. The class is itself a function
 * of NavGraphBuilder, so an instance can be passed wherever a graph-building lambda is expected.
 * The constructor captures every state holder, launcher and callback the screens need. invoke
 * hands the same instances to several destinations, so a value written to tagScreenState or
 * similarQuestionState on one screen is what another screen reads. Each route picks its
 * transitions from either the injected enter/exit pair or NavigationAnimations presets.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l0_2
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.typeOf

/**
 * Invoked when the [NavGraphBuilder] is instantiated by [NavHost].
 * This lambda adds specific navigation destinations and their corresponding composables
 * to the provided NavGraphBuilder.
 */
class HomeNavGraphBuilder(
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val homeNavigationActions: HomeNavigationActions,
    private val textFieldState: l0_2,
    private val onBackClick: () -> Unit,
    private val tagScreenState: MutableState<Boolean>,
    private val attachmentPathState: MutableState<Any?>,
    private val similarQuestionState: MutableState<String>,
    private val homeViewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: SheetState,
    private val paywallLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (NavGraphBuilder) -> Unit {
    /**
     * Adds one destination per route type and navigates nowhere itself; each content lambda runs
     * only when the NavHost shows that route.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Home uses the injected pair for both forward and back moves, so arriving by navigation
        // and by popping look the same.
        navGraphBuilder.composable<HomeRoute>(
            enterTransition = { enterTransition },
            exitTransition = { exitTransition },
            popEnterTransition = { enterTransition },
            popExitTransition = { exitTransition },
        ) {
            HomeRouteContent(
                textFieldState = textFieldState,
                launcher = launcher,
                context = context,
                homeNavigationActions = homeNavigationActions
            )
        }
        navGraphBuilder.composable<CropImageRoute>(
            enterTransition = { enterTransition },
            exitTransition = { exitTransition },
            popEnterTransition = { enterTransition },
            popExitTransition = { exitTransition },
        ) {
            // tagScreenState is the same holder given to TagQuestionRoute below, so a value set on
            // the crop screen is visible there.
            CropImageRouteContent(
                onBackClick = onBackClick,
                homeNavigationActions = homeNavigationActions,
                tagScreenState = tagScreenState,
                attachmentPathState = attachmentPathState
            )
        }
        // The route carries a List<SimilarQuestionObject>, a type the navigation library has no
        // built-in NavType for, so typeMap supplies SimilarQuestionsNavType to convert it. Popping
        // away scales out with ContentScale.Fit, while a forward exit only fades.
        navGraphBuilder.composable<SimilarQuestionsRoute>(
            typeMap = mapOf(typeOf<List<SimilarQuestionObject>>() to SimilarQuestionsNavType(Gson())),
            enterTransition = { NavigationAnimations.scaleIn(1) },
            exitTransition = { NavigationAnimations.fadeOut(1) },
            popEnterTransition = { NavigationAnimations.scaleIn(1) },
            popExitTransition = { NavigationAnimations.scaleOut(1, ContentScale.Fit) },
        ) {
            // This HomeNavContent overload takes the similar-question state and the view model;
            // the paywall route calls a different overload.
            HomeNavContent(homeNavigationActions, similarQuestionState, homeViewModel)
        }
        navGraphBuilder.composable<TagQuestionRoute>(
            enterTransition = { NavigationAnimations.scaleIn(1) },
            exitTransition = { NavigationAnimations.fadeOut(1) },
            popEnterTransition = { NavigationAnimations.scaleIn(1) },
            popExitTransition = { NavigationAnimations.fadeOut(1) },
        ) {
            // Arguments are positional, so their order must follow TagQuestionRouteContent's
            // parameter order.
            TagQuestionRouteContent(
                similarQuestionState,
                onBackClick,
                homeNavigationActions,
                scope,
                modalBottomSheetState,
                tagScreenState
            )
        }
        // Enters through NavigationAnimations.scaleIn with spring = 3 both forward and on pop, but
        // leaves with the injected exit transition.
        navGraphBuilder.composable<QuestionSubmittedRoute>(
            enterTransition = { NavigationAnimations.scaleIn(spring = 3) },
            exitTransition = { exitTransition },
            popEnterTransition = { NavigationAnimations.scaleIn(spring = 3) },
            popExitTransition = { exitTransition },
        ) {
            RouteScreenContent(
                onBackClick = onBackClick,
                homeNavigationActions = homeNavigationActions
            )
        }
        // No transitions are given, so the NavHost defaults apply. paywallLauncher lets the screen
        // start an Intent and receive its ActivityResult.
        navGraphBuilder.composable<PaywallRoute> {
            HomeNavContent(paywallLauncher, context, homeNavigationActions)
        }
    }
}
