package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject

data class QuestionTaxonomyResponse(
    @a_2 @c_2("course") val course: Course?
) {
    /**
     * A null course yields empty strings and zero ids, never a null result.
     */
    fun toQuestionTaxonomyObject(): QuestionTaxonomyObject {
        return QuestionTaxonomyObject(
            schoolName = course?.schoolName.orEmpty(),
            schoolId = course?.schoolId ?: 0,
            deptAcro = course?.deptAcro.orEmpty(),
            courseId = course?.courseId ?: 0,
            courseNum = course?.courseNum.orEmpty()
        )
    }
}
