/*
 * Shows a modal bottom sheet holding a text input whose hint depends on the camera selection mode,
 * and hands send, camera and image-delete actions back to the caller. A local visibility flag
 * decides whether the sheet is composed at all. The flag turns on whenever the sheet state becomes
 * visible. When the keyboard-close listener fires, the flag turns off and the sheet state is
 * hidden. The text lives in a caller-owned MutableState, so every edit made here is visible to the
 * caller.
 */
package com.mitevel.mitevel.ui.home

import android.graphics.Bitmap
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.AutoCloseKeyboardListener
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.InputTextArea
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputBottomSheet(
    modalBottomSheetState: SheetState = rememberModalBottomSheetState(),
    cameraSelectionMode: CameraSelectionMode,
    thumbNail: Bitmap? = null,
    textFieldState: MutableState<TextFieldValue>,
    sendIconAction: (String) -> Unit = {},
    onDeleteImage: () -> Unit = {},
    cameraAction: () -> Unit = {},
    requiredText: Boolean = true
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // Starts from the sheet's current visibility, so a sheet that is already showing on first
    // composition is drawn at once.
    var isSheetVisible by remember { mutableStateOf(modalBottomSheetState.isVisible) }
    // Keyed on isVisible, so it reruns each time visibility flips, but it only ever sets the flag
    // to true; clearing it is left to the keyboard listener below.
    LaunchedEffect(modalBottomSheetState.isVisible) {
        if(modalBottomSheetState.isVisible){
            isSheetVisible = true
        }
    }
    AutoCloseKeyboardListener {
        // Give the keyboard a moment to close before hiding the sheet
        coroutineScope.launch {
            delay(100)
            // The flag drops before the suspending hide() call, so the next recomposition already
            // leaves out the BottomSheet.
            isSheetVisible = false
            modalBottomSheetState.hide()
        }
    }
    if (isSheetVisible) {
        BottomSheet(
            modifier = Modifier.padding(0.dp),
            onDismissRequest = {
                keyboardController?.hide()
            },
            state = modalBottomSheetState,
            containerColor = Color.Transparent
        ) {
            // CameraSelectionMode.AI gets the vision hint, and every other mode gets the tutor
            // hint.
            val placeholder = if (cameraSelectionMode == CameraSelectionMode.AI) {
                stringResource(R.string.ask_vision_hint_home)
            } else {
                stringResource(R.string.ask_tutor_hint_home)
            }

            InputTextArea(
                textFieldValue = textFieldState.value,
                onTextChange = { newValue ->
                    textFieldState.value = newValue.copy(
                        selection = TextRange(newValue.text.length)
                    )
                },
                sendIconAction = sendIconAction,
                cameraIconAction = cameraAction,
                onDeleteImage = onDeleteImage,
                hint = placeholder,
                maxLines = 8,
                modifier = Modifier, // InputTextArea takes focus when it first enters composition
                showCamera = true, thumbNail = thumbNail,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        sendIconAction(textFieldState.value.text)
                    }
                ),
                    requiredText = requiredText  // Pass requiredText to InputTextArea
            )
        }
    }
}
