package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

class DeleteSolverHistoryQuestionResponse {
    /**
     * Starts false, so a value that is never set reads as failure.
     */
    @c_2("success")
    @a_2
    var success = false
}
