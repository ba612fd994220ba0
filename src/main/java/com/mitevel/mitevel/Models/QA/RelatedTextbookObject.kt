/*
 * Holds one related textbook's id, title, author and cover image URL.
 */
package com.mitevel.mitevel.Models.QA

data class RelatedTextbookObject(
    val textbookId: Int,
    val title: String,
    val author: String,
    val coverUrl: String
)
