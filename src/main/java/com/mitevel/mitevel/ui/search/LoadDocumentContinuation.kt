package com.mitevel.mitevel.ui.search

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.falcon.search.SearchService
import com.mitevel.falcon.search.ContentType
import kotlinx.coroutines.launch

internal suspend fun SearchViewModel.loadDocument() {
    // This is set before the early returns, so a missing card or other content type leaves it
    // true.
    isSubmitting.value = true

    val answerCard = SearchService.answerCard.value ?: return

    val result = when (answerCard.contentType) {
        ContentType.Document -> {
            unlockDocumentUseCase(answerCard.typeId)
        }
        ContentType.Question -> {
            unlockQuestionUseCase(answerCard.typeId)
        }
        else -> return
    }

    // Only a successful fetch starts the follow-up query.
    if (result is Result.Success<*>) {
        viewModelScope.launch {
            runSearchQuery()
        }
    }
}
