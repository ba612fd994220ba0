/*
 * Hosts the tag-question screen with the current draft text and attachment path read from shared
 * state, and decodes no route arguments. Three callbacks clear the draft first: going back pops
 * one step, success moves to the submitted screen, and moving to the library clears navigation.
 * Editing text keeps the draft and opens the bottom sheet in the held coroutine scope, because
 * show() suspends.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TagQuestionDestination(
  private val textFieldState: MutableState<TextFieldValue>,
  private val resetImageAndText: () -> Unit,
  private val homeNavigationActions: HomeNavigationActions,
  private val coroutineScope: CoroutineScope,
  private val modalBottomSheetState: SheetState,
  private val attachmentPath: MutableState<String?>
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry
  ) {
    TagQuestionScreen(
      textFieldState.value.text,
      attachmentPath.value,
      onBackPressed = {
        resetImageAndText()
        homeNavigationActions.navigateBack()
      },
      showSuccessScreen = {
        resetImageAndText()
        homeNavigationActions.navigateToQuestionSubmittedScreen(it ?: "")
      },
      moveToLibrary = {
        resetImageAndText()
        homeNavigationActions.clear()
      },
      onEditText = {
        coroutineScope.launch { modalBottomSheetState.show() }
      }
    )
  }
}
