package com.mitevel.mitevel.Activities.AICAExperience

import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel

/**
 * Click callbacks that capture four values; [kind] picks the branch. Kind 4 submits the tutor
 * question form (TutorQuestionContent), building the same request as TagQuestionScreen's submit.
 */
class AicaExperienceClickHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val tutorQuestionViewModel = first as TutorQuestionViewModel
                val autocompleteViewModel = second as AutocompleteViewModel
                val subject = autocompleteViewModel.selectedSubject.value
                val course = autocompleteViewModel.selectedCourse.value
                val school = autocompleteViewModel.selectedSchool.value
                // Stored before submitting so the login and subscription launchers can retry the
                // same question after an external activity returns.
                tutorQuestionViewModel.latestAskedTutorQuestionData =
                    TutorQuestionRequestData().apply {
                        text = third as String
                        categoryId = subject?.categoryId?.toLong() ?: 0L
                        courseId = course?.id
                        courseNum = course?.number ?: ""
                        schoolId = school?.id ?: 0
                        subjectId = subject?.categoryId?.toString() ?: ""
                        subjectName = subject?.name ?: ""
                        deptAcro = course?.department ?: ""
                        filePath = fourth as String?
                    }
                tutorQuestionViewModel.initiateQuestionSubmit(tutorQuestionViewModel.latestAskedTutorQuestionData!!)
            }
        }
    }
}
