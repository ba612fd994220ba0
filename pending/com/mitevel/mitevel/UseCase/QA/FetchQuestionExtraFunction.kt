package com.mitevel.mitevel.UseCase.QA

class FetchQuestionExtraFunction(questionExtraUseCase: QuestionExtraUseCase, questionId: Long) {
    private val questionExtraUseCase: QuestionExtraUseCase
    val questionId : Long = questionId

    init {
        this.questionExtraUseCase = questionExtraUseCase
    }

    /**
     * Reaches the remote data source through the use case's repository and calls getExtra for this
     * id.
     */
    suspend operator fun invoke()= questionExtraUseCase.questionRepository.questionRemoteDataSource.getExtra(questionId)
}
