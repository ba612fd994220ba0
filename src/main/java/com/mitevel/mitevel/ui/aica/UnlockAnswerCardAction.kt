/*
 * Click action that calls the view model to unlock the answer card.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.ui.search.SearchViewModel

class UnlockAnswerCardAction(private val searchViewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        searchViewModel.unlockAnswerCard()
    }
}
