/*
 * Holds shared state for school autocomplete: a coroutine scope for network work, handles to the
 * current jobs, a mutex, and two list flows. Handlers write through the internal
 * MutableStateFlows, while outside readers get read-only StateFlow views.
 */
package com.mitevel.falcon.autocomplete

import com.mitevel.falcon.createScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

internal class AutocompleteViewModel {

    /**
     * This handle is replaced by each search. Cancelling it drops a request that is still
     * debouncing or in flight.
     */
    internal var searchJob: Job? = null
    internal var pendingJob: Job? = null

    internal val httpClient: CoroutineScope = createScope()
    internal val logger = Logger.withTag(AutocompleteViewModel::class.simpleName!!)

    internal val tracker: Mutex = Mutex()

    /**
     * School autocomplete state
     */
    internal val suggestionsState = MutableStateFlow<List<SchoolSuggestion>>(emptyList())
    /**
     * This is a read-only view of suggestionsState, so collectors cannot change the suggestions.
     */
    val suggestions: StateFlow<List<SchoolSuggestion>> = suggestionsState.asStateFlow()

    /**
     * Pending results state.
     */
    internal val pendingResultsState = MutableStateFlow<List<SchoolSuggestion>>(emptyList())
    val pendingResults: StateFlow<List<SchoolSuggestion>> = pendingResultsState.asStateFlow()

}
