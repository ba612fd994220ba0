/*
 * Switches a chat input between a collapsed, tappable bar and a full text area, using state the
 * caller can share. Tapping the bar sets showDismissedView to false, which slides the bar out and
 * composes the text area. The keyboard value passed in then decides when to collapse back, and
 * wasKeyboardOpen makes that wait for an open-then-closed sequence. The same keyboard value
 * toggles the host activity's nav bar.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.state.Keyboard

/**
 * The state parameters default to holders remembered here. A caller that passes its own
 * MutableState can read or reset showDismissedView, isDismissed or isFocused from outside.
 */
@Composable
fun AICAUserInput(
    textFieldState: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    keyboard: Keyboard,
    showCamera: Boolean,
    placeHolder: String,
    maxLines: Int = 8,
    enabled: Boolean = true,
    thumbNail: Bitmap?,
    canSend: Boolean = false,
    showConsentDialog: MutableState<Boolean> = remember { mutableStateOf(false) },
    onRemoveImage: () -> Unit = {},
    iconResource: Int = R.drawable.ic_camera_black_outline_gray_circle,
    dismissInput: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    manageNavBar: Boolean = true,
    isDismissed: MutableState<Boolean> = remember { mutableStateOf(false) },
    showDismissedView: MutableState<Boolean> = remember { mutableStateOf(true) },
    isFocused: MutableState<Boolean> = remember { mutableStateOf(false) },
    onTextChange: (String) -> Unit = {},
    onInputTapped: () -> Unit = {},
    sendIconTapped: (String) -> Unit,
    cameraIconAction: () -> Unit
) {
    // Without this flag, a composition that still sees Keyboard.CLOSED just after the bar is
    // tapped would restore the collapsed bar at once.
    val wasKeyboardOpen = remember { mutableStateOf(false) }

    // Both directions offset by the bar's full height over 200 ms, so it slides in from, and out
    // to, just below its own position.
    AnimatedVisibility(
        visible = showDismissedView.value,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight },
            animationSpec = tween(durationMillis = 200, easing = LinearEasing)
        ),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight },
            animationSpec = tween(durationMillis = 200, easing = LinearEasing)
        ),
        modifier = modifier
    ) {
        // The bar gets only the text of textFieldState, not its selection. The click does nothing
        // while enabled is false, so a disabled input never expands.
        KeyboardDismissedInputField(
            Modifier,
            iconModifier,
            value = textFieldState.value.text,
            placeholder = placeHolder,
            enabled = enabled,
            bitmap = thumbNail,
            showCameraIcon = showCamera,
            iconRes = iconResource,
            onCameraClick = cameraIconAction,
            onClick = remember(enabled, showDismissedView) {
                { if (enabled) showDismissedView.value = false }
            }
        )
    }

    // Show the text area once the dismissed view is hidden
    if (!showDismissedView.value) {
        // When dismissInput is true the text area is never composed and only isDismissed reports
        // the tap. showDismissedView stays false, so the bar returns only through the keyboard
        // check below or a caller reset.
        if (dismissInput) {
            // Handle case where dismissInput is true
            isDismissed.value = true

        } else {
            // Handle case where dismissInput is false (default behavior)
            InputTextArea(
                textFieldValue = textFieldState.value,
                onTextChange = remember(textFieldState, onTextChange) {
                    { newTextFieldValue ->
                        textFieldState.value = newTextFieldValue.copy(
                            selection = TextRange(newTextFieldValue.text.length)
                        )
                        // The stored value above always moves the cursor to the end of the new
                        // text. For example, typing X at index 2 of "abcd" gives "abXcd" with the
                        // cursor at 5, not 3. onTextChange receives only the plain string.
                        onTextChange(newTextFieldValue.text)
                    }
                },
                // canSend is the caller's flag that the sharing-consent sheet comes before the first
                // send: the tap then raises the sheet instead of sending.
                sendIconAction = { if (canSend) showConsentDialog.value = true else sendIconTapped(it) },
                cameraIconAction = { cameraIconAction() },
                onDeleteImage = onRemoveImage,
                hint = placeHolder,
                modifier = modifier,
                maxLines = maxLines,
                showCamera = showCamera,
                thumbNail = thumbNail,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                hasFocused = isFocused
            )
        }
    }

    // Remember that the keyboard has been opened while the dismissed view is hidden
    if (keyboard == Keyboard.OPEN && !showDismissedView.value) {
        wasKeyboardOpen.value = true
    }

    // Bring the dismissed view back once the keyboard closes after having been open
    if (wasKeyboardOpen.value && !showDismissedView.value) {
        if (keyboard == Keyboard.CLOSED) {
            // Clearing the flag means the next expansion needs a fresh open-then-close cycle
            // before it collapses again.
            showDismissedView.value = true
            wasKeyboardOpen.value = false

        }
    }

    val context = LocalContext.current
    val activity = context.findActivity()

    // Hide the nav bar while the keyboard is open
    if (activity is CameraFirstMainActivity && manageNavBar) {
        // These calls run on every composition of this function, not only when the keyboard value
        // changes. Hosts other than CameraFirstMainActivity, or manageNavBar set to false, leave
        // the nav bar alone.
        if (keyboard == Keyboard.OPEN) {
            activity.hideNavBar()
        } else {
            activity.showNavBar()
        }
    }
}

/**
 * A closed keyboard and the default showDismissedView of true mean the preview renders only the
 * collapsed bar with its sample text.
 */
@Preview(showBackground = true)
@Composable
fun AICAUserInputPreview() {
    MaterialTheme {
        AICAUserInput(
            textFieldState = remember { mutableStateOf(TextFieldValue("Sample text")) },
            keyboard = Keyboard.CLOSED,
            showCamera = true,
            placeHolder = "Type your question here",
            thumbNail = null,
            sendIconTapped = { /* Handle send action */ },
            cameraIconAction = { /* Handle camera action */ }
        )
    }
}
