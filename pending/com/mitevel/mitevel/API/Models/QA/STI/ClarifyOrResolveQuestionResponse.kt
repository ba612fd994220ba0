package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

class ClarifyOrResolveQuestionResponse {
    /**
     * Stays null until set, which keeps it apart from an explicit false.
     */
    @a_2
    @c_2("success")
    var success: Boolean? = null
}
