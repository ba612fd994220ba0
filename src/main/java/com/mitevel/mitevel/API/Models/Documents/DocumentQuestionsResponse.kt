/*
 * Turns an API response of questions and answers into the app's question list, giving each
 * question its matching answer. Also provides a helper that strips figure blocks out of HTML text.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.Documents.DocumentQuestionsObject

data class DocumentQuestionsResponse(
        @Expose
        @SerializedName("base_url")
        val baseUrl: String,
        @Expose
        @SerializedName("rows")
        val rows: Rows) {

    /**
     * Keeps the order of the questions. A question with no matching answer gets null, and if
     * several answers match, find returns the first one.
     */
    fun toDocumentQuestionsObject(): DocumentQuestionsObject {
        val questions = rows.questions.map{ question ->
            val foundAnswer = rows.answers.find { it.qaThreadId == question.answerThreadId }
            question.toQuestionObject(foundAnswer)
        }
        return DocumentQuestionsObject(questions)
    }
}
/**
 * Null input gives null. The lazy match with DOT_MATCHES_ALL removes each figure block separately,
 * even across lines, so "a<figure x>img</figure>b" becomes "ab".
 */
internal fun removeBrokenImageSource(str: String?): String? {
    str ?: return null
    return str.replace(Regex("<figure\\b[^>]*>.*?</figure>", RegexOption.DOT_MATCHES_ALL), "")
}
