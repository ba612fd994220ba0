/*
 * Copies the question, document and occurrence ids and the question type onto the view model's
 * fields, in that order.
 */
package com.mitevel.mitevel.ui.sms

internal suspend inline fun StoreQuestionInfoCoroutine(
    viewModel: VerifyCodeViewModel,
    questionId: Long,
    documentId: Long,
    occurenceId: Long,
    questionType: String
) {
    viewModel.questionId = questionId
    viewModel.documentId = documentId
    viewModel.occurrenceId = occurenceId
    viewModel.questionType = questionType
}
