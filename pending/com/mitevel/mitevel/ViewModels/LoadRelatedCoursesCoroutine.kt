package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall

suspend fun RelatedCoursesViewModel.LoadRelatedCoursesCoroutine(questionId: Long) {
    when (val response =
        safeApiCall { getRelatedCoursesUseCase.call(questionId) }) {
        is Result.Error -> {
            // Every error result becomes PaymentFailedState, and no error detail is kept.
            relatedCourses.value = PaymentFailedState
        }
        is Result.Success -> {
            // A null or empty list maps to PaymentSuccessState, so the loaded state always holds
            // at least one textbook.
            if (response.data.isNullOrEmpty()) {
                relatedCourses.value = PaymentSuccessState.INSTANCE
            } else {
                relatedCourses.value = LoadedRelatedTextbooksState(response.data ?: emptyList())
            }
        }
    }
}
