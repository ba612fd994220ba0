package com.mitevel.mitevel.ui.search

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.falcon.search.SearchService
import com.mitevel.falcon.search.ContentType
import kotlinx.coroutines.launch

internal suspend fun SearchViewModel.loadDocument() {
    // This is set before the early returns, which clear it again for a missing card or other
    // content type.
    isSubmitting.value = true

    val answerCard = SearchService.answerCard.value ?: run {
        isSubmitting.value = false
        return
    }

    val result = when (answerCard.contentType) {
        ContentType.Document -> {
            unlockDocumentUseCase(answerCard.typeId)
        }
        ContentType.Question -> {
            unlockQuestionUseCase(answerCard.typeId)
        }
        else -> {
            isSubmitting.value = false
            return
        }
    }

    // Only a successful fetch starts the follow-up query.
    if (result is Result.Success<*>) {
        viewModelScope.launch {
            runSearchQuery()
        }
    }
}
