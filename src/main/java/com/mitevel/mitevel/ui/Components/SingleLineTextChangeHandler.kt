/*
 * A (String) -> Unit that can serve as a text field's change handler: it stores each new value,
 * clears the hasTextState flag on empty input and strips line breaks when singleLine is set.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState

class SingleLineTextChangeHandler(
    private val textState: MutableState<String>,
    private val hasTextState: MutableState<Boolean>,
    private val singleLine: Boolean,
) : (String) -> Unit {
    override fun invoke(textString: String) {
        // The raw text is stored first; in single-line mode the newline-free copy then replaces
        // it.
        textState.value = textString
        if (textString.isEmpty()) {
            hasTextState.value = false
        } else {
            if (singleLine && textString.contains("\n")) {
                // Single-line input: strip the line breaks
                textState.value = textString.replace("\n", "")
                println("Has line breaks")
            }
        }
    }
}
