package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

/**
 * answeredDate and dateAnswered are separate keys kept as raw strings, and either may be null.
 * Counts are nullable too.
 */
data class Metadata(
    @c_2("answered_date")
    @a_2
    val answeredDate: String?,
    @c_2("dateAnswered")
    @a_2
    val dateAnswered: String?,
    @c_2("helpfuls")
    @a_2
    val helpfuls: Int?,
    @c_2("id")
    @a_2
    val id: Long?,
    @c_2("type")
    @a_2
    val type: String?,
    @c_2("unhelpfuls")
    @a_2
    val unhelpfuls: Int?,
    @c_2("unlocks")
    @a_2
    val unlocks: Long?,
    @c_2("user_unlocked")
    @a_2
    val userUnlocked: Boolean?,
    @c_2("views")
    @a_2
    val views: Long?
)
