/*
 * Builds one AICAMessageResult with a sample title, question text, answer and explanation, marks
 * both the answer and the explanation as AI-sourced, adds an image attachment, and renders it with
 * AnswerCardView. The source-click and suggestion callbacks do nothing.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAAttachmentType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.aica.model.AICASourceType
import kotlinx.coroutines.flow.MutableStateFlow

internal object ComposableSingletonsAicaAnswerCardViewKt2 {
    @Composable
    operator fun invoke() {
        val result = AICAMessageResult(0).apply {
            title = "How far does a car travel if it accelerates from rest to 20 m/s in 10 seconds?"
            questionText = "This is an example of question"
            // The answer is wrapped in a MutableStateFlow whose current value is the single sample
            // string.
            answer = MutableStateFlow("This is an example answer")
            answerSource = AICASourceType.AI
            explanation = MutableStateFlow("This is an example explanation")
            explanationSource = AICASourceType.AI
            // image is set through .value, so the attachment goes into the holder the result
            // already has rather than replacing that holder.
            image.value = AICAAttachment(AICAAttachmentType.IMAGE, "")
        }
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
