package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.T_2
import androidx.compose.ui.text.input.B_2
import kotlinx.coroutines.C_2

class QueryTextUpdater(
    private val query: String,
    private val selectionState: MutableState<T_2>,
    private val textState: MutableState<B_2>,
) : suspend (C_2) -> Unit {

    /**
     * Does not suspend. The query replaces the whole text, and the selection from selectionState
     * is kept.
     */
    override suspend fun invoke(scope: C_2) {
        // Rebuild the text field value from the query, keeping the stored selection
        textState.value = B_2(query, selectionState.value.a, 4)
    }
}
