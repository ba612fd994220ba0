package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.ViewModel

/**
 * Shared by the document screen's fragments: remembers how the user last interacted with a
 * document question ("on_demand_ai_solve", "problem_component" or "answers").
 */
class InteractionViewModel : ViewModel() {
    var lastInteractionType: String? = null
        private set

    fun setLastInteractionType(type: String) {
        lastInteractionType = type
    }
}
