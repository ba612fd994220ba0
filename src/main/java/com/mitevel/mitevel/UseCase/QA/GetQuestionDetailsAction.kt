package com.mitevel.mitevel.UseCase.QA

class GetQuestionDetailsAction(private val getQuestionDetailsUseCase: GetQuestionDetailsUseCase, private val questionId: Long) {
    /**
     * This follows the same remote-only pattern as GetQuestionAction, but fetches the question's
     * auto-answer.
     */
    suspend operator fun invoke() = getQuestionDetailsUseCase.questionRepository.getAutoAnswerForAPQQuestion(questionId)
}
