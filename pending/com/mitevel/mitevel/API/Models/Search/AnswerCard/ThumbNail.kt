package com.mitevel.mitevel.API.Models.Search.AnswerCard

import B9.a_2
import B9.c_2

/**
 * The url is nullable, so a thumbnail may carry no address.
 */
data class ThumbNail(
    @c_2("url")
    @a_2
    var url: String?,
)
