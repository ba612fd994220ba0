package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

class UnratedAnswerResponse {

    /**
     * Both ids default to -1 rather than 0 until assigned.
     */
    @a_2
    @c_2("questionId")
    var questionId: Long = -1

    @a_2
    @c_2("qaThreadId")
    var qaThreadId: Long = -1

}
