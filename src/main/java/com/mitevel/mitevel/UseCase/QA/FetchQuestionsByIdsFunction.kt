package com.mitevel.mitevel.UseCase.QA

class FetchQuestionsByIdsFunction(fetchQuestionsUseCase: FetchQuestionsUseCase, questionIdList: List<Long>) {
    private val fetchQuestionsUseCase: FetchQuestionsUseCase
    private val questionIdList: List<Long>

    init {
        this.fetchQuestionsUseCase = fetchQuestionsUseCase
        this.questionIdList = questionIdList
    }

    /**
     * Passes the whole id list to one getQuestionWorkflowStatesForMultipleQuestions call; order and
     * duplicates are not changed here.
     */
    suspend operator fun invoke() = fetchQuestionsUseCase.questionRepository.getQuestionWorkflowStatesForMultipleQuestions(questionIdList)
}
