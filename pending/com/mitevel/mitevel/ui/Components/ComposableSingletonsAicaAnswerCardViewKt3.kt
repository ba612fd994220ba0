/*
 * Renders AnswerCardView with a sample result that has only a title, question text and an
 * AI-sourced answer. No explanation or image is assigned, so those fields keep whatever
 * AICAMessageResult(0) starts with.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.aica.model.AICASourceType
import kotlinx.coroutines.flow.MutableStateFlow

internal object ComposableSingletonsAicaAnswerCardViewKt3 {
    @Composable
    operator fun invoke() {
        val result = AICAMessageResult(0).apply {
            title = "How far does a car travel if it accelerates from rest to 20 m/s in 10 seconds?"
            questionText = "This is an example of question"
            answer = MutableStateFlow("This is an example answer")
            answerSource = AICASourceType.AI
        }
        // Both callbacks ignore their arguments.
        AnswerCardView(
            result = result,
            onSourceClicked = { clickedSourceType, id ->

            },
            onSuggestionSuggested = { suggestionText ->

            },
            conversationId = "",
            userInfo = UserInfo())
    }

}
