package com.mitevel.mitevel.API

/**
 * The question-asking flow's API side; callers read which step of a submission failed.
 */
object PEAQApiManager {
    enum class QuestionSubmitError { ERROR_GALLERY, ERROR_PAYMENT, ERROR_SUBMISSION }
}
