/*
 * Holds the subject, school and course picked for tagging, lets callers check that enough is
 * chosen, and resets the choices. clear puts back the same starting objects the fields are
 * declared with, and allFieldsValid reads those fields, so the check always sees either those
 * starting objects or later assignments.
 */
package com.mitevel.mitevel.Models.QA

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults.CourseAutocompleteResult
import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult
import com.mitevel.mitevel.Adapters.QA.TagSubjectFamilyAdapter.SubjectListDO

class TagViewModel : ViewModel() {
    var subject: SubjectListDO? = SubjectListDO("","", true)
    var school: SchoolAutocompleteResult? = SchoolAutocompleteResult()
    var course: CourseAutocompleteResult? = CourseAutocompleteResult()
    var newCourse: NewCourse? = null

    class NewCourse (var schoolId: String?, var deptAcro: String?, var courseNum: String?)

    fun allFieldsValid(): Boolean {
        if (subject?.name.isNullOrEmpty()) {
            return false
        }

        if (school?.schoolName.isNullOrEmpty()) {
            return false
        }

        /**
         * The course rule passes if either an existing course has a name or a new course has a
         * number, so newCourse with courseNum "101" passes even when course has no name.
         */
        if (course?.courseName.isNullOrEmpty() && newCourse?.courseNum.isNullOrEmpty()) {
            return false
        }

        return true
    }

    fun clear() {
        subject = SubjectListDO("","", true)
        school = SchoolAutocompleteResult()
        course = CourseAutocompleteResult()
        newCourse = null
    }
}
