/*
 * Builds a fixed list of sample messages and shows them in a padded LazyColumn with 16 dp gaps,
 * one AicaCellItemContent per row. The list is rebuilt on each call. The list and the index of the
 * last answer card key the remembered content lambda, which sets the row count, gives no row keys
 * and takes the content type from AicaCellItemType.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.falcon.aica.model.AICASourceType

import kotlinx.coroutines.flow.MutableStateFlow

internal class AicaCellPreviewContent {
    @Composable
    operator fun invoke() {
        // Every fifth item is an answer card; every tenth one also has an explanation.
        val messages =  mutableListOf<AICAMessageResult>().apply {
            // The range 0..20 is inclusive, so it makes 21 items: answer cards at 0, 5, 10, 15 and
            // 20, with explanations only at 0, 10 and 20.
            for (ii in 0..20) {
                val isAnswerCard = ii % 5 == 0
                val hasExplanation = isAnswerCard && ii % 10 == 0
                add(AICAMessageResult(0L).apply {
                    title = "Item $ii"
                    questionText = "This is question $ii"
                    answer = MutableStateFlow("This is answer $ii")
                    responseType.value = if (isAnswerCard) AICAResponseType.ANSWER_CARD else AICAResponseType.CHAT
                    answerSource = if (isAnswerCard) AICASourceType.AI else null
                    explanation = if (hasExplanation) {
                        MutableStateFlow("This is an explanation $ii")
                    } else {
                        // Items without an explanation get a flow holding an empty string rather
                        // than a null flow.
                        MutableStateFlow("")
                    }
                    explanationSource = if (hasExplanation) AICASourceType.AI else null
                })
            }
        }
        // Here the last answer card is item 20, so that row is passed on as the one to animate;
        // with no answer card the result would be -1.
        val answerCardIndex = messages.indexOfLast { message -> message.responseType.value == AICAResponseType.ANSWER_CARD }
        LazyColumn(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(messages, answerCardIndex) {{
                // The null key makes the list fall back to keys based on position.
                items(messages.size, null, AicaCellItemType(messages)) { index ->
                    AicaCellItemContent(messages, answerCardIndex).invoke(this, index)
                }
            }}
        )
    }
}
