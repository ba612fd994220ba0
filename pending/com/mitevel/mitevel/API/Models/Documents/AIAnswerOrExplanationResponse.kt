package com.mitevel.mitevel.API.Models.Documents

import B9.a_2
import B9.c_2

/**
 * Represents the response of an AI answer or AI explanation API.
 */
data class AIAnswerOrExplanationResponse(
    @a_2
    @c_2("ppoId")
    val ppoId: Long,

    @a_2
    @c_2("solution")
    val solution: String,

    @a_2
    @c_2("deepthinkEnabled")
    val deepthinkEnabled: Boolean,

    @a_2
    @c_2("promptVersion")
    val promptVersion: Long
)
