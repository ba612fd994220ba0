/*
 * Question search hit carrying an id with question and answer text.
 */
package com.mitevel.mitevel.Models

data class QuestionSearchResult(
    val questionId: Long,
    val question: String,
    val answer: String,
): SearchResult
