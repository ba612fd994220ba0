package com.mitevel.mitevel.UseCase.QA

class FetchQuestionFunction(questionDeleteUseCase: QuestionDeleteUseCase, questionId: Long) {
    private val questionDeleteUseCase: QuestionDeleteUseCase
    val questionId : Long = questionId

    init {
        this.questionDeleteUseCase = questionDeleteUseCase
    }

    /**
     * Reaches the remote data source through the use case's repository and fetches the question's workflow state.
     */
    suspend operator fun invoke() = questionDeleteUseCase.questionRepository.getQuestionWorkflowState(questionId)
}
