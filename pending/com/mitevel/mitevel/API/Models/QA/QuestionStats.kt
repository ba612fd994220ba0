package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

/**
 * All counts are nullable; callers must handle any missing key.
 */
data class QuestionStats (
    @a_2 @c_2("net_helpfuls") val netHelpfuls: Int?,
    @a_2 @c_2("question_id") val questionId: Int?,
    @a_2 @c_2("total_unlocks") val totalUnlocks: Int?,
    @a_2 @c_2("total_views") val totalViews: Int?
)
