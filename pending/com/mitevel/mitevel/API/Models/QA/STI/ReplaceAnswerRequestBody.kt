package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

class ReplaceAnswerRequestBody {
    /**
     * Defaults to false, so check stays off unless set.
     */
    @a_2
    @c_2("check")
    var isCallForCheck: Boolean = false
}
