/*
 * Decodes the similar-questions route arguments from the back stack entry and hosts that screen.
 * Going back only pops navigation and leaves the draft text as it is. Asking a tutor first writes
 * the given text into the shared text field state and only then calls askTutor.
 */
package com.mitevel.mitevel.ui.home

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel

class SimilarQuestionsDestination(
  private val homeNavigationActions: HomeNavigationActions,
  private val textFieldState: MutableState<TextFieldValue>,
  private val homeViewModel: HomeViewModel
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry
  ) {
    val requiredArgs = it.arguments ?: Bundle()
    val types =
      it.destination.arguments.mapValues { thing -> thing.value.type }
    val navigationArgs = SimilarQuestionsRoute.serializer().decodeArguments(requiredArgs, types)

    SimilarQuestionsScreen(
      navigationArgs,
      onBack = {
        homeNavigationActions.navigateBack()
      },
      onAskExpertTutor = {
        textFieldState.value = textFieldState.value.copy(text = it)
        homeViewModel.askTutor()
      }
    )
  }
}
