package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.RelatedCourseObject

/**
 * What RelatedCoursesViewModel.relatedCourses holds for the related-courses list: the loaded
 * courses, a load in progress or a failed load.
 */
sealed class RelatedCoursesState

data class RelatedCoursesLoadedState(val courses: List<RelatedCourseObject>) : RelatedCoursesState()

object RelatedCoursesErrorState : RelatedCoursesState()

object RelatedCoursesLoadingState : RelatedCoursesState()
