package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

/**
 * Every field is nullable, so callers must handle a missing id or URL.
 */
data class FinalPayExpert(
    @c_2("display_name")
    @a_2
    val displayName: String?,
    @c_2("profile_picture_url")
    @a_2
    val profilePictureUrl: String?,
    @c_2("resource_url")
    @a_2
    val resourceUrl: String?,
    @c_2("user_id")
    @a_2
    val userId: Long?
)
