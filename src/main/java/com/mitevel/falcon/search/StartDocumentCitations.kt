/*
 * Cancels any pending document-citations job, then launches a new request for the card on
 * SearchService's shared scope.
 */
package com.mitevel.falcon.search

import kotlinx.coroutines.launch

internal fun startDocumentCitations(card: AnswerCard?, maxCitations: Int) {
    SearchService.documentCitationsJob?.cancel()
    SearchService.documentCitationsJob = SearchService.coroutineScope.launch {
        SearchService.getDocumentCitationsRequest(card, maxCitations)
    }
}
