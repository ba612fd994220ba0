package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps textFieldValue's text but takes the selection from selectionState, dropping its own.
 */
fun TextFieldStateSync(
    textFieldValue: TextFieldValue,
    selectionState: MutableState<TextRange>,
    textState: MutableState<TextFieldValue>
) {
    // Create a new value from the text with the stored selection
    textState.value = TextFieldValue(textFieldValue.text, selectionState.value)
}
