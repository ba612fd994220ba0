package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

suspend fun RelatedCoursesViewModel.LoadRelatedCoursesCoroutine(questionId: Long) {
    when (val response =
        getRelatedCoursesUseCase(questionId)) {
        is Result.Error -> {
            // Every error result becomes RelatedCoursesErrorState, and no error detail is kept.
            relatedCourses.value = RelatedCoursesErrorState
        }
        is Result.Success -> {
            // A null or empty list maps to RelatedCoursesErrorState (the empty view), so the loaded
            // state always holds at least one course.
            if (response.data.isNullOrEmpty()) {
                relatedCourses.value = RelatedCoursesErrorState
            } else {
                relatedCourses.value = RelatedCoursesLoadedState(response.data ?: emptyList())
            }
        }
    }
}
