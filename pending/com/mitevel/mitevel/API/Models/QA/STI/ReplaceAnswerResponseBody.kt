package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

/**
 * error and prompt may be null; isSubmitted defaults to false.
 */
class ReplaceAnswerResponseBody {
    @a_2
    @c_2("error")
    var error: String? = null

    @a_2
    @c_2("submitted")
    var isSubmitted: Boolean = false

    @a_2
    @c_2("prompt")
    var prompt: String? = null
}
