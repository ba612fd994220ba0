/*
 * Fetches the workflow state of the question id fixed at construction through the
 * QuestionStatusUseCase's repository and returns the repository's result unchanged.
 */
package com.mitevel.mitevel.UseCase.QA

class FetchQuestionStatusFunction(questionStatusUseCase: QuestionStatusUseCase, questionId: Long) {
    private val questionStatusUseCase: QuestionStatusUseCase
    val questionId : Long = questionId

    init {
        this.questionStatusUseCase = questionStatusUseCase
    }

    suspend operator fun invoke() = questionStatusUseCase.questionRepository.getQuestionWorkflowState(questionId)
}
