package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.c_2

/**
 * All four fields are nullable, so callers must handle each being null.
 */
data class User(
    @a_2
    @c_2("display_name")
    val displayName: String?,
    @a_2
    @c_2("profile_picture_url")
    val profilePictureUrl: String?,
    @a_2
    @c_2("resource_url")
    val resourceUrl: String?,
    @a_2
    @c_2("user_id")
    val userId: Long?
)
