/*
 * Wraps the NavHostController with route helpers for the developer graph, handing each move to the
 * base class's navigateToRoute.
 */
package com.mitevel.mitevel.ui.dev

import androidx.navigation.NavHostController
import com.mitevel.mitevel.ui.common.BaseNavigationActions

class DeveloperNavigationActions(private val navController: NavHostController) : BaseNavigationActions(navController) {

    fun navigateToABTestScreen() = navigateToRoute(DeveloperDestinations.AB_TEST_ROUTE)

    fun navigateToTagScreen() = navigateToRoute(DeveloperDestinations.TAG_SCREEN_ROUTE)

    /**
     * Appends waitTime unchanged after "?", so an empty value navigates to
     * "question_submit_screen?".
     */
    fun navigateToQuestionSubmitScreen(waitTime: String) = navigateToRoute("${DeveloperDestinations.QUESTION_SUBMIT_SCREEN}?" + waitTime)
}
