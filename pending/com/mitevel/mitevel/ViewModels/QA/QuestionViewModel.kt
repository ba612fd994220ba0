/*
 * Holds the shared state for the question-asking flow: a QaAction event stream, retry and attempt
 * counters, the pending request data and a question id flow. Extension functions in this package
 * read these use cases and retryCount and emit into events.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.UseCase.QA.ClearQuestionsUseCase
import com.mitevel.mitevel.UseCase.QA.CreateTutorQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.DeleteQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.PayForQaUseCase
import com.mitevel.mitevel.UseCase.QA.GetQuestionUseCase2
import com.mitevel.mitevel.UseCase.QA.QuestionDeleteUseCase
import com.mitevel.mitevel.UseCase.QA.QuestionFileUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QuestionViewModel(
    val getUserInformationUseCase: GetUserInformationUseCase,
    val startQuestionWorkflowUseCase: QuestionDeleteUseCase,
    val getQuestionWorkflowStateUseCase: GetQuestionUseCase2,
    val uploadAttachmentUseCase: QuestionFileUseCase,
    val createBasicQuestionUseCase: CreateTutorQuestionUseCase,
    val fetchQuestionWaitTimeUseCase: PayForQaUseCase,
    val payForQAUsingTutorQuestionUseCase: DeleteQuestionUseCase,
    val syncUserAskedQuestions: ClearQuestionsUseCase,
) : ViewModel() {

    /**
     * Created with no replay or buffer, so emit suspends until every current collector takes the
     * value, and a value emitted with no collector is dropped.
     */
    val events = MutableSharedFlow<QaAction>()
    var retryCount: Int = 0
    var questionText: String? = null
    var attempts: Int = 0
    var tutorQuestionRequest: TutorQuestionRequestData? = null
    /**
     * Launches in viewModelScope because emit is suspending and callers may not be in a coroutine.
     */
    fun refresh() {
        viewModelScope.launch {
            events.emit(QaAction.Refresh)
        }
    }

    /**
     * Starts at -1L before any real question id is set.
     */
    val questionIdState = MutableStateFlow(-1L)
    /**
     * Both aliases point to the same mutable objects, so callers can still write through them.
     */
    val questionIdStateFlow = questionIdState
    val eventsFlow = events
}
