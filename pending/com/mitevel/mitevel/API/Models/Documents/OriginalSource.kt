package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * The JSON key is camelCase "questionId", unlike the snake_case keys in the sibling models.
 */
data class OriginalSource(
        @field:ApiModel
        @field:JsonKey("questionId")
        val questionId: Long
)
