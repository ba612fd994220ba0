package com.mitevel.mitevel.API.Models.Search.AnswerCard

import B9.a_2
import B9.c_2
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

data class SemanticTop(
    @c_2("core")
    @a_2
    var core: Core?,
    @c_2("match_score")
    @a_2
    var matchScore: Double?,
    @c_2("question")
    @a_2
    var question: Question?,
    @c_2("document_question")
    @a_2
    var documentQuestion: DocumentQuestion?,
    @c_2("taxonomy")
    @a_2
    var taxonomy: Taxonomy?,
    @c_2("thumbnail")
    @a_2
    var thumbNail: ThumbNail?,
    @c_2("user_data")
    @a_2
    var userData: UserData?,
) {
    /**
     * Throws NullPointerException when core or its type is null, before any mapping is done.
     */
    fun toSimilarQuestionObject(): SimilarQuestionObject {
        var core = core?.type!!
        var indentifier = core
        // Normalize the search source type to "question" or "document"; other types are kept as they are
        when (core) {
            "question", "sbert_user_questions", "user_questions" -> {
                indentifier = "question"
                core = indentifier
            }
            "sbert_document_questions_v3", "document", "document_question", "document_questions", "document_questions_v3" -> {
                indentifier = "document"
                core = indentifier
            }
        }

        // For example, type "user_questions" with question id 42 gives "42". A missing question or
        // id gives the text "null", not null. Unrecognised types give null, which is passed on as
        // "".
        val identifierId: String? = when (indentifier) {
            "question" -> question?.questionId.toString()
            "document" -> documentQuestion?.dbFileName.toString()
            else -> null
        }
        // The raw type goes first and the normalized type second; the core text fills both
        // trailing slots.
        var similarQuestionObject = SimilarQuestionObject(
            this.core?.type ?: "",
            core,
            matchScore ?: 0.0, identifierId ?: "", this.core?.text ?: "",
            this.core?.text ?: ""
        )
        return similarQuestionObject
    }
}
