package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

class RatingReasonsCommentsRequestBody {
    @a_2
    @c_2("comment")
    var comment: String? = null

    /**
     * Starts as an empty list, never null.
     */
    @a_2
    @c_2("reasons")
    var reasons: MutableList<Reason?> = ArrayList<Reason?>()

    class Reason {
        @a_2
        @c_2("main")
        var mainReason: String? = null
    }
}
