package com.mitevel.mitevel.UseCase.QA

class FetchQuestionExtraFunction(questionExtraUseCase: QuestionExtraUseCase, questionId: Long) {
    private val questionExtraUseCase: QuestionExtraUseCase
    val questionId : Long = questionId

    init {
        this.questionExtraUseCase = questionExtraUseCase
    }

    /**
     * Reaches the remote data source through the use case's repository and fetches this id's
     * related questions (the manual container hands this use case to RelatedQuestionsViewModel).
     */
    suspend operator fun invoke()= questionExtraUseCase.questionRepository.getRelatedQuestions(questionId)
}
