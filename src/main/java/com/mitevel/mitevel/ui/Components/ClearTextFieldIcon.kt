/*
 * Shows a close button only while the shared text state is non-empty; clicking it empties the text
 * and clears the error flag, and the emptied text then removes the button on the next
 * recomposition.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * If the textField state has input, displays an IconButton which resets textField & error state
 */
@Composable
fun ClearTextFieldIcon(
    textFieldValueState: MutableState<String>,
    errorState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    if (textFieldValueState.value.isNotEmpty()) {
        // The click lambda is remembered per pair of state objects, so a new one is built only
        // when different state holders are passed in, not on every text change.
        val onCloseClicked = remember(textFieldValueState, errorState) {
            {
                textFieldValueState.value = ""
                errorState.value = false
            }
        }
        IconButton(
            onClick = onCloseClicked,
            modifier = modifier
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Clear",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
