/*
 * Turns each HomeViewModel.NavigationState into one UI action: showing the bottom sheet, moving to
 * the similar-questions screen, or starting a text search. HomeNavigationEventEffect hands an
 * instance to collect, so emit runs once per event, in arrival order. Idle does nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import search.openAiTextSearch

class NavigationStateCollector(
    private val modalBottomSheetState: SheetState,
    private val homeNavigationActions: HomeNavigationActions,
    private val context: Context,
    private val textFieldState: MutableState<Any?>,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val attachmentPathDelegate: MutableState<String>,
) : FlowCollector<HomeViewModel.NavigationState> {
    /**
     * emit suspends until the chosen action finishes, so while the sheet's show() animation runs,
     * the next event waits.
     */
    override suspend fun emit(state: HomeViewModel.NavigationState) {
        when (state) {
            is HomeViewModel.NavigationState.AskAI, is HomeViewModel.NavigationState.AskTutor -> modalBottomSheetState.show()
            is HomeViewModel.NavigationState.SimilarQuestions -> {
                // Sends the list carried by the event in the new route, with HomeRoute as the
                // second argument.
                homeNavigationActions.navigateAndPopUpTo(
                    SimilarQuestionsRoute(state.similarQuestions),
                    HomeRoute
                )
            }

            is HomeViewModel.NavigationState.Math -> {
                // attachmentPathDelegate.value is read when the event arrives, so the search gets
                // the latest path rather than the one held at construction.
                openAiTextSearch(
                    context,
                    "",
                    textFieldState,
                    launcher,
                    attachmentPathDelegate.value,
                    false
                )
            }

            is HomeViewModel.NavigationState.Idle -> Unit
        }
    }
}
