/*
 * Renders AicaAnswerCardView with scrolling enabled for a result holding only a title, question
 * text and an AI-sourced answer. No explanation is set, unlike the fuller sample. Every callback
 * passed in ignores its arguments.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.aica.model.AICASourceType
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletonsAicaAnswerCardViewKt5 {
    @Composable
    operator fun invoke() {
        val result = AICAMessageResult(0).apply {
            title = "How far does a car travel if it accelerates from rest to 20 m/s in 10 seconds?"
            questionText = "This is an example of question"
            answer = MutableStateFlow("This is an example answer")
            answerSource = AICASourceType.AI
        }
        // A default UserInfo is created here and passed on unchanged as userInfo.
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
