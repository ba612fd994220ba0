/*
 * Turns each navigation state from the home view model into a UI effect: showing the modal bottom
 * sheet, opening the similar-questions screen, or starting a search through the activity result
 * launcher. Because it implements FlowCollector, it can be passed straight to a flow's collect
 * call. Each state is handled in turn. The sheet's show() suspends, so the collector waits for the
 * sheet to open before taking the next state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.aica.startSearch
import kotlinx.coroutines.flow.FlowCollector

class HomeNavGraphCollector(
    private val modalBottomSheetState: SheetState,
    private val homeNavigationActions: HomeNavigationActions,
    private val context: Context,
    private val textFieldState: MutableState<TextFieldValue>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val attachmentPath: MutableState<String?>,
) : FlowCollector<HomeViewModel.NavigationState> {

    override suspend fun emit(value: HomeViewModel.NavigationState) {
        when (value) {
            is HomeViewModel.NavigationState.AskAI, is HomeViewModel.NavigationState.AskTutor -> {
                // Both ask states open the same sheet; what the sheet shows is not chosen here.
                modalBottomSheetState.show()
            }

            is HomeViewModel.NavigationState.SimilarQuestions -> homeNavigationActions.navigateToSimilarQuestionsScreen(
                value.similarQuestions,
            )

            is HomeViewModel.NavigationState.Math -> {
                // The question is always empty here, and the attachment path is read at emit time,
                // so it may be null when nothing is attached.
                context.startSearch(
                    question = "",
                    textFieldState = textFieldState,
                    resultLauncher = launcher,
                    imagePath = attachmentPath.value,
                )
            }

            is HomeViewModel.NavigationState.Idle -> Unit
        }
    }

}
