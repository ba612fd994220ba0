package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import chat.AicaMessageItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo

/**
 * Renders a single message item of the message list with no-op event handlers.
 * - Parameters:
 *   - items: List the item is taken from.
 *   - messages: All messages, used to tell whether this item is the last one.
 *   - lastAicaMessageIndex: Index of the last answer card.
 *   - index: Index of the item to render.
 */
@Composable
fun MessageListItemRenderer(
    items: List<AICAMessageResult>,
    messages: SnapshotStateList<AICAMessageResult>,
    lastAicaMessageIndex: MutableIntState,
    index: Int
) {
  // index must be valid for items, or this throws.
  val message: AICAMessageResult = items[index]
  // Compares against messages, not items, so both lists must share indices for isLast to be
  // correct.
  val isLast: Boolean = index == messages.size - 1
  // Only the last answer card shows its explanation. With -1, no item does.
  val showExplanation: Boolean = lastAicaMessageIndex.intValue == index
  // All three handlers are no-ops. appName and appDetails are fixed to an empty string and
  // an empty UserInfo().
  AicaMessageItem(
      isLastMessage = isLast,
      message = message,
      showExplanation = showExplanation,
      onClick = PlaceholderCallbacks.ignoreMessage,
      onMenuClick = PlaceholderCallbacks.dismissMessage,
      onMessageDisplayed = PlaceholderCallbacks.ignoreIndex,
      appName = "",
      appDetails = UserInfo()
  )
}
