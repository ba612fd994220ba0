/*
 * Click action that sets the view model flag that shows the feedback message.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.ui.search.SearchViewModel

class ShowFeedbackMessageAction(private val searchViewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        searchViewModel.setShowFeedbackMessage(true)
    }
}
