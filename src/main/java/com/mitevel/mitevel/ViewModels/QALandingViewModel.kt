/*
 * Loads a single Q&A question for a landing screen and picks which tab state to show from the
 * user's login, access, premier flag and remaining unlocks; it also opens or downloads attachments
 * and sends analytics events. Loading runs from onQALandingActivityCreated through getQuestionData
 * into processAnswerId, which routes to the no-answer or answered branch. Each branch publishes a
 * QATabViewState and then LoadedState on the activity LiveData. The last loaded model is cached in
 * tempQuestionTabModel so refreshQATab, unlockQuestion and onLoginResultOK can redo the choice or
 * fetch again. Attachment clicks go through onAttachmentClicked, startAttachmentDownload,
 * getAttachmentDownloadInfo and downloadAttachment, whose callbacks publish progress, failure or
 * open states.
 */
package com.mitevel.mitevel.ViewModels

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel
import com.mitevel.mitevel.UseCase.QA.AddSaltToAttachmentUsecase
import com.mitevel.mitevel.UseCase.QA.CanUserSeeQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.GetAttachmentDownloadInfoUseCase
import com.mitevel.mitevel.UseCase.QA.GetAttachmentSaltUseCase
import com.mitevel.mitevel.UseCase.QA.GetQuestionTabModelUseCase
import com.mitevel.mitevel.UseCase.QA.RememberQuestionViewUseCase
import com.mitevel.mitevel.UseCase.QA.UnlockQuestionUseCase
import com.mitevel.mitevel.UseCase.User.DeleteAttachmentUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.User.HasDownloadedAttachmentUseCase
import com.mitevel.mitevel.UseCase.User.IsUserLoggedInUseCase
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListener
import com.thin.downloadmanager.ThinDownloadManager

import javax.inject.Inject

import kotlinx.coroutines.launch

class QALandingViewModel @Inject constructor(
    private val getQuestionTabModelUseCase: GetQuestionTabModelUseCase,
    private val getAttachmentDownloadInfoUseCase: GetAttachmentDownloadInfoUseCase,
    private val getAttachmentSaltUseCase: GetAttachmentSaltUseCase,
    private val addSaltToAttachmentUseCase: AddSaltToAttachmentUsecase,
    private val canUserSeeQuestionUseCase: CanUserSeeQuestionUseCase,
    private val rememberQuestionViewUseCase: RememberQuestionViewUseCase,
    private val unlockQuestionUseCase: UnlockQuestionUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getUserInformationUseCase: GetUserInformationUseCase,
    private val hasDownloadedAttachmentUseCase: HasDownloadedAttachmentUseCase,
    private val deleteAttachmentUseCase: DeleteAttachmentUseCase
) : ViewModel() {

    /**
     * Screen-level state (loaded, error, login success); the UI reads it through
     * activityStateLiveData.
     */
    private val activityStateMutableLiveData = MutableLiveData<ActivityViewModelState>()
    /**
     * Tab content and one-off actions such as opening an attachment, a web page or the subscribe
     * page; every branch of the loading and download flows ends up writing here.
     */
    private val qaTabViewStateMutableLiveData = MutableLiveData<QATabViewState>()
    /**
     * True from onQALandingActivityCreated until the page-viewed event has been sent, so that
     * event fires once per creation.
     */
    private val onCreatePageMutableLiveData = MutableLiveData<Boolean>()
    /**
     * Set by processAnswerId and processQuestionData for every loaded model, which refreshQATab,
     * unlockQuestion, onLoginResultOK and the analytics then use.
     */
    var tempQuestionTabModel: QuestionTabModel? = null
    /**
     * Created on the first download in downloadAttachment and released in onCleared.
     */
    private var downloadManager: ThinDownloadManager? = null
    /**
     * Calls trackPageViewed once both conditions hold, whichever comes last: the creation flag is
     * true and the activity state is LoadedState. Each source checks the other's current value,
     * and both reset the flag to false before tracking, so a later LoadedState from refreshQATab
     * or an unlock refetch does not send a second event.
     */
    private val pageViewedMediator = MediatorLiveData<Unit>().apply {
        this.addSource(onCreatePageLiveData) {
            if (it && activityStateMutableLiveData.value is ActivityViewModelState.LoadedState) {
                // Setting the flag here triggers the first source again with false, which does
                // nothing.
                onCreatePageMutableLiveData.value = false
                trackPageViewed()
            }
        }
        this.addSource(activityStateLiveData) {
            if (it is ActivityViewModelState.LoadedState && onCreatePageLiveData.value == true) {
                onCreatePageMutableLiveData.value = false
                trackPageViewed()
            }
        }
    }

    init {
        // A MediatorLiveData only listens to its sources while it has an active observer; this
        // empty observer keeps it active for the ViewModel's lifetime, so tracking runs even
        // though the UI never observes it.
        pageViewedMediator.observeForever { }
    }

    val activityStateLiveData: LiveData<ActivityViewModelState>
        get() = activityStateMutableLiveData

    val qaTabViewStateLiveData: LiveData<QATabViewState>
        get() = qaTabViewStateMutableLiveData

    val onCreatePageLiveData: LiveData<Boolean>
        get() = onCreatePageMutableLiveData

    /**
     * Entry point from the activity. It raises the page-viewed flag first, so the mediator can
     * match it with the LoadedState that the fetch below produces.
     */
    fun onQALandingActivityCreated(questionId: Long) {
        onCreatePageMutableLiveData.value = true
        getQuestionData(questionId = questionId)
    }

    /**
     * Records the view and stores the id in SessionInfo synchronously, then fetches the model in
     * viewModelScope. A failed result sets both error states, while a success with null data
     * changes no state. Only unlockQuestion passes forceRefresh as true.
     */
    private fun getQuestionData(forceRefresh: Boolean = false, questionId: Long) {
        rememberQuestionViewUseCase(questionId)
        SessionInfo.get().setQaId(questionId)
        viewModelScope.launch {
            val result = getQuestionTabModelUseCase(forceRefresh = forceRefresh, questionId = questionId)
            if (result is Result.Success) {
                result.data?.let { processAnswerId(it) }
            } else {
                activityStateMutableLiveData.value = ActivityViewModelState.ErrorState
                qaTabViewStateMutableLiveData.value = QATabViewState.FailedLoadQuestionDataErrorState
            }
        }
    }

    /**
     * Caches the model, then routes by answerThreadId: 0 goes straight to the no-answer branch,
     * and any other id goes to processQuestionData for a thread-count check.
     */
    private fun processAnswerId(questionTabModel: QuestionTabModel) {
        this.tempQuestionTabModel = questionTabModel
        if (questionTabModel.questionDataObject.answerThreadId == 0L) {
            processQuestionDataNoAnswer(questionTabModel)
        } else {
            processQuestionData(questionTabModel)
        }
    }

    private fun processQuestionData(questionTabModel: QuestionTabModel) {
        this.tempQuestionTabModel = questionTabModel
        // With 0 or 1 threads there is no answer thread to show, so a question that has an
        // answerThreadId is still shown as unanswered; 2 or more threads take the answered branch.
        when (questionTabModel.questionDataObject.threads.size) {
            0, 1 -> processQuestionDataNoAnswer(questionTabModel)
            else -> processQuestionDataAnswered(questionTabModel)
        }
    }

    /**
     * Shows the question thread alone, using the first thread or null if the list is empty.
     * Logged-out users get the subscribe state and logged-in users the ask-a-new-question state,
     * each with the access check from canUserSeeQuestionUseCase. getUserInformationUseCase must
     * return non-null even for a logged-out user, because it is read with !!.
     */
    private fun processQuestionDataNoAnswer(questionTabModel: QuestionTabModel) {
        val questionThread = questionTabModel.questionDataObject.threads.firstOrNull()
        if (!isUserLoggedInUseCase()) {
            qaTabViewStateMutableLiveData.value =
                    QATabViewState.SubscribeForFullAccessState(
                        questionTabModel = questionTabModel,
                        questionThread = questionThread,
                        canViewQuestion = canUserSeeQuestionUseCase(questionTabModel.questionDataObject),
                        isUserLoggedIn = false,
                        isSubscriptionInDunningState = getUserInformationUseCase()!!.isSubscriptionInDunning
                    )
        } else {
            qaTabViewStateMutableLiveData.value =
                    QATabViewState.LoadedAskANewQuestionState(
                        questionTabModel = questionTabModel,
                        questionThread = questionThread,
                        canViewQuestion = canUserSeeQuestionUseCase(questionTabModel.questionDataObject)
                    )
        }
        // Set after the tab state on both paths, so an observer reacting to LoadedState finds the
        // tab content already published.
        activityStateMutableLiveData.value = ActivityViewModelState.LoadedState
    }

    /**
     * Attaches comments to each thread, then splits the threads into the question, the chosen
     * answer (the answer whose id equals answerThreadId) and the other answers. first throws
     * NoSuchElementException if no answer thread carries answerThreadId, so the model must contain
     * it. Users who can see the question get the unlocked state; everyone else goes to
     * handleLockedAnsweredQuestionData.
     */
    private fun processQuestionDataAnswered(questionTabModel: QuestionTabModel) {
        val questionDataObject = questionTabModel.questionDataObject
        // Mutates the thread objects in place, so the comments lists are already filled when the
        // states below carry these same objects.
        addCommentsToEachThread(questionDataObject.threads)
        val questionThread = questionDataObject.threads.firstOrNull { it.type == "question" }
        val answerThreads =
                questionDataObject.threads.filter { it.type == "answer" }
        val firstAnswerThread = answerThreads.first { it.threadId == questionDataObject.answerThreadId }
        val otherAnswerThreads = answerThreads.filter { it.threadId != questionDataObject.answerThreadId }
        if (canUserSeeQuestionUseCase(questionTabModel.questionDataObject)) {
            qaTabViewStateMutableLiveData.value =
                    QATabViewState.LoadedUnlockedAnswerState(
                        questionTabModel = questionTabModel,
                        questionThread = questionThread,
                        firstAnswerThread = firstAnswerThread,
                        answerThreads = otherAnswerThreads
                    )
        } else {
            handleLockedAnsweredQuestionData(
                questionTabModel = questionTabModel,
                questionThread = questionThread,
                firstAnswerThread = firstAnswerThread,
                answerThreads = otherAnswerThreads
            )
        }
        activityStateMutableLiveData.value = ActivityViewModelState.LoadedState
    }

    /**
     * Gives each question or answer thread the entries that follow it, up to the next question or
     * answer thread, and drops "auto-assigned" entries. Example with types [question, comment,
     * auto-assigned, answer, comment, answer, comment]: indexList becomes [0, 3, 5] and 0 is then
     * removed. Range 3 gives thread 0 the entries at 1..2, filtered to the one comment; range 5
     * gives thread 3 the entry at 4; the tail step gives thread 5 the entry at 6. first throws if
     * there is no question or answer thread.
     */
    private fun addCommentsToEachThread(fullThreadList: List<QAThreadObject>) {
        val threadList = fullThreadList.filter {
            it.type == "answer" || it.type == "question"
        }
        val indexList = threadList.map { fullThreadList.indexOf(it) }.toMutableList()
        var currentIndex = indexList.first()
        // index 0 (the question) starts the first comment range, it does not end one
        indexList.remove(0)
        for (endCommentRange in indexList) {
            // The post-increment writes to the thread at the old index and starts its range one
            // past it, so the thread is never counted as its own comment.
            fullThreadList[currentIndex++].comments =
                    fullThreadList
                            .subList(currentIndex, endCommentRange)
                            .filter { it.type != "auto-assigned" }
            currentIndex = endCommentRange
        }
        // add all the remaining comments to the last thread
        if (fullThreadList.size - 1 > currentIndex) {
            fullThreadList[currentIndex++].comments =
                    fullThreadList
                        .subList(currentIndex, fullThreadList.size)
                        .filter { it.type != "auto-assigned" }
        }
    }

    /**
     * Chooses the locked state from the user record. Logged out gives SubscribeToViewAnswerState
     * with isUserLoggedIn false. Logged in with unlocksRemaining above 0 gives
     * UnlockToViewAnswerState, premier or not. With 0 or fewer, a premier user gets
     * PurchaseUnlocksState and any other user gets SubscribeToViewAnswerState with isUserLoggedIn
     * true. Example: at 0 unlocks a premier user is offered more unlocks to buy, while a
     * non-premier user is offered a subscription.
     */
    private fun handleLockedAnsweredQuestionData(
        questionTabModel: QuestionTabModel,
        questionThread: QAThreadObject?,
        firstAnswerThread: QAThreadObject,
        answerThreads: List<QAThreadObject>
    ) {
        // Read before the login check, so the user record must be non-null even when logged out.
        val userInformationObject = getUserInformationUseCase()!!
        qaTabViewStateMutableLiveData.value =
                if (!isUserLoggedInUseCase()) {
                    QATabViewState.SubscribeToViewAnswerState(
                        questionTabModel = questionTabModel,
                        questionThread = questionThread,
                        firstAnswerThread = firstAnswerThread,
                        answerThreads = answerThreads,
                        isUserLoggedIn = false,
                        isSubscriptionInDunningState = userInformationObject.isSubscriptionInDunning
                    )
                } else {
                    when {
                        userInformationObject.premier -> {
                            if (userInformationObject.unlocksRemaining > 0) {
                                QATabViewState.UnlockToViewAnswerState(
                                    questionTabModel = questionTabModel,
                                    questionThread = questionThread,
                                    firstAnswerThread = firstAnswerThread,
                                    answerThreads = answerThreads
                                )
                            } else {
                                QATabViewState.PurchaseUnlocksState(
                                        questionTabModel = questionTabModel,
                                        questionThread = questionThread,
                                        firstAnswerThread = firstAnswerThread,
                                        answerThreads = answerThreads
                                )
                            }
                        }
                        else -> {
                            if (userInformationObject.unlocksRemaining > 0) {
                                QATabViewState.UnlockToViewAnswerState(
                                        questionTabModel = questionTabModel,
                                        questionThread = questionThread,
                                        firstAnswerThread = firstAnswerThread,
                                        answerThreads = answerThreads
                                    )
                                } else {
                                    QATabViewState.SubscribeToViewAnswerState(
                                        questionTabModel = questionTabModel,
                                        questionThread = questionThread,
                                        firstAnswerThread = firstAnswerThread,
                                        answerThreads = answerThreads,
                                        isUserLoggedIn = true,
                                        isSubscriptionInDunningState = userInformationObject.isSubscriptionInDunning
                                    )
                                }
                            }
                        }
                    }
    }

    /**
     * Opens an already downloaded attachment when its salt is known, asking
     * getAttachmentSaltUseCase for the salt when the object lacks one. A salt found this way is
     * written into the attachment object. A downloaded file whose salt cannot be found, and any
     * file not yet downloaded, goes through startAttachmentDownload.
     */
    fun onAttachmentClicked(
        questionDataObject: QuestionDataObject,
        threadId: Long,
        attachment: AttachmentObject
    ) {
        if (hasDownloadedAttachmentUseCase(attachmentId = attachment.attachmentId)) {
            if (attachment.salt.isNullOrEmpty()) {
                val salt = getAttachmentSaltUseCase(
                        questionId = questionDataObject.questionId,
                        threadId = threadId,
                        attachmentId = attachment.attachmentId
                )
                // Without a salt the local copy is not opened. startAttachmentDownload deletes it
                // and downloads it again, and the download info supplies a new salt.
                if (salt.isNullOrEmpty()) {
                    // delete it and redownload it
                    startAttachmentDownload(
                            questionDataObject = questionDataObject,
                            attachment = attachment,
                            threadId = threadId
                    )
                } else {
                    attachment.salt = salt
                    qaTabViewStateMutableLiveData.value =
                            QATabViewState.OpenAttachmentState(
                                    questionId = questionDataObject.questionId,
                                    qaAttachment = attachment
                            )
                }
            } else {
                qaTabViewStateMutableLiveData.value =
                        QATabViewState.OpenAttachmentState(
                                questionId = questionDataObject.questionId,
                                qaAttachment = attachment
                        )
            }
        } else {
            startAttachmentDownload(
                    questionDataObject = questionDataObject,
                    attachment = attachment,
                    threadId = threadId
            )
        }
    }

    /**
     * Shows the loading dialog after clearing the local copy, then starts the asynchronous info
     * request. The next state from getAttachmentDownloadInfo or the download callbacks replaces
     * the dialog.
     */
    private fun startAttachmentDownload(
        questionDataObject: QuestionDataObject,
        attachment: AttachmentObject,
        threadId: Long
    ) {
        // delete any existing copy before downloading it again
        deleteAttachmentUseCase(attachment.attachmentId)
        qaTabViewStateMutableLiveData.value = QATabViewState.LoadingDialogState
        getAttachmentDownloadInfo(
            questionDataObject = questionDataObject,
            attachment = attachment,
            threadId = threadId
        )
    }

    /**
     * Asks for the download URL and salt by attachment id, passed as a string. On success the salt
     * is stored on the attachment before the download starts, so onDownloadComplete can save it; a
     * missing salt or URL becomes an empty string. Any other result falls back to
     * OpenFileOnWebState with the question's web URL, built by QAUtils from its id and subject.
     */
    private fun getAttachmentDownloadInfo(
        questionDataObject: QuestionDataObject,
        attachment: AttachmentObject,
        threadId: Long
    ) {
        viewModelScope.launch {
            val result = getAttachmentDownloadInfoUseCase(attachmentId = attachment.attachmentId.toString())
            if (result is Result.Success) {
                attachment.salt = result.data?.salt ?: ""
                downloadAttachment(
                        questionDataObject = questionDataObject,
                        attachment = attachment,
                        threadId = threadId,
                        downloadUrl = result.data?.url ?: ""
                )
            } else {
                qaTabViewStateMutableLiveData.value =
                        QATabViewState.OpenFileOnWebState(
                                QAUtils.getQuestionUrl(
                                    questionDataObject.questionId,
                                    questionDataObject.subject
                                )
                        )
            }
        }
    }

    /**
     * Publishes StartDownloadAttachmentState and queues a high-priority request that writes to the
     * path QAUtils gives for the attachment id. The listener maps the library's callbacks onto tab
     * states: progress updates, a failure state, or OpenAttachmentState on completion.
     */
    private fun downloadAttachment(
        questionDataObject: QuestionDataObject,
        attachment: AttachmentObject,
        threadId: Long,
        downloadUrl: String
    ) {
        qaTabViewStateMutableLiveData.value = QATabViewState.StartDownloadAttachmentState
        val uri = Uri.parse(downloadUrl)
        val filePath = Uri.parse(QAUtils.getAttachmentPath(attachment.attachmentId))
        // One manager is shared by all downloads and released when the ViewModel is cleared. These
        // callbacks use setValue, which LiveData only accepts on the main thread, so they must be
        // delivered there.
        val manager = downloadManager ?: ThinDownloadManager().also { downloadManager = it }
        manager.add(
                DownloadRequest(uri)
                        .setDestinationURI(filePath)
                        .setPriority(DownloadRequest.Priority.HIGH)
                        .setDownloadListener(object : DownloadStatusListener {
                    // Saves the salt under the same question, thread and attachment ids that
                    // onAttachmentClicked later passes to getAttachmentSaltUseCase, so a reopened
                    // file finds its salt even when the attachment object has none.
                    override fun onDownloadComplete(id: Int) {
                        viewModelScope.launch {
                            addSaltToAttachmentUseCase(
                                questionId = questionDataObject.questionId,
                                threadId = threadId,
                                attachmentId = attachment.attachmentId,
                                salt = attachment.salt ?: ""
                            )
                        }
                        qaTabViewStateMutableLiveData.value =
                                QATabViewState.OpenAttachmentState(
                                        questionId = questionDataObject.questionId,
                                        qaAttachment = attachment
                                )
                    }

                    override fun onDownloadFailed(id: Int, errorCode: Int, errorMessage: String) {
                        // The error code and message are not passed on; the UI only learns that
                        // the download failed.
                        qaTabViewStateMutableLiveData.value = QATabViewState.FailedDownloadAttachmentErrorState
                    }

                    override fun onProgress(id: Int, totalBytes: Long, downloadedBytes: Long, progress: Int) {
                        qaTabViewStateMutableLiveData.value = QATabViewState.UpdateAttachmentProgressState(progress)
                    }
                })
        )
    }

    /**
     * Releases the download manager if one was created and drops the reference along with the
     * ViewModel.
     */
    override fun onCleared() {
        downloadManager?.release()
        downloadManager = null
        super.onCleared()
    }

    /**
     * Re-runs the state choice on the cached model without a network call, for example after login
     * changes the user record. It does nothing before the first load.
     */
    fun refreshQATab() {
        if (tempQuestionTabModel != null) {
            processAnswerId(tempQuestionTabModel!!)
        }
    }

    /**
     * Calls the unlock use case in viewModelScope. On success it fetches again with forceRefresh,
     * using the cached model's question id rather than the argument, and then sends the unlock
     * event; if no model is cached, only the event is sent. An error result sets
     * UnlockFailErrorState.
     */
    fun unlockQuestion(questionId: Long) {
        viewModelScope.launch {
            when (val result = unlockQuestionUseCase(questionId = questionId)) {
                is Result.Success -> {
                    if (tempQuestionTabModel != null) {
                        getQuestionData(true, tempQuestionTabModel!!.questionDataObject.questionId)
                    }
                    trackPageUnlocked()
                }
                is Result.Error -> qaTabViewStateMutableLiveData.value = QATabViewState.UnlockFailErrorState
            }
        }
    }

    /**
     * Runs after a login result and does nothing unless the user is now logged in. A question the
     * user can now see is fetched again; otherwise the cached model is re-run through
     * refreshQATab. A non-premier user with no unlocks left on a question with at least two
     * threads is also sent to the subscribe page: 3 threads and unlocksRemaining 0 posts
     * OpenSubscribePage. OnLoginSuccessState is posted last. The user record is read before the
     * login check and must be non-null.
     */
    fun onLoginResultOK() {
        val userInformationObject = getUserInformationUseCase()!!
        if (isUserLoggedInUseCase()) {
            tempQuestionTabModel?.let {
                when {
                    canUserSeeQuestionUseCase(it.questionDataObject) ->
                        getQuestionData(questionId = it.questionDataObject.questionId)
                    else -> refreshQATab()
                }
            }

            if (!userInformationObject.premier) {
                tempQuestionTabModel?.let {
                    if (it.questionDataObject.threads.size >= 2 && userInformationObject.unlocksRemaining <= 0) {
                        // postValue delivers on a later main-thread pass, so this arrives after
                        // any state refreshQATab has just set synchronously.
                        qaTabViewStateMutableLiveData.postValue(QATabViewState.OpenSubscribePage(userInformationObject.isSubscriptionInDunning))
                    }
                }
            }

            activityStateMutableLiveData.postValue(ActivityViewModelState.OnLoginSuccessState)
        }
    }

    /**
     * False when no model has been loaded yet.
     */
    fun canUserViewActualQuestion() = tempQuestionTabModel?.let {
        canUserSeeQuestionUseCase(it.questionDataObject)
    } ?: false

    /**
     * Sends the page-viewed event with school, course, question and category details plus the
     * locked or unlocked state. With no cached model, the event goes out with no parameters.
     */
    private fun trackPageViewed() {
        val params = HashMap<String, String>()
        tempQuestionTabModel?.apply {
            params["school"] = taxonomyObject.schoolName
            params["course"] = taxonomyObject.courseCode
            params["questionId"] = questionDataObject.questionId.toString()
            params["questionCategoryId"] = questionDataObject.categoryId.toString()
            params["questionCategoryName"] = questionDataObject.subject
            params["solutionState"] = getSolutionState()
        }

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("QA Page Viewed", params)
    }

    /**
     * Sends the same fields as the page-viewed event, without the solution state.
     */
    private fun trackPageUnlocked() {
        val params = HashMap<String, String>()
        tempQuestionTabModel?.questionDataObject?.apply {
            params["school"] = tempQuestionTabModel!!.taxonomyObject.schoolName
            params["course"] = tempQuestionTabModel!!.taxonomyObject.courseCode
            params["questionId"] = questionId.toString()
            params["questionCategoryId"] = categoryId.toString()
            params["questionCategoryName"] = subject
        }

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("QA Page Unlocked", params)
    }

    /**
     * Records which sticky navigation tab was tapped, with the given name as the only parameter.
     */
    fun trackNavTabTapped(tabName: String) {
        val params = HashMap<String, String>()

        params["tab"] = tabName

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("QA Page - Sticky Nav Tapped", params)
    }

    /**
     * Maps the access check to the "unlocked" or "locked" value used in analytics.
     */
    private fun getSolutionState(): String {
        return when(canUserViewActualQuestion()) {
            true -> "unlocked"
            false -> "locked"
        }
    }

    /**
     * Activity-wide states published on activityStateLiveData; LoadedState also drives the
     * page-viewed event.
     */
    sealed class ActivityViewModelState {
        object LoadingState : ActivityViewModelState()
        object LoadedState : ActivityViewModelState()
        object ErrorState : ActivityViewModelState()
        object OnLoginSuccessState : ActivityViewModelState()
    }

    /**
     * Everything the Q&A tab can be told to show or do. The loaded variants carry the model and
     * the threads picked in the process methods, the open and subscribe variants are one-off
     * actions, and the error and loading objects carry no data.
     */
    sealed class QATabViewState {

        /**
         * Logged-in view of a question shown without an answer.
         */
        data class LoadedAskANewQuestionState(
            val questionTabModel: QuestionTabModel,
            val questionThread: QAThreadObject?,
            val canViewQuestion: Boolean
        ) : QATabViewState()

        /**
         * Answer visible, with the chosen answer first and the other answers after it.
         */
        data class LoadedUnlockedAnswerState(
            val questionTabModel: QuestionTabModel,
            val questionThread: QAThreadObject?,
            val firstAnswerThread: QAThreadObject,
            val answerThreads: List<QAThreadObject>
        ) : QATabViewState()

        /**
         * Logged-out view of a question shown without an answer, carrying isSubscriptionInDunning
         * from the user record.
         */
        data class SubscribeForFullAccessState(
            val questionTabModel: QuestionTabModel,
            val questionThread: QAThreadObject?,
            val canViewQuestion: Boolean,
            val isUserLoggedIn: Boolean,
            val isSubscriptionInDunningState: Boolean
        ) : QATabViewState()

        /**
         * Answer locked; used for logged-out users and for logged-in non-premier users with no
         * unlocks left.
         */
        data class SubscribeToViewAnswerState(
            val questionTabModel: QuestionTabModel,
            val questionThread: QAThreadObject?,
            val firstAnswerThread: QAThreadObject,
            val answerThreads: List<QAThreadObject>,
            val isUserLoggedIn: Boolean,
            val isSubscriptionInDunningState: Boolean
        ) : QATabViewState()

        /**
         * Answer locked, but the user has unlocks left, premier or not.
         */
        data class UnlockToViewAnswerState(
            val questionTabModel: QuestionTabModel,
            val questionThread: QAThreadObject?,
            val firstAnswerThread: QAThreadObject,
            val answerThreads: List<QAThreadObject>
        ) : QATabViewState()

        /**
         * Answer locked for a premier user with no unlocks left.
         */
        data class PurchaseUnlocksState(
                val questionTabModel: QuestionTabModel,
                val questionThread: QAThreadObject?,
                val firstAnswerThread: QAThreadObject,
                val answerThreads: List<QAThreadObject>
        ) : QATabViewState()

        /**
         * Fallback when the download info cannot be fetched.
         */
        data class OpenFileOnWebState(val url: String) : QATabViewState()

        /**
         * Opens a downloaded attachment; its salt may be empty when the download info had none.
         */
        data class OpenAttachmentState(val questionId: Long, val qaAttachment: AttachmentObject) : QATabViewState()

        /**
         * Download progress, passed through as the library reports it.
         */
        data class UpdateAttachmentProgressState(val progress: Int) : QATabViewState()

        /**
         * Sent by onLoginResultOK for non-premier users who are out of unlocks.
         */
        data class OpenSubscribePage(val isSubscriptionInDunningState: Boolean) : QATabViewState()

        object UnlockFailErrorState : QATabViewState()
        object FailedLoadQuestionDataErrorState : QATabViewState()
        object FailedDownloadAttachmentErrorState : QATabViewState()

        object LoadingDialogState : QATabViewState()
        /**
         * Published just before the download request is queued, replacing the loading dialog.
         */
        object StartDownloadAttachmentState : QATabViewState()
    }
}
