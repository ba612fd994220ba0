package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.RatingInfo2
import app.model2.RatingInfo3
import com.mitevel.mitevel.UseCase.RatingQueries
import com.mitevel.mitevel.UseCase.RatingSummaryQueries
import com.mitevel.mitevel.UseCase.RatingUseCase
import com.mitevel.mitevel.UseCase.RatingUseCases
import kotlinx.coroutines.launch

class RatingViewModel(
    val getRatingInfoUseCase: RatingQueries,
    val getRatingReasonsUseCase: RatingSummaryQueries, val rateUseCase: RatingUseCase,
    val deleteRatingUseCase: RatingUseCases
) : ViewModel() {

    lateinit var ratingInfo: RatingInfo3
    lateinit var ratingReasons: RatingInfo2
    /**
     * Stays 0 until submitChatRating stores an id.
     */
    var contentId: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var elapsedTime: Long = 0
    var isRated: Boolean = false
    val ratingSubmitted = MutableLiveData<AttachmentState>()
    val ratingReasonList = java.util.ArrayList<HashMap<String, Any>>()
    val ratingDeleted = MutableLiveData<AttachmentState>()
    var contentType: String = ""
    var ratingValue: String = ""
    var comment: String = ""
    var selectedRating: String = ""


    /**
     * Each call launches a new reasons load for this type without cancelling one already running.
     */
    fun setContentType(type: String) {
        contentType = type
        viewModelScope.launch {
            LoadRatingReasonsCoroutine(type)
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
            SubmitChatRatingCoroutine(
                type = "chat_message",
                contentId = contentId,
                ratingValue = ratingValue,
                comment = comment,
                reasonHashMapList = false
            )
        }
    }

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

}
