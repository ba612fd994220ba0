package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.ui.search.SearchViewModel

class RetryAction(
    private val aicaItem: AICAItem,
    private val searchViewModel: SearchViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The cast requires an AICAMessageResult or it throws. Request types other than
        // explanation, follow-up and rewrite do nothing.
        if ((aicaItem as AICAMessageResult).requestType == AICARequestType.Explanation) {
            searchViewModel.retryExplanation(index)
        } else if (aicaItem.requestType == AICARequestType.FollowUp) {
            searchViewModel.retryFollowUp(index)
        } else if (aicaItem.requestType == AICARequestType.Rewrite) {
            searchViewModel.retryRewrite(index)
        }
    }
}
