/*
 * Success state from loadWorkflowStatesLambda, with workflow states keyed by string.
 */
package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.Models.Documents.QuestionObject

data class LoadedState(
    val questionWorkflowStates: Map<String, QuestionWorkflowState>,
    val isRefresh: Boolean,
    val dqObjects: List<QuestionObject>
) : StiState() {
    /**
     * Uses the same Loaded prefix as QuestionLoadedState, so logs show the fields, not the name,
     * to tell them apart.
     */
    override fun toString(): String =
        "Loaded(questionWorkflowStates=$questionWorkflowStates, isRefresh=$isRefresh, dqObjects=$dqObjects)"
}
