/*
 * State for a failed or empty multi-question load, keeping the caller's refresh flag and question
 * objects.
 */
package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.Models.Documents.QuestionObject

data class ErrorState(
    val isRefresh: Boolean,
    val dqObjects: List<QuestionObject>
) : StiState() {
    override fun toString(): String = "Error(isRefresh=$isRefresh, dqObjects=$dqObjects)"
}
