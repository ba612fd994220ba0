/*
 * Gson model wrapping one course, flattened into a QuestionTaxonomyObject for the app.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject

data class QuestionTaxonomyResponse(
    @Expose @SerializedName("course") val course: Course?
) {
    /**
     * A missing course or field becomes an empty string or 0, so a schoolId or courseId of 0 means
     * none was sent.
     */
    fun toQuestionTaxonomyObject(): QuestionTaxonomyObject {
        return QuestionTaxonomyObject(
            schoolName = course?.schoolName.orEmpty(),
            schoolId = course?.schoolId ?: 0,
            department = course?.deptAcro.orEmpty(),
            courseId = course?.courseId ?: 0,
            courseNumber = course?.courseNum.orEmpty()
        )
    }
}
