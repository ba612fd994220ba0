/*
 * Models the answer-card search response. similarQuestions flattens it into one list of
 * SimilarQuestionObject, built from the card's source documents or the card itself, followed by
 * the semantic top-three entries.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

data class AnswerCardResponse(
    @Expose
    @SerializedName("user_has_unlocks")
    var userHasUnlocks: Boolean?=false,

    @Expose
    @SerializedName("answer_card")
    var answerCardObject: AnswerCardObject?=null,

    @Expose
    @SerializedName("semantic_top_three")
    var semanticTopThree: List<SemanticTop>?=null
) {
    /**
     * Rebuilt on every read, so each access returns a new list.
     */
    val similarQuestions: List<SimilarQuestionObject>
        get() {
            val similarQuestionObjects: MutableList<SimilarQuestionObject> = ArrayList()
            // Each source document yields one entry with a fixed score of 1.0, its dbFilename as
            // the id, the card's questionHtml twice, its title, and its thumbnailUrl appended to a
            // fixed host. The card's own conversion is then skipped.
            if (!answerCardObject?.sourceDocuments.isNullOrEmpty()){
                for (sourceDocument in answerCardObject?.sourceDocuments.orEmpty()) {
                    similarQuestionObjects.add(
                        SimilarQuestionObject(
                            "document",
                            "document",
                            1.0,
                            sourceDocument.dbFilename.toString(),
                            answerCardObject?.questionHtml?:"",
                            answerCardObject?.questionHtml?:"",
                            sourceDocument.title,
                            "https://www.studyportal.example" + sourceDocument.thumbnailUrl
                        )
                    )
                }
            }else {
                answerCardObject?.let {
                    similarQuestionObjects.add(it.toSimilarQuestionObject())
                }
            }
            // Semantic entries come after card entries. For example, two documents plus three
            // semantic results give five items, with the documents first.
            semanticTopThree?.forEach {
                similarQuestionObjects.add(it.toSimilarQuestionObject())
            }
            return similarQuestionObjects
        }
}
