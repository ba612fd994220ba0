/*
 * Builds a QuestionTabModel for one question from question data and taxonomy. The question comes
 * from the locally held copy unless it is missing, has no threads, or forceRefresh is set; in
 * those cases it is fetched and saved first. A failed fetch returns its error before the taxonomy
 * is requested. The taxonomy is then fetched, and only a not-found error is let through.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.QuestionTabModel
import java.net.HttpURLConnection

import javax.inject.Inject

class GetQuestionTabModelUseCase @Inject constructor(val getQuestionDataUseCase: GetQuestionDataUseCase,
                               val getQuestionTaxonomyUseCase: GetQuestionTaxonomyUseCase,
                               val getFullQuestionUseCase: GetFullQuestionUseCase,
                               val saveQuestionUseCase: SaveQuestionUseCase) {

    suspend operator fun invoke(forceRefresh: Boolean = false, questionId: Long): Result<QuestionTabModel> {
        val tabModel = QuestionTabModel()
        val questionDataObject = getFullQuestionUseCase(questionId)
        // Example: a stored question whose threads list is empty is treated like a missing one and
        // fetched again.
        if (questionDataObject == null || questionDataObject.threads.isNullOrEmpty() || forceRefresh) {
            val questionDataResult = getQuestionDataUseCase(questionId)
            when (questionDataResult) {
                is Result.Success -> {
                    // Success with null data leaves questionDataObject unset, but the build still
                    // continues to the taxonomy.
                    questionDataResult.data?.let {
                        saveQuestionUseCase(it)
                        tabModel.questionDataObject = it
                    }
                }
                is Result.Error -> {
                    return Result.Error(errorMessage = questionDataResult.errorMessage)
                }
            }
        } else {
            tabModel.questionDataObject = questionDataObject
        }

        val questionTaxonomyResult = getQuestionTaxonomyUseCase(questionId)
        when (questionTaxonomyResult) {
            is Result.Success -> {
                questionTaxonomyResult.data?.let {
                    tabModel.taxonomyObject = it
                }
            }
            is Result.Error -> {
                // A missing taxonomy is not treated as a failure
                if (questionTaxonomyResult.errorCode != HttpURLConnection.HTTP_NOT_FOUND) {
                    // Only the error message is passed on, not the error code.
                    return Result.Error(errorMessage = questionTaxonomyResult.errorMessage)
                }
            }
        }

        // The model may lack a taxonomy, or question data, yet still counts as success.
        return Result.Success(tabModel)
    }
}
