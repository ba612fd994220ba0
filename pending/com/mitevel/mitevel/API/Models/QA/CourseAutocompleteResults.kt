package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2
import suggestion.CourseSuggestion

class CourseAutocompleteResults {
    @c_2("results")
    @a_2
    var results: List<CourseAutocompleteResult>? = null

    class CourseAutocompleteResult {
        @c_2("course_id")
        @a_2
        var courseId: String? = null

        @c_2("course_name")
        @a_2
        var courseName: String? = null

        @c_2("course_num")
        @a_2
        var courseNum: String? = null

        @c_2("dept_acro")
        @a_2
        var deptAcro: String? = null


        /**
         * Null fields become empty strings, so CourseSuggestion never gets null. Arguments are
         * positional, so keep this order in step with its constructor.
         */
        fun toCourseSuggestion(): CourseSuggestion = CourseSuggestion(
            courseId.orEmpty(),
            deptAcro.orEmpty(),
            courseName.orEmpty(),
            courseNum.orEmpty()
        )
    }
}
