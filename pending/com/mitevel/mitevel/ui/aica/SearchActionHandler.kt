/*
 * Acts as a function of one argument that starts an AI text search through openAiTextSearch, with
 * mode deciding what the argument and the two states hold. In mode 0 the argument is an index into
 * a list of recent searches, mode 1 reads the query from a text field and ignores the argument,
 * and any other mode takes the query string as the argument. The secondary constructor fixes mode
 * 1.
 */
package com.mitevel.mitevel.ui.aica

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.Models.RecentSearchObject
import textsearch.openAiTextSearch

/**
 * The casts are unchecked, so state contents that do not match the mode fail with
 * ClassCastException only when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class SearchActionHandler(
    private val mode: Int,
    private val firstState: MutableState<*>,
    private val context: Context,
    private val secondState: MutableState<*>,
    private val launcher: ManagedActivityResultLauncher<*, *>
) : (Any?) -> Unit {

    /**
     * Puts queryState first and valueState second, so mode 1 reads the text from queryState and
     * the string from valueState.
     */
    constructor(
        queryState: MutableState<TextFieldValue>,
        valueState: MutableState<String>,
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>
    ) : this(1, queryState, context, valueState, launcher)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Searches again with the list entry at the given index
                val item = (firstState.value as List<RecentSearchObject>)[arg as Int]
                openAiTextSearch(
                    context,
                    item.text,
                    secondState as MutableState<TextFieldValue>,
                    launcher,
                    item.imagePath,
                    item.isGeneratedByAi
                )
            }
            1 -> {
                val queryState = firstState as MutableState<TextFieldValue>
                val query = queryState.value.text
                // A blank or whitespace-only query such as "  " starts no search.
                if (query.isNotBlank()) {
                    println("Searching for query $query")
                    openAiTextSearch(
                        context,
                        query,
                        queryState,
                        launcher,
                        secondState.value as String,
                        false
                    )
                }
            }
            else -> {
                // The argument must be a String. firstState's string goes in the slot that mode 0
                // fills with item.imagePath.
                val query = arg as String
                openAiTextSearch(
                    context,
                    query,
                    secondState as MutableState<TextFieldValue>,
                    launcher,
                    firstState.value as String,
                    false
                )
            }
        }
    }
}
