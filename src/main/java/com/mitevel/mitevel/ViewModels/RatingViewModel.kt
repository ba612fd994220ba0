package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.RatingInfo2
import com.mitevel.mitevel.Models.RatingReasonsObject
import com.mitevel.mitevel.UseCase.DeleteRatingUseCase
import com.mitevel.mitevel.UseCase.GetRatingInfoUseCase
import com.mitevel.mitevel.UseCase.GetRatingReasonsUseCase
import com.mitevel.mitevel.UseCase.RateUseCase
import kotlinx.coroutines.launch

class RatingViewModel(
    val getRatingInfoUseCase: GetRatingInfoUseCase,
    val getRatingReasonsUseCase: GetRatingReasonsUseCase, val rateUseCase: RateUseCase,
    val deleteRatingUseCase: DeleteRatingUseCase
) : ViewModel() {

    var ratingInfo: RatingReasonsObject? = null
    var ratingReasons: RatingInfo2? = null
    /**
     * Stays 0 until submitChatRating stores an id.
     */
    var contentId: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var elapsedTime: Long = 0
    var isRated: Boolean = false
    val ratingSubmitted = MutableLiveData<AttachmentState>()
    val ratingReasonList = java.util.ArrayList<RatingReasonsObject.ReasonObject>()
    val ratingDeleted = MutableLiveData<AttachmentState>()
    @set:JvmName("storeContentType") var contentType: String = ""
    var ratingValue: String = ""
    var comment: String = ""
    var selectedRating: String = ""


    /**
     * Each call launches a new reasons load for this type without cancelling one already running.
     */
    fun setContentType(type: String) {
        contentType = type
        viewModelScope.launch {
            fetchContentRatingsCoroutine(this@RatingViewModel, type)
        }
    }


    /**
     * Forces contentType to chat_message, which overwrites any type given through setContentType,
     * and sends no reasons.
     */
    fun submitChatRating(contentId: Long, comment: String, ratingValue: String) {
        this.ratingValue = ratingValue
        this.contentType = "chat_message"
        this.contentId = contentId
        // Loading is set before the launch, so observers see it before any result the coroutine
        // writes.
        ratingSubmitted.value = ShowLoadingState

        viewModelScope.launch {
            submitContentRatingCoroutine(
                this@RatingViewModel,
                contentType = "chat_message",
                rateId = contentId,
                ratingValue = ratingValue,
                comment = comment,
                isFromRatingFlow = false
            )
        }
    }

    /** The loaded rating (RatingInfoLoadedState) and the submit results, as the answer screens observe them. */
    val ratingState get() = ratingSubmitted

    /**
     * Loads the rating of a question's answer: a document question (documentId set) by its answer
     * thread, a ppo answer by its component, or by its occurrence when it has no component (an AI
     * solve). An unanswered question has no rating: observers get an empty one at once.
     */
    fun loadRating(source: String, documentSourceId: Long, answerThreadId: Long, occurrenceId: Long, documentId: Long, isAnswered: Boolean) {
        if (!isAnswered) { ratingSubmitted.value = RatingInfoLoadedState(null); return }
        viewModelScope.launch {
            LoadRatingInfoLambda(this@RatingViewModel, source, documentSourceId, answerThreadId, occurrenceId, documentId != 0L, documentId, documentSourceId == 0L)()
        }
    }

    /** A thumbs tap: a positive rating is a like, any other a dislike. */
    fun submitRating(rating: Int, isFromRatingFlow: Boolean) = submitRating("", if (rating > 0) "like" else "dislike", isFromRatingFlow)

    /**
     * Takes no content id or type and leaves the stored ones unchanged, unlike submitChatRating.
     */
    fun submitRating(comment: String, ratingValue: String, reasonArray: Boolean) {
        this.ratingValue = ratingValue
        ratingSubmitted.value = ShowLoadingState

        viewModelScope.launch {
            submitRatingCoroutine(this@RatingViewModel, ratingValue, comment, reasonArray)
        }
    }

    /** The reasons checked in the rating sheet (ratingReasonList), published after every change. */
    val selectedReasonsLiveData = MutableLiveData<List<RatingReasonsObject.ReasonObject>>()

    /** Position, among the reasons shown, of the last checked reason that requires a comment. */
    var requiresCommentIndex: Int = 0

    /** The sheet's submit: sends the checked reasons and the comment with the rating already given. */
    fun rate(comment: String) = submitRating(comment, ratingValue, true)

    fun addSelectedReason(reason: RatingReasonsObject.ReasonObject) {
        if (reason.requiresComment) {
            val shown = if (selectedRating == "like") ratingInfo?.positive else ratingInfo?.negative
            requiresCommentIndex = maxOf(0, shown?.indexOf(reason) ?: 0)
        }
        ratingReasonList.add(reason)
        selectedReasonsLiveData.value = ratingReasonList
    }

    fun deleteSelectedReason(reason: RatingReasonsObject.ReasonObject) {
        ratingReasonList.remove(reason)
        selectedReasonsLiveData.value = ratingReasonList
    }

    /** Drops the checked reason that requires a comment (left without one). */
    fun deleteRequiresCommentReason() {
        ratingReasonList.firstOrNull { it.requiresComment }?.let { ratingReasonList.remove(it) }
        selectedReasonsLiveData.value = ratingReasonList
    }

    fun clearSelectedReasons() {
        ratingReasonList.clear()
        selectedReasonsLiveData.value = ratingReasonList
    }

}
