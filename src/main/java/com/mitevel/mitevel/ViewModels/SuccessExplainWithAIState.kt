/*
 * Question UI state carrying a non-null explanation string.
 */
package com.mitevel.mitevel.ViewModels

data class SuccessExplainWithAIState(val explanation: String) : QuestionUiState()
