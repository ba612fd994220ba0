package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

/**
 * dbFilename and pageNum default to zero; title and URL default to null.
 */
data class ATDDocInfoResponse (
    @a_2
    @c_2("documentTitle")
    var documentTitle: String? = null,

    @a_2
    @c_2("dbFilename")
    var dbFilename: Long = 0L,

    @a_2
    @c_2("documentUrl")
    var documentUrl: String? = null,

    @a_2
    @c_2("pageNum")
    var pageNum: Int = 0
)
