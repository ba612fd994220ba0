package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall

/**
 * Null or empty data posts RelatedQuestionsEmptyState; the emptyList() fallback below only
 * satisfies nullability, since data is non-empty there.
 */
suspend fun RelatedQuestionsViewModel.fetchRelatedQuestions(questionId: Long) =
    when(val result = safeApiCall{ getRelatedQuestionsUseCase(questionId) }) {
        is Result.Success -> if(result.data.isNullOrEmpty()) relatedQuestions.postValue(RelatedQuestionsEmptyState) else relatedQuestions.postValue(
            RelatedQuestionsLoadedState(result.data ?: emptyList()))
        is Result.Error -> relatedQuestions.postValue(RelatedQuestionsErrorState)
    }
