/*
 * Holds tag state for a question screen. fetchTagsForQuestion first sets NoTags, then loads the
 * question's course tags and sets TagsLoaded, with null data when the request fails. saveTags
 * reports TagsSaved or TagsError through the same tagsState, so one observer sees both loading and
 * saving outcomes.
 */
package com.mitevel.mitevel.ViewModels.Tags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.Course.GetTagsUseCase
import com.mitevel.mitevel.UseCase.Course.SaveSelectedCoursesUseCase
import kotlinx.coroutines.launch

class TagsViewModel(
    private val getTagsUseCase: GetTagsUseCase,
    val tagContentToCourseUseCase: SaveSelectedCoursesUseCase
) : ViewModel() {

    val tagsState = MutableLiveData<TagState>()

    fun fetchTagsForQuestion(questionId: Long) {
        // NoTags is set synchronously before the request starts, so an observer sees it before any
        // TagsLoaded.
        tagsState.setValue(NoTags.instance)

        viewModelScope.launch {
            val tagsResponse = getTagsUseCase("question", questionId)

            when (tagsResponse) {
                is Result.Success -> tagsState.setValue(TagsLoaded(tagsResponse.data))
                is Result.Error -> tagsState.setValue(TagsLoaded(null))
            }
        }
    }

    /**
     * Tags the question with the courses whose status is selected (1), as the tags dialog left
     * them; posts TagsSaved, or TagsError when the request fails.
     */
    fun saveTags(questionId: Long, tags: List<CourseTag>) {
        viewModelScope.launch {
            // For example, tags with statuses 1, 0, 1 for courses 5, 6, 7 give [5, 7].
            val selected = tags.filter { it.status == 1 }.map { it.courseId }.toMutableList()
            when (tagContentToCourseUseCase.saveSelectedCourses("question", questionId, selected, "question_landing")) {
                is Result.Success -> tagsState.setValue(TagsSaved.instance)
                is Result.Error -> tagsState.setValue(TagsError.instance)
            }
        }
    }
}
