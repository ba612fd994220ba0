/*
 * Fetches a question's full data from the repository. When the question has a generated answer, a
 * second call fetches that answer and its text is written into the answer thread. Both calls run
 * inside safeApiCall, and GetQuestionUseCase3 consumes the resulting Result.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.ApiCalls.safeApiCall
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Repositories.QuestionRepository

class QuestionDataUseCase(
    private val getAutoAnswerForAppQuestionUseCase: GetQuestionDetailsUseCase,
    private val questionRepository: QuestionRepository
){
    suspend fun fetchQuestionData(questionId: Long): Result<*> {
        return safeApiCall {
            val questionDataObject = questionRepository.getQuestionData(questionId)

            // A null response, or one without a generated answer, is returned untouched.
            if(questionDataObject != null && questionDataObject.hasGeneratedAnswer ) {
                val autoAnswer = safeApiCall(
                    GetQuestionDetailsAction(
                        getAutoAnswerForAppQuestionUseCase,
                        questionId
                    )::invoke
                )

                // Stays empty when the answer call fails or yields null, so the threads are left
                // as they are.
                var generatedAnswer: String? = ""
                if (autoAnswer is Result.Success<*>) {
                    generatedAnswer = autoAnswer.data as String?
                    if(generatedAnswer == null) generatedAnswer = ""
                }

                // Swap the answer thread for a copy that carries the generated answer text
                if(!generatedAnswer.isNullOrEmpty()) {
                    // The thread whose id matches answerThreadId is copied with the generated text
                    // as its third argument. After the remove and add it sits at the end of the
                    // list, so thread order changes.
                    val generatedThread = questionDataObject.threads.first { it.threadId == questionDataObject.answerThreadId }
                    val newGeneratedThread = QAThreadObject(generatedThread.threadId, generatedThread.attachments, generatedAnswer,
                        generatedThread.stepByStepText, generatedThread.type, generatedThread.action, generatedThread.ratings, generatedThread.userName,
                        generatedThread.userProfilePicture, generatedThread.numUpvotes, generatedThread.numDownvotes, generatedThread.flagged,
                        generatedThread.dateWithTimezone, generatedThread.userId, generatedThread.displayText,generatedThread.answerFormat,
                        generatedThread.childThreads, generatedThread.comments )

                    questionDataObject.threads.remove(generatedThread)
                    questionDataObject.threads.add(newGeneratedThread)
                }
            }
            questionDataObject
        }
    }
}
