package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class QueryTextUpdater(
    private val query: String,
    private val selectionState: MutableState<TextRange>,
    private val textState: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Does not suspend. The query replaces the whole text, and the selection from selectionState
     * is kept.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Rebuild the text field value from the query, keeping the stored selection
        textState.value = TextFieldValue(query, selectionState.value)
    }
}
