/*
 * Mutable holder for a workflow's main state and optional sub-state.
 */
package com.mitevel.mitevel.API.Models.QA

data class QuestionWorkflowState (
    var mainState: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var subState: String? = null
}
