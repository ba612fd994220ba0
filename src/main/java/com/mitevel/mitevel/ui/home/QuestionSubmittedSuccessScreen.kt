/*
 * Shows a full-screen confirmation after a question is submitted: a send icon, a heading, an
 * explanatory message and a Done button. The message always contains the reply notice, and adds an
 * answer-time sentence only when answerTime is neither null nor blank. The Done button sits in the
 * outer Box, not the centered Column, and calls onDoneClick, which does nothing by default. A
 * preview shows the screen inside the app theme with a sample time.
 */
package com.mitevel.mitevel.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

@Composable
fun QuestionSubmittedSuccessScreen(
    answerTime: String?,
    onDoneClick: () -> Unit = {}
) {
    val replyMessage = stringResource(R.string.tutor_will_reply_once_ready)
    // answerTime is passed as the format argument of the localized template, so the template must
    // hold a placeholder for it; a null or blank value skips formatting entirely.
    val answerTimeMessage = if (!answerTime.isNullOrBlank()) String.format(
        stringResource(R.string.questions_answered_under_time), answerTime
    ) else null
    // Joined with one space, so "04:59" yields the reply notice, a space, then the formatted time
    // sentence.
    val fullMessage = if (answerTimeMessage != null) {
        "$replyMessage $answerTimeMessage"
    } else {
        replyMessage
    }

    // The Column fills the Box and centers its content vertically, while the button is placed by
    // its own alignment on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(R.drawable.send_icon_green_background),
                contentDescription = "Send message with green background",
                modifier = Modifier.padding(bottom = 32.dp)
            )
            // The exclamation mark is appended in code, outside the string resource.
            Text(
                text = stringResource(R.string.question_submitted) + "!",
                style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight(500)),
                color = Color.Black,
                modifier = Modifier.padding(bottom = 24.dp)
            )
            Text(
                text = fullMessage,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(bottom = 24.dp),
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
        // BottomEnd alignment pins the button to the bottom corner of the padded Box, independent
        // of the Column's layout.
        PrimaryBlueButton(
            onClick = onDoneClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 24.dp),
            text = stringResource(R.string.done),
            height = 48
        )
    }
}

@Preview
@Composable
fun PreviewQuestionScreen() {
    MiteVelAppTheme {
        QuestionSubmittedSuccessScreen(answerTime = "04:59")
    }
}
