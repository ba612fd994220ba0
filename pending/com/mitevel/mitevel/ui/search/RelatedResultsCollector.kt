/*
 * Turns a list of related results into a single RelatedResult entry appended to the view model's
 * message list. SearchEnabledCollector calls it for each list that courseViewModel emits.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.RelatedResult
import kotlin.math.min

class RelatedResultsCollector(private val viewModel: SearchViewModel) {

    // Adds one entry holding at most three results, unless one is already present
    suspend operator fun invoke(results: List<RelatedResult>) {
        if(!viewModel.relatedResultsState.value.contains(RelatedResult()) && results.isNotEmpty()) {
            val ragResults = RelatedResult()
            // For five results, min(3, 5) keeps indices 0 to 2. For two results, it keeps both.
            ragResults.relatedResults.addAll(results.subList(0, min(
                a = 3,
                b = results.size
            )))
            viewModel.messages.value.add(ragResults)
        } else {
            println("Attempting to collect search result, results list is empty?")
        }
    }

}
