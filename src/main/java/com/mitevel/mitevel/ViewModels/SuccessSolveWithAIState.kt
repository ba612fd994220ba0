/*
 * Question UI state carrying a non-null answer string.
 */
package com.mitevel.mitevel.ViewModels

data class SuccessSolveWithAIState(val answer: String) : QuestionUiState()
