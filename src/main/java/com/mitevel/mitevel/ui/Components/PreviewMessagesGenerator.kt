package com.mitevel.mitevel.ui.Components

import com.mitevel.falcon.aica.model.AICASourceType
import com.mitevel.falcon.aica.model.AICAResponseType
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fills the list with sample AICA messages for the indices 0 through 20.
 */
fun generatePreviewMessages(
    messages: SnapshotStateList<AICAMessageResult>
) {
  // The inclusive range yields 21 messages. Indices 0, 5, 10, 15 and 20 are answer cards, and only
  // 0, 10 and 20 also carry explanations.
  for (i in 0..20) {
    // Every fifth message is an answer card.
    val isAnswerMessage = (i % 5 == 0)
    // Determine whether the message should include an explanation.
    val shouldAddExplanation = isAnswerMessage && (i % 10 == 0)
    // Appends to existing entries without clearing, so repeated calls duplicate the samples.
    messages.add(
        AICAMessageResult(0L)
            .apply {
              title = "Item $i"
              questionText = "This is question $i"
              answer = MutableStateFlow("This is answer $i")
              responseType.value =
                  if (isAnswerMessage) AICAResponseType.ANSWER_CARD
                  else AICAResponseType.CHAT
              answerSource = if (isAnswerMessage) AICASourceType.AI else null
              // Messages without an explanation get an empty-string flow rather than null.
              explanation = if (shouldAddExplanation) MutableStateFlow("This is an explanation $i") else MutableStateFlow("")
              explanationSource = if (shouldAddExplanation) AICASourceType.AI else null
            }
    )
  }
}
