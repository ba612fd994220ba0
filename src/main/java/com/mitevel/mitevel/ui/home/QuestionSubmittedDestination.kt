/*
 * Shows the submission success screen with the time decoded from the back stack entry's route
 * arguments. Its one callback clears the pending image and text, then clears home navigation
 * instead of popping a single step.
 */
package com.mitevel.mitevel.ui.home

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

class QuestionSubmittedDestination(
  private val resetImageAndText: () -> Unit,
  private val homeNavigationActions: HomeNavigationActions
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    val requiredArgs = it.arguments ?: Bundle()
    val types =
      it.destination.arguments.mapValues { thing -> thing.value.type }
    val navigationArgs = QuestionSubmittedRoute.serializer().decodeArguments(requiredArgs, types)

    QuestionSubmittedSuccessScreen(navigationArgs.time) {
      resetImageAndText()
      homeNavigationActions.clear()
    }
  }
}
