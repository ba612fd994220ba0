/*
 * Shows a comment form in a bottom sheet, with a back-arrow top bar, a subtitle chosen by
 * isHelpful, a bordered text field and a submit button. Typed text lives in local state and is
 * passed to the caller through onCommentChange on each edit. That same state enables the submit
 * button and decides whether going back also reports the title through onSelectedReasonDeleted.
 * onSubmit receives no text, so the caller must keep the latest value it got from onCommentChange.
 */
package com.mitevel.mitevel.ui.rating

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.BottomSheetTopBar
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.theme.gray40
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun CommentView(
    title: String,
    isHelpful: Boolean,
    onCommentChange: (String) -> Unit,
    onBack: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onSelectedReasonDeleted: (String) -> Unit
) {
    // remember keeps this across recompositions only while CommentView stays in the composition,
    // so the field starts empty each time the form is shown again.
    var textState by remember { mutableStateOf("") }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTopBar(
            title = title,
            painter = painterResource(R.drawable.ic_chevron_left),
            onPainterClick = {
                // Leaving without a comment drops the selected reason
                if (textState.isEmpty()) {
                    // The title is handed back as the reason's identifier, and this call runs
                    // before onBack, which fires in both branches.
                    onSelectedReasonDeleted(title)
                }
                onBack()
            }
        )


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp)
        ) {
            // Only the subtitle reacts to isHelpful; the rest of the layout is the same for both
            // cases.
            Text(
                text =
                    if (isHelpful) {
                        stringResource(R.string.comment_subtitle_helpful)
                    } else {
                        stringResource(R.string.comment_subtitle_unhelpful)
                    },
                style =
                    MaterialTheme.typography.bodyLarge.copy(
                        color = gray80
                    )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Local state is set before the caller is notified, so the field, the button's enabled
            // flag and the parent all see the same text.
            TextField(
                value = textState,
                onValueChange = {
                    textState = it
                    onCommentChange(it)
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .border(1.dp, gray40, MaterialTheme.shapes.small),
                textStyle = MaterialTheme.typography.bodyLarge,
                colors =
                    TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                maxLines = 20
            )
            Spacer(modifier = Modifier.height(109.dp))
            // Any non-empty text enables submission, so a single space, for example, is enough to
            // turn the button on.
            PrimaryBlueButton(
                onClick = onSubmit,
                modifier = Modifier.height(44.dp),
                enabled = textState.isNotEmpty(),
                text = stringResource(R.string.submit_feedback)
            )
        }
    }
}
