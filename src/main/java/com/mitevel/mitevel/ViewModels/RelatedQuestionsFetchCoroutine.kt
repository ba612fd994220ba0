package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

/**
 * Null or empty data posts ItemResultState.SECOND (empty); the emptyList() fallback below only
 * satisfies nullability, since data is non-empty there.
 */
suspend fun RelatedQuestionsViewModel.fetchRelatedQuestions(questionId: Long) =
    when(val result = getRelatedQuestionsUseCase(questionId)) {
        is Result.Success -> if(result.data.isNullOrEmpty()) relatedQuestions.postValue(ItemResultState.SECOND) else relatedQuestions.postValue(
            RelatedQuestionsLoadedState(result.data ?: emptyList<Any>()))
        is Result.Error -> relatedQuestions.postValue(ItemIdleState.INSTANCE)
    }
