/*
 * Supplies composable content for several home screens from one class, choosing the branch by an
 * integer kind. Three untyped slots, host, state and context, mean something different in each
 * branch. Kind 0 turns the back-stack entry into a SimilarQuestionsRoute and passes it on with a
 * navigation action and a state callback. Kinds 1 and 2 draw a top bar with an action. Any other
 * kind renders one pager page from three parallel collections indexed by the page number. Each
 * branch casts its slots without checks, so a kind built with the wrong slot types throws
 * ClassCastException when it composes.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import callbacks.StateCallback
import com.mitevel.mitevel.Activities.AICAExperience.NavigationActionHandler
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import resources.Strings
import topbar.TopBarWithAction

/**
 * Composable content callbacks for the home navigation screens and the pager pages,
 * selected by [kind].
 */
class HomeNavContent : Function4<Any, Any, Composer, Int, Unit> {
    /**
     * Selects the branch in invoke. The launcher constructor always sets 1, and any value other
     * than 0, 1 or 2 renders a pager page.
     */
    val kind: Int
    val host: Any?
    val state: Any?
    val context: Any?

    constructor(launcher: ManagedActivityResultLauncher<*, *>, context: Context, host: HomeNavigator) {
        kind = 1
        state = launcher
        this.context = context
        this.host = host
    }

    /**
     * General constructor. The caller must give host, state and context the types that the chosen
     * kind casts them to.
     */
    constructor(host: Any?, state: Any?, context: Any?, kind: Int) {
        this.kind = kind
        this.host = host
        this.state = state
        this.context = context
    }

    override fun invoke(p1: Any, p2: Any, p3: Composer, p4: Int) {
        when (kind) {
            // Similar questions screen
            0 -> {
                val route = (p2 as NavBackStackEntry).toRoute<SimilarQuestionsRoute>()
                val navigator = host as HomeNavigator
                val selectedState = state as MutableState<*>
                val viewModel = context as HomeViewModel
                android.support.v4.media.session.a_2.g(
                    route,
                    HomeNavAction(navigator, 0),
                    StateCallback(20, selectedState, viewModel),
                    p3,
                    0
                )
            }
            1 -> {
                val launcher = state as ManagedActivityResultLauncher<*, *>
                val navigator = host as HomeNavigator
                TopBarWithAction(
                    NavigationActionHandler(launcher, context as Context, 3),
                    HomeNavAction(navigator, 1),
                    null,
                    p3,
                    0,
                    4
                )
            }
            2 -> {
                val title = Strings.get(R.string.similar_questions_title, p3)
                // The slots are used differently from kind 1: host holds the launcher, state holds
                // the Context, and context holds the no-argument callback given to the top bar.
                val launcher = host as ManagedActivityResultLauncher<*, *>
                TopBarWithAction(
                    NavigationActionHandler(launcher, state as Context, 8),
                    context as Function0<Unit>,
                    title,
                    p3,
                    0,
                    0
                )
            }
            // Pager page at the given index
            else -> {
                // p2 is the page index, and all three collections must have an entry there; for
                // example, page 2 needs at least three elements in each.
                val page = (p2 as Number).toInt()
                com.google.android.gms.internal.auth.h_2.c(
                    (host as Array<String>)[page],
                    (state as Array<String>)[page],
                    ((context as List<*>)[page] as Number).toInt(),
                    p3,
                    0
                )
            }
        }
    }
}
