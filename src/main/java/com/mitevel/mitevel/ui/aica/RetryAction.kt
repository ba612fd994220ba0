/*
 * Retry handler that chooses which view model retry call to make from the request type of the
 * result.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.retryAicaMessage
import com.mitevel.mitevel.ui.search.retryExplanation
import com.mitevel.mitevel.ui.search.rewriteAicaMessage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryAction(
    private val aicaItem: AICAItem,
    private val searchViewModel: SearchViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Explanation retries pass the message just before this one, so index must be at least 1.
        // Request types other than these three do nothing.
        if ((aicaItem as AICAMessageResult).requestType == AICARequestType.Explanation) {
            searchViewModel.retryExplanation(aicaItem, searchViewModel.messages.value[index - 1])
        } else if (aicaItem.requestType == AICARequestType.FollowUp) {
            // Follow-up and rewrite retries are launched in the view model's coroutine scope, so
            // they are tied to the view model's lifetime rather than to the UI's.
            searchViewModel.viewModelScope.launch { searchViewModel.retryAicaMessage(aicaItem) }
        } else if (aicaItem.requestType == AICARequestType.Rewrite) {
            searchViewModel.viewModelScope.launch { searchViewModel.rewriteAicaMessage(aicaItem) }
        }
    }
}
