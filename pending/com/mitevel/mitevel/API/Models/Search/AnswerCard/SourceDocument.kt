package com.mitevel.mitevel.API.Models.Search.AnswerCard

import B9.a_2
import B9.c_2

/**
 * All fields are nullable, so the title, url and unlock state may each be absent.
 */
data class SourceDocument(
    @c_2("db_filename")
    @a_2
    var dbFilename: Long?,
    @c_2("is_unlocked")
    @a_2
    var isUnlocked: Boolean?,
    @c_2("question")
    @a_2
    var question: String?,
    @c_2("thumbnail_url")
    @a_2
    var thumbnailUrl: String?,
    @c_2("url")
    @a_2
    var url: String?,
    @c_2("title")
    @a_2
    var title: String?,
)
