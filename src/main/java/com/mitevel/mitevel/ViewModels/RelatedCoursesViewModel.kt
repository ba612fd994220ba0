/*
 * Holds the related-courses LiveData, which LoadRelatedCoursesCoroutine fills with loaded or error
 * states via getRelatedCoursesUseCase.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.QA.GetRelatedCoursesUseCase

class RelatedCoursesViewModel(
    val getRelatedCoursesUseCase: GetRelatedCoursesUseCase
) : ViewModel() {

    val relatedCourses = MutableLiveData<RelatedCoursesState>()
}
