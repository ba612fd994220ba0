/*
 * State holding loaded document questions and whether a refresh produced them.
 */
package com.mitevel.mitevel.ViewModels

data class QuestionsLoadedState(val questions: List<Any>, val isRefresh: Boolean) : DocumentQuestionsState()
