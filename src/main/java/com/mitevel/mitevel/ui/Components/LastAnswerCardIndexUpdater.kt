package com.mitevel.mitevel.ui.Components

import com.mitevel.falcon.aica.model.AICAResponseType
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

/**
 * Sets lastAicaMessageIndex to the index of the last answer card in messages, or -1 if there is none.
 */
fun updateLastAnswerCardIndex(
    messages: SnapshotStateList<AICAMessageResult>,
    lastAicaMessageIndex: MutableIntState
) {
  // Scans the whole list for the last match. With answer cards at 0, 5 and 10 the result is 10. An
  // empty list or no card gives -1.
  lastAicaMessageIndex.intValue =
      messages.withIndex()
          .lastOrNull { it.value.responseType.value == AICAResponseType.ANSWER_CARD }
          ?.index
          ?: -1
}
