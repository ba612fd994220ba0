/*
 * Document search hit. thumbnailUrl is built once by appending thumbnail to a fixed site root with
 * no separator added.
 */
package com.mitevel.mitevel.Models

data class DocumentSearchResult(
    val documentId: Long,
    val typeId: Long,
    val thumbnail: String,
    val title: String,
    val hasSolutions: Boolean,
    val documentType: String,
    val schoolName: String,
    val views: Int = 0,
): SearchResult {
    val thumbnailUrl = "https://www.studysite.example$thumbnail"
}
