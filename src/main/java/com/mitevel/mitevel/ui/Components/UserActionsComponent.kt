/*
 * Renders the row of actions under a chat answer: an optional thumbs rating control followed by a
 * copy button. Rating state and callbacks come from the caller and are passed through to the
 * rating view. The copy button writes the answer and explanation to the clipboard as plain text,
 * then notifies the caller.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.rating.RoundedGrayRatingView
import com.mitevel.falcon.htmlToText

@Composable
fun UserActionsComponent(
    message: AICAMessageResult,
    showRating: Boolean,
    isThumbsUp: Boolean,
    isThumbsDown: Boolean,
    onThumbsUpSelected: (Boolean) -> Unit,
    onThumbsDownSelected: (Boolean) -> Unit,
    onRatingSubmitted: () -> Unit = {},
    trackRatingCallback: (rating: Int) -> Unit,
    onCopied: () -> Unit = {}
) {
    // Also used as a key for the remembered click lambda, so the lambda is rebuilt if the
    // clipboard manager changes.
    val clipboardManager = LocalClipboardManager.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        if (showRating) {
            // An id of -1L means the message has no usable id, so the rating view gets its
            // defaults and none of these flags or callbacks.
            if (message.messageId != -1L) {
                RoundedGrayRatingView(
                    id = message.messageId,
                    thumbsUpSelected = isThumbsUp,
                    thumbsDownSelected = isThumbsDown,
                    onThumbsUpSelected = onThumbsUpSelected,
                    onThumbsDownSelected = onThumbsDownSelected,
                    onRateSuccess = onRatingSubmitted,
                    contentType = "chat_message",
                    trackRatingCallback = trackRatingCallback
                )
            } else {
                RoundedGrayRatingView()
            }
        }
        RoundedGrayButton(
            painter = painterResource(R.drawable.ic_duplicate),
            onClick = remember(message, clipboardManager, onCopied) {
                {
                    val answer = message.answer.value
                    val explanation = message.explanation.value
                    // Answer and explanation are joined with " \n " first, and the combined string
                    // goes through htmlToText as one.
                    clipboardManager.setText(AnnotatedString("$answer \n $explanation".htmlToText()))
                    // Runs after setText returns, so the clipboard already holds the text.
                    onCopied()
                }
            }
        )
    }
}
