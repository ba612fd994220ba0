/*
 * A message composer: a white card, rounded only at the top, that holds a text field and a send
 * button, plus a camera button and an optional thumbnail row when showCamera is true.
 * InputTextArea keeps its own TextFieldValue and selection in remembered state and shows that copy
 * in the field. It reports text edits to the caller through onTextChange and rebuilds its copy
 * from the caller's textFieldValue when that text's length or the local selection changes.
 * SendIconView draws either an inert inactive icon or a clickable active one. Sending passes the
 * caller's trimmed text to sendIconAction and then clears focus.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80

/**
 * The caller owns the text through textFieldValue and onTextChange. The modifier is appended to
 * the card's modifier and is also the base of the thumbnail row. The default hasFocused is local
 * remembered state, so a caller must pass its own to observe focus.
 */
@Composable
fun InputTextArea(
    textFieldValue: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    sendIconAction: (String) -> Unit = { },
    cameraIconAction: () -> Unit = { },
    onDeleteImage: () -> Unit = { },
    hint: String,
    modifier: Modifier,
    maxLines: Int = 8,
    showCamera: Boolean,
    thumbNail: Bitmap?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hasFocused: MutableState<Boolean> = remember { mutableStateOf(false) },
    requiredText: Boolean = false
) {
    // Shared by the typed text and the placeholder so the hint lines up with the input.
    val inputTextStyle = MaterialTheme.typography.bodyMedium.copy(color = gray80)
    // Transparent container and indicator colors let the field blend into the white card with no
    // underline in any state.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
    // Remembered so one requester instance survives recomposition and stays attached to whichever
    // field is shown.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // Keyed on Unit, so focus is requested only when the composable enters composition, not on
    // later recompositions.
    DisposableEffect(Unit) {
        focusRequester.value.requestFocus()
        onDispose { }
    }
    // The caller's modifier is chained after the full width and the 92dp minimum height.
    val defaultModifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 92.dp)
        .then(modifier)

    // Without the camera the card has no 92dp minimum, so the single-row layout can be as short as
    // the field.
    val minHeightModifier = if (!showCamera) {
        Modifier.fillMaxWidth().then(modifier)
    } else {
        defaultModifier
    }

    val initialTextValue = textFieldValue.text
    // Seeded from the caller's text only, so any selection the caller passed in is dropped.
    var textState by remember { mutableStateOf(TextFieldValue(initialTextValue)) }
    // The caret starts at the end of the initial text. For example, "hi" gives TextRange(2).
    var selectionState by remember { mutableStateOf(TextRange(textFieldValue.text.length)) }

    // Runs when the caller's text length or the local selection changes, and rebuilds the shown
    // value from the caller's text. A parent that clears the text after sending changes the
    // length, so the field empties. A replacement text of the same length does not re-run this
    // effect.
    LaunchedEffect(textFieldValue.text.length, selectionState) {
        textState = TextFieldValue(textFieldValue.text, selectionState)
    }

    // Used after a send to drop focus from the field.
    val focusManager = LocalFocusManager.current

    // The Float corner sizes are pixels. Only the top corners are rounded, matching a panel pinned
    // to the bottom edge.
    Card(
        modifier = minHeightModifier,
        shape = RoundedCornerShape(
            topStart = 16f,
            topEnd = 16f,
            bottomStart = 0f,
            bottomEnd = 0f
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 15.dp
        ),
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.White,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White
        )
    ) {
        // The camera layout stacks the field, the optional thumbnail and a toolbar row. The other
        // layout puts the field and the send icon side by side.
        if (showCamera) {
            // Only this field reports focus into hasFocused.
            TextField(
                value = textState,
                onValueChange = {
                    if (textFieldValue.text != it.text)
                        onTextChange(it)

                    selectionState = it.selection
                    textState = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester.value)
                    .onFocusChanged { hasFocused.value = it.hasFocus },
                textStyle = inputTextStyle,
                placeholder = {
                    Text(
                        text = hint,
                        color = gray60,
                        style = inputTextStyle
                    )
                },
                keyboardOptions = keyboardOptions.copy(capitalization = KeyboardCapitalization.Sentences),
                keyboardActions = keyboardActions,
                maxLines = maxLines,
                colors = colors
            )
            // The thumbnail row appears only while a bitmap is set. onDeleteImage is handed to
            // ThumbnailImage together with the image.
            thumbNail?.let { image ->
                Row(
                    modifier = modifier
                        .padding(start = 16.dp)
                        .padding(vertical = 8.dp)
                ) {
                    ThumbnailImage(image.asImageBitmap(), onDeleteImage)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The camera icon's ripple has a 48dp radius and a gray80 tint.
                val rippleIndication = ripple(
                    radius = 48.dp,
                    color = gray80
                )
                val interaction = remember { MutableInteractionSource() }

                Image(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .wrapContentHeight()
                        .clickable(
                            interactionSource = interaction,
                            indication = rippleIndication,
                            onClick = cameraIconAction
                        ),
                    painter = painterResource(id = R.drawable.ic_camera_black_outline_gray_circle),
                    contentDescription = "Camera icon",
                )

                // Send is disabled when the trimmed caller text is empty, unless a thumbnail is
                // set and requiredText is false. For example, with text "  ", a thumbnail set and
                // requiredText false, the result is (false || false) && true, which is false, so
                // the button is active and sends "". With requiredText true, the button is
                // inactive.
                val isInactive =
                    (requiredText || thumbNail == null) && textFieldValue.text.trim()
                        .isEmpty()
                // Sends the caller's trimmed text, not the local textState, then clears focus.
                SendIconView(
                    modifier = Modifier.padding(end = 16.dp),
                    isInactive = isInactive,
                    onClick = {
                        sendIconAction(textFieldValue.text.trim())
                        focusManager.clearFocus()
                    }
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        } else {
            // Bottom alignment keeps the send icon level with the last line as the field grows up
            // to maxLines.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The only weighted child, so the field takes all width left over after the send
                // icon.
                TextField(
                    value = textState,
                    onValueChange = {
                        if (textFieldValue.text != it.text)
                            onTextChange(it)

                        selectionState = it.selection
                        textState = it
                    },
                    modifier = Modifier
                        .weight(0.5f)
                        .focusRequester(focusRequester.value),
                    textStyle = inputTextStyle,
                    placeholder = {
                        Text(
                            text = hint,
                            color = gray60,
                            style = inputTextStyle
                        )
                    },
                    keyboardOptions = keyboardOptions.copy(capitalization = KeyboardCapitalization.Sentences),
                    keyboardActions = keyboardActions,
                    maxLines = maxLines,
                    colors = colors
                )

                // Same rule as the camera layout: a thumbnail still enables sending here, even
                // though this layout never shows it.
                val isInactive =
                    (requiredText || thumbNail == null) && textFieldValue.text.trim().isEmpty()
                SendIconView(
                    modifier = Modifier.padding(end = 16.dp, bottom = 10.dp),
                    isInactive = isInactive,
                    onClick = {
                        sendIconAction(textFieldValue.text.trim())
                        focusManager.clearFocus()
                    }
                )
            }
        }
    }
}

/**
 * Chooses between the two icons on every recomposition from isInactive alone.
 */
@Composable
private fun SendIconView(
    modifier: Modifier,
    isInactive: Boolean,
    onClick: () -> Unit
) {
    // This icon has no clickable modifier, so taps do nothing and show no ripple.
    if (isInactive) {
        Image(
            modifier = modifier,
            painter = painterResource(id = R.drawable.ic_send_message_inactive),
            contentDescription = "Send message inactive"
        )
    } else {
        val rippleIndication = ripple()
        val interaction = remember { MutableInteractionSource() }

        Image(
            modifier = modifier.clickable(
                indication = rippleIndication,
                interactionSource = interaction,
                onClick = onClick
            ),
            painter = painterResource(id = R.drawable.ic_send_message_active),
            contentDescription = "Send message active"
        )
    }
}

/**
 * The theme wraps empty content, so this preview renders nothing from the composer.
 */
@Preview
@Composable
fun PreviewInputTextArea() {
    MiteVelAppTheme {
    }
}
