/*
 * Parses the course autocomplete response list and converts each entry into a CourseSuggestion for
 * search.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.Search.CourseSuggestion

class CourseAutocompleteResults {
    @SerializedName("results")
    @Expose
    var results: List<CourseAutocompleteResult>? = null

    class CourseAutocompleteResult {
        @SerializedName("course_id")
        @Expose
        var courseId: String? = null

        @SerializedName("course_name")
        @Expose
        var courseName: String? = null

        @SerializedName("course_num")
        @Expose
        var courseNum: String? = null

        @SerializedName("dept_acro")
        @Expose
        var deptAcro: String? = null


        /**
         * Null fields become empty strings, so the suggestion never gets a null. Arguments go in
         * the order id, department acronym, name, number, which differs from the declaration order
         * above.
         */
        fun toCourseSuggestion(): CourseSuggestion = CourseSuggestion(
            courseId.orEmpty(),
            deptAcro.orEmpty(),
            courseName.orEmpty(),
            courseNum.orEmpty()
        )
    }
}
