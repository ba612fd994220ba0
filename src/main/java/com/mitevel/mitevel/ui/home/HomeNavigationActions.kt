/*
 * Wraps a NavHostController with the home feature's navigation calls. Each call builds a route
 * object and hands it to a base-class helper.
 */
package com.mitevel.mitevel.ui.home

import android.net.Uri
import androidx.navigation.NavHostController
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.ui.common.BaseNavigationActions

class HomeNavigationActions(private val navController: NavHostController) :
    BaseNavigationActions(navController) {

    /**
     * The Uri is passed as its string form, and preserveWidthRatio defaults to false, so a call
     * such as navigateToCropImageScreen(uri, 400) builds CropImageRoute(uriString, 400, false).
     */
    fun navigateToCropImageScreen(uri: Uri, height: Int, preserveWidthRatio: Boolean = false) {
        val uriString = uri.toString()
        navigateToRoute(CropImageRoute(uriString, height, preserveWidthRatio))
    }

    fun navigateToSimilarQuestionsScreen(similarQuestions: List<SimilarQuestionObject>) {
        // Like the other inclusive calls below, this passes HomeRoute and false to the base helper
        // along with the target route.
        navigateToRouteInclusive(
            SimilarQuestionsRoute(similarQuestions),
            HomeRoute,
            false
        )
    }

    fun navigateToTagQuestionScreen() {
        navigateToRouteInclusive(
            TagQuestionRoute,
            HomeRoute,
            false
        )
    }

    fun navigateToQuestionSubmittedScreen(time: String) {
        navigateToRouteInclusive(
            QuestionSubmittedRoute(time),
            HomeRoute,
            false
        )
    }

    /**
     * Uses HomeRoute as both the target and the reference route.
     */
    fun clear() = navigateToRouteInclusive(
        HomeRoute,
        HomeRoute,
        false
    )
}
