/*
 * Wraps a document's questions in one mutable ArrayList.
 */
package app.question.model

import java.util.ArrayList

data class DocumentQuestionsObject(
    val questions: ArrayList<QuestionObject>
)
