/*
 * Click handler that asks for a further explanation of a result. It sends the result's answer and
 * explanation values joined by a newline, along with the title fixed at construction.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.requestExplanation

class MoreExplanationRequest(private val searchViewModel: SearchViewModel, private val moreExplanationTitle: String) :
    (AICAMessageResult) -> Unit {
    override fun invoke(it: AICAMessageResult) {
        searchViewModel.requestExplanation(
            "${it.answer.value}\n${it.explanation.value}",
            moreExplanationTitle
        )
    }
}
