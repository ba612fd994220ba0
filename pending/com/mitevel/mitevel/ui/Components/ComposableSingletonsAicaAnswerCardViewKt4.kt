/*
 * Builds a sample result with an AI-sourced answer and explanation, then renders it through
 * AicaAnswerCardView with scrolling enabled. The source, feedback, share and suggestion callbacks
 * all do nothing, so card interactions have no effect outside the card.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.aica.model.AICASourceType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The opt-in allows experimental Compose layout APIs inside this object without a compiler
 * warning.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletonsAicaAnswerCardViewKt4 {
    @Composable
    operator fun invoke() {
        val result = AICAMessageResult(0).apply {
            title = "How far does a car travel if it accelerates from rest to 20 m/s in 10 seconds?"
            questionText = "This is an example of question"
            answer = MutableStateFlow("This is an example answer")
            answerSource = AICASourceType.AI
            explanation = MutableStateFlow("This is an example explanation")
            explanationSource = AICASourceType.AI
        }
        // A default UserInfo is created and passed on unchanged.
        val userInfo = UserInfo()
        AicaAnswerCardView(
            result  = result,
            onSourceClicked = { clickedSourceType, id ->

            },
            onFeedBackUpdated = { feedBackResult ->

            },
            onShareResultClicked = {

            },
            isScrollable = true,
            onSuggestionSuggested = { suggestionText ->

            },
            conversationId = "",
            userInfo = userInfo)
    }

}
