/*
 * Drives the question screen by turning a loaded question tab model into one view state on
 * attachmentReadyState, opening or re-fetching PDF attachments, and handling unlock and analytics
 * calls. A MediatorLiveData built in init links the inputs to the builders: an AttachmentSaltState
 * on attachmentSaltState runs onTabModelLoaded, and a ContentContentState on modelLoadedState runs
 * showSingleThreadState. Both builders post the screen state first and LoadState on
 * modelLoadedState second, so observers see the content before the load signal. Opening an
 * attachment tries the attachment's own salt, then the salt saved with the locally stored
 * question, then a fresh download.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.ErrorReporter
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel
import com.mitevel.mitevel.UseCase.QA.GetAttachmentUseCase
import com.mitevel.mitevel.UseCase.QA.GetQuestionUseCase3
import com.mitevel.mitevel.UseCase.QA.UnlockQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.SaveAttachmentSaltUseCase
import com.mitevel.mitevel.UseCase.Document.UserRepositoryHolder
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.User.UsernameChecker
import com.mitevel.mitevel.Repositories.ActionHandler
import com.mitevel.mitevel.UseCase.QA.RememberQuestionViewUseCase
import app.camera.controller.ObjectWrapper
import com.mitevel.mitevel.UseCase.QA.CanUserSeeQuestionUseCase
import app.config2.QaUtils
import app.dispatch2.RealmManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.launch

class QuestionViewModel constructor(
    val getQuestionTabModelUseCase: GetQuestionUseCase3,
    val getAttachmentDownloadInfoUseCase: GetAttachmentUseCase,
    val getAttachmentSaltUseCase: ObjectWrapper,
    val addSaltToAttachmentUseCase: SaveAttachmentSaltUseCase,
    val canUserSeeQuestionUseCase: CanUserSeeQuestionUseCase,
    val rememberQuestionViewUseCase: RememberQuestionViewUseCase,
    val unlockQuestionUseCase: UnlockQuestionUseCase,
    val isUserLoggedInUseCase: UsernameChecker,
    val getUserInformationUseCase: GetUserInformationUseCase,
    val hasDownloadedAttachmentUseCase: UserRepositoryHolder,
    val deleteAttachmentUseCase: ActionHandler
): ViewModel() {
    /**
     * Set only by onTabModelLoaded and read by trackQaPageViewed; a question reaching the screen
     * only through a ContentContentState leaves it null.
     */
    var questionTabModel: QuestionTabModel? = null
    /** Set by the question screen once it has attached its observers. */
    val isAttached = MutableLiveData<Boolean>()
    /**
     * Carries ContentContentState as input through the mediator and LoadState as the completion
     * signal of both state builders.
     */
    val modelLoadedState = MutableLiveData<Any>()
    /**
     * Output the screen observes: a loaded, unlock, subscribe, open-attachment or idle state, set
     * by the methods below.
     */
    val attachmentReadyState = MutableLiveData<Any>()
    /**
     * Input only; an AttachmentSaltState posted here starts onTabModelLoaded.
     */
    val attachmentSaltState = MutableLiveData<Any>()

    init {
        // The mediator is never stored, and the empty observeForever observer keeps it active so
        // both sources stay observed while that observer is registered.
        MediatorLiveData<Any>().apply {
            addSource(attachmentSaltState) {
                if (it is AttachmentSaltState) {
                    onTabModelLoaded(it.questionTabModel)
                }
            }

            addSource(modelLoadedState) {
                if (it is ContentContentState) {
                    showSingleThreadState(it.questionTabModel)
                }
            }
        }.observeForever {  }
    }

    fun handleUnlock(questionId: Long, isPaymentSuccess: Boolean) {
        // The delete and the view record run at once on the caller's thread; only the unlock call
        // runs in the coroutine, so the stored question is gone even if the unlock fails.
        RealmManager.getInstance().questionStore.deleteQuestion(questionId)
        ErrorReporter.getInstance().recordQuestionView()
        viewModelScope.launch {
            unlockQuestionUseCase(questionId, isPaymentSuccess)
        }
    }

    fun openAttachment(
        threadId: Long,
        attachmentObject: AttachmentObject,
        question: QuestionDataObject)
    {
        val attachmentId = attachmentObject.attachmentId
        // The PDF path depends only on the attachment id.
        val pdfFile = File(QaUtils.buildQaPdfPath(attachmentId))

        // A missing file skips every salt check and goes straight to a download.
        if (!pdfFile.exists()) {
            redownloadAttachment(threadId, attachmentObject, question)
            return
        }

        val salt = attachmentObject.salt
        // A null or empty salt falls back to the copy saved with the locally stored question
        // before downloading again.
        if (salt.isNullOrEmpty()) {
            val questionId = question.questionId
            val questionStore = RealmManager.getInstance().questionStore
            var storedSalt = ""
            if (questionStore.existsQuestion(questionId)) {
                // The query matches both the question id and the current user's id; !! throws a
                // NullPointerException if existsQuestion is true but no row matches this user.
                val questionDO = questionStore.realm.where(QuestionDO::class.java).run {
                    equalTo("id", questionId)
                    equalTo("userId", AppSession.getInstance().currentUser.userId)
                    findFirst()
                }!!
                // Only the first thread and attachment with matching ids are looked at
                questionDO.threads.firstOrNull { it.id == threadId }
                    ?.attachments?.firstOrNull { it.id == attachmentObject.attachmentId }
                    ?.salt?.let { storedSalt = it }
            }
            // Still empty when the question is not stored, the thread or attachment is not found,
            // or the saved salt is null or empty.
            if (storedSalt.isEmpty()) {
                redownloadAttachment(threadId, attachmentObject, question)
            } else {
                // The salt is written back onto the caller's attachment object, so a later call
                // with that same object takes the direct branch.
                attachmentObject.salt = storedSalt
                attachmentReadyState.value = OpenAttachmentState(question.questionId, attachmentObject)
            }
        } else {
            attachmentReadyState.value = OpenAttachmentState(question.questionId, attachmentObject)
        }
    }

    /**
     * Used when there are at least two answer threads; it groups comments under their threads and
     * then picks a state from access and account data, while zero or one answer thread goes to
     * showSingleThreadState.
     */
    fun onTabModelLoaded(questionTabModel: QuestionTabModel) {
        this.questionTabModel = questionTabModel
        val numThreads = questionTabModel.questionDataObject.answerThreads.size
        if (numThreads == 0 || numThreads == 1) {
            showSingleThreadState(questionTabModel)
            return
        }
        // Entries between two question/answer threads become the comments of the earlier one
        var rangeStart = 0
        // Example: types [question, comment, answer, comment, auto-assigned, comment] give anchors
        // [0, 2]. Thread 0 gets [1], and thread 2 gets subList(3, 6) filtered to [3, 5]. first()
        // throws NoSuchElementException if no thread is a question or answer.
        questionTabModel.questionDataObject.threads.run {
            // indexOf returns the first equal entry, so an anchor equal to an earlier thread maps
            // to that earlier index.
            filter { it.type == "answer" || it.type == "question" }
                .map { indexOf(it) }.toMutableList().apply {
                    // The first anchor opens the first range and is dropped, so each remaining
                    // anchor closes the range before it; entries before the first anchor go to no
                    // thread.
                    rangeStart = first()
                    removeAt(0)
                }.forEach {
                    this[rangeStart].comments = subList(rangeStart + 1, it).filter { it.type != "auto-assigned" }
                    rangeStart = it
                }
            // Runs only when at least one entry follows the last anchor; a thread that is the last
            // entry keeps its previous comments.
            if ((size - 1) > rangeStart) {
                this[rangeStart].comments = subList(rangeStart + 1, size).filter { it.type != "auto-assigned" }
            }
        }

        // Null when no thread has the question type, and passed on as null.
        val question = questionTabModel.questionDataObject.threads.find { it.type == "question" }
        // Throws NoSuchElementException if no answer thread has the id in answerThreadId.
        val answer = questionTabModel.questionDataObject.answerThreads.first { it.threadId == questionTabModel.questionDataObject.answerThreadId }

        val otherAnswers = questionTabModel.questionDataObject.answerThreads.filter { it.threadId != questionTabModel.questionDataObject.answerThreadId }

        // Example: a logged-in user without a subscription who cannot see the question gets
        // LoadedUnlockedAnswerState with showGetSolutionsButton true when 0 unlocks remain, and
        // UnlockToViewAnswerState when 2 remain.
        attachmentReadyState.value =
            if (canUserSeeQuestionUseCase(questionTabModel.questionDataObject)) {
                LoadedAskANewQuestionState(questionTabModel, question, answer, otherAnswers)
            } else {
                // User information is fetched only when the access check fails.
                val userInformation = getUserInformationUseCase.get2()
                when {
                    !isUserLoggedInUseCase.hasUsername() -> {
                        LoadedUnlockedAnswerState(
                            result = questionTabModel,
                            question = question,
                            threadOfInterest = answer,
                            recentWithComments = otherAnswers,
                            showGetSolutionsButton = false,
                            accountType = userInformation.accountType
                        )
                    }
                    // With an active subscription, 0 unlocks leads to AnswerThreadsState rather
                    // than the get-solutions state.
                    userInformation.isSubscriptionActive -> if (userInformation.unlocksRemaining > 0L) UnlockToViewAnswerState(questionTabModel, question, answer, otherAnswers) else AnswerThreadsState(questionTabModel, question, answer, otherAnswers)
                    userInformation.unlocksRemaining > 0L -> {
                        UnlockToViewAnswerState(questionTabModel, question, answer, otherAnswers)
                    }
                    else -> LoadedUnlockedAnswerState(
                        result = questionTabModel,
                        question = question,
                        threadOfInterest = answer,
                        recentWithComments = otherAnswers,
                        showGetSolutionsButton = true,
                        accountType = userInformation.accountType
                    )
                }
            }
        // Set after the screen state so observers of modelLoadedState find attachmentReadyState
        // already filled.
        modelLoadedState.value = LoadState
    }

    /**
     * Serves zero or one answer thread and ContentContentState input, without storing the model in
     * questionTabModel; the first thread, or null for an empty list, is shown, and the account
     * type is read only for a user without a username.
     */
    fun showSingleThreadState(it: QuestionTabModel) {
        val question = it.questionDataObject.threads.firstOrNull()
        if (!isUserLoggedInUseCase.hasUsername()) {
            attachmentReadyState.value = SubscribeForFullAccessState(
                it,
                question,
                canUserSeeQuestionUseCase(it.questionDataObject),
                accountType = getUserInformationUseCase.get2().accountType
            )
        } else {
            attachmentReadyState.value = SubscribeToViewAnswerState(
                it,
                question,
                canUserSeeQuestionUseCase(it.questionDataObject)
            )
        }
        modelLoadedState.value = LoadState
    }

    /**
     * Deletes any existing PDF, ignoring a missing file, posts the idle state at once, and leaves
     * the download to the use case in viewModelScope, which is cancelled when this view model is
     * cleared.
     */
    fun redownloadAttachment(
        threadId: Long,
        attachmentObject: AttachmentObject,
        question: QuestionDataObject)
    {
        val attachmentId = attachmentObject.attachmentId
        File(QaUtils.buildQaPdfPath(attachmentId)).delete()
        attachmentReadyState.value = ContentIdleState.INSTANCE
        viewModelScope.launch {
            getAttachmentDownloadInfoUseCase(threadId, attachmentObject, question)
        }
    }

    /**
     * Logs one analytics event; with no model loaded the event still goes out with an empty
     * property map, and the !! throws if no analytics manager is set.
     */
    fun trackQaPageViewed() {
        val properties = HashMap<String, String?>()

        questionTabModel?.apply {
            properties["school"] = course.school
            properties["course"] = course.getName()
            properties["questionId"] = question.questionId.toString()
            properties["questionCategoryId"] = question.categoryId.toString()
            properties["questionCategoryName"] = question.subject
            // "unlocked" only when the access check returns true; otherwise "locked".
            properties["solutionState"] =
                if (questionTabModel?.questionDataObject?.run { canUserSeeQuestionUseCase(this) } == true) {
                    "unlocked"
                } else {
                    "locked"
                }
        }

        MyApplication.analyticsManager!!.logEvent(
            "QA Page Viewed",
            properties
        )
    }
}
