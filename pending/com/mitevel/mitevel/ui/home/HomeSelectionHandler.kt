/*
 * Handles a submitted query string. It first launches ShowModalSheet on the sheet state, then
 * branches on the current CameraMode. FIND_KEYWORDS and SCAN_NOTES both pass the query, keyword
 * state, launcher and visual-search query to openAiTextSearch. GET_ANSWER_TEXT either launches
 * PillsDelayedAction while the answer card is shown, or navigates to TagQuestionRoute together
 * with HomeRoute.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import actions.openAiTextSearch
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The field named context is the coroutine scope; the Android Context is appContext.
 */
internal class HomeSelectionHandler(
    private val context: CoroutineScope,
    private val appContext: Context,
    private val findKeywordState: MutableState<String>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val navigationHandler: HomeNavigator,
    private val sheetVisibilityState: SheetState,
    private val enableInactiveCheckBoxState: MutableState<CameraMode>,
    private val visualSearchQueryState: MutableState<String?>,
    private val showAnswerCardState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        val modalSheetState = sheetVisibilityState
        context.launch { ShowModalSheet(modalSheetState) }

        // The when is a statement, so a mode with no branch does nothing beyond the sheet launch
        // above.
        when (enableInactiveCheckBoxState.value) {
            CameraMode.FIND_KEYWORDS, CameraMode.SCAN_NOTES -> {
                val queryParam = visualSearchQueryState.value
                openAiTextSearch(
                    appContext,
                    query,
                    findKeywordState,
                    launcher,
                    queryParam,
                    false,
                )
            }

            CameraMode.GET_ANSWER_TEXT -> {
                // The answer-card flag decides between staying here with a delayed sheet action
                // and leaving for the tag-question route.
                if (showAnswerCardState.value) {
                    val coroutineScope = context
                    val viewModel = sheetVisibilityState
                    coroutineScope.launch { PillsDelayedAction(viewModel) }
                } else {
                    navigationHandler.navigateAndPopUpTo(TagQuestionRoute, HomeRoute)
                }
            }
        }
    }
}
