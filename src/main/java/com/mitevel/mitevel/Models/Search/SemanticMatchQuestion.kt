/*
 * Holds one question search result; only thumbNailUrl is optional, and it defaults to null.
 */
package com.mitevel.mitevel.Models.Search

data class SemanticMatchQuestion(
    var type: String,
    var id: Long,
    var question: String,
    var peekableAnswer: String,
    var views: Int,
    var coreUrl: String,
    var thumbNailUrl: String? = null
)
