/*
 * Renders one AI chat answer as a Compose column: an optional title, an optional image, the answer
 * text drawn by LatexView, and user actions for rating and copying. Every changing part of the
 * message is held in state that is collected with collectAsState, so the column recomposes as the
 * answer streams in and as the waiting, error and end-of-stream flags change. Thumbs selections
 * are written back into the message itself, and the collected values then feed them back into the
 * UI.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30

@Composable
fun AicaChatMessage(
    modifier: Modifier = Modifier,
    message: AICAMessageResult,
    showActions: Boolean,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    trackRatingCallback : (Int) -> Unit,
    htmlFileAsString: String,
    onImageClick: () -> Unit = {}
) {
    // Each collectAsState subscribes to one of the message's holders, so any new value, such as
    // the next streamed chunk of answer, recomposes this composable.
    val answer by message.answer.collectAsState()
    val thumbsUp by message.thumbsUpSelected.collectAsState()
    val thumbsDown by message.thumbsDownSelected.collectAsState()
    val isWaitingForAnswer by message.isWaitingForAnswer.collectAsState()
    val hasMessageErrored by message.hasMessageErrored.collectAsState()
    val hasStreamEnded by message.hasStreamEnded.collectAsState()
    val image by message.image.collectAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A message with an empty title gets no heading, so its column starts directly with the
        // image or the answer.
        if (message.title.isNotEmpty()) {
            Text(
                text = message.title,
                color = Color.Black,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
            )
        }

        // If either image or its compressedBitmap is null, the safe-call chain gives null and no
        // Image is placed, as for a text-only answer.
        val bitmap = image?.compressedBitmap?.asImageBitmap()
        if (bitmap != null) {
            // Height is limited to 200dp and the bitmap is scaled to the full width; a tap
            // anywhere on it calls onImageClick.
            Image(
                painter = BitmapPainter(bitmap),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .heightIn(0.dp, 200.dp)
                    .clickable { onImageClick() }
                    .fillMaxWidth()
                    .border(1.dp, gray30, MaterialTheme.shapes.large)
                    .clip(MaterialTheme.shapes.large),
                contentScale = ContentScale.FillWidth
            )
        }

        // LatexView receives both the live streamed answer and the message's
        // normalizedAnswerAfterStreaming, together with the HTML template string that the caller
        // passes in.
        LatexView(
            text = answer,
            normalizedText = message.normalizedAnswerAfterStreaming,
            htmlTemplate = htmlFileAsString
        )

        // Show the user actions only once the stream has finished successfully with a non-empty answer
        if (!isWaitingForAnswer && !hasMessageErrored && hasStreamEnded && answer.isNotEmpty()) {
            // showActions gates only the rating controls. The thumbs lambdas store the new value
            // in the message's own state rather than in local composable state. The collected
            // thumbsUp and thumbsDown values then return it on the next recomposition. Copying is
            // reported through onFirstAction.
            UserActionsComponent(
                message = message,
                showRating = showActions,
                isThumbsUp = thumbsUp,
                isThumbsDown = thumbsDown,
                onThumbsUpSelected = { newValue ->
                    message.thumbsUpSelected.value = newValue
                },
                onThumbsDownSelected = { newValue ->
                    message.thumbsDownSelected.value = newValue
                },
                onCopied = onFirstAction,
                trackRatingCallback = trackRatingCallback
            )
        }
    }
}

@Preview(showBackground = true, name = "Light Theme")
@Composable
fun AicaChatMessagePreview() {
    MiteVelAppTheme {
    }
}
