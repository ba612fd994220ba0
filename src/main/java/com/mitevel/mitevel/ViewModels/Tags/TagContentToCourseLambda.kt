/*
 * Saves the chosen course ids as course tags for the given content through the view model's use
 * case, then sets tagsState to TagsSaved on success or TagsError on failure.
 */
package com.mitevel.mitevel.ViewModels.Tags

import com.mitevel.mitevel.Common.Result

suspend fun tagContentToCourseLambda(viewModel: TagsViewModel, contentType: String, contentTypeId: Long, selectedCourses: List<Long>, sourceTypeId: String){
    val response = viewModel.tagContentToCourseUseCase.saveSelectedCourses(contentType, contentTypeId, selectedCourses.toMutableList(), sourceTypeId)

    when(response) {
        is Result.Success -> viewModel.tagsState.setValue(TagsSaved.instance)
        is Result.Error -> viewModel.tagsState.setValue(TagsError.instance)
    }
}
