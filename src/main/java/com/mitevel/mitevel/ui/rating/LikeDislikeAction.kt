package com.mitevel.mitevel.ui.rating

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.DeleteRatingLambda
import com.mitevel.mitevel.ViewModels.RatingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity

/**
 * Click action of the like (kind 0) and dislike (any other kind) buttons of a chat message.
 * [setLiked] receives the toggled state of the pressed button and [setDisliked] is reset
 * when a new rating is given.
 */
class LikeDislikeAction(
    val alreadyLiked: Boolean,
    val setLiked: Function1<Boolean, Unit>,
    val setDisliked: Function1<Boolean, Unit>,
    val ratingViewModel: RatingViewModel,
    val messageId: Long,
    val setMessageLikeCount: Function1<Int, Unit>,
    val coroutineScope: CoroutineScope,
    val activity: AppCompatActivity?,
    val onRateSuccess: () -> Unit,
    val kind: Int) : () -> Unit {

    override fun invoke() {

        when (kind) {

            0 -> {

                val wasLiked = alreadyLiked

                val nowLiked = !alreadyLiked

                setLiked(nowLiked)

                val viewModel = ratingViewModel

                val messageId = this.messageId

                if (wasLiked) {

                    // Pressing an already liked button sends DeleteRatingLambda with null instead
                    // of submitChatRating; it runs on viewModelScope, so it is tied to the
                    // ViewModel rather than to coroutineScope.
                    viewModel.viewModelScope.launch { DeleteRatingLambda(viewModel, "chat_message", messageId)() }

                } else {

                    setDisliked(false)

                    // A new like is sent with an empty comment and the rating label "like".
                    viewModel.submitChatRating(messageId, "", "like")

                    setMessageLikeCount(1)

                    // The dialog is launched on coroutineScope after the rating and count updates
                    // have been issued.
                    coroutineScope.launch { LikeRatingDialogCoroutine(activity, onRateSuccess) }
                }
            }

            else -> {

                val wasDisliked = alreadyLiked

                val nowDisliked = !alreadyLiked

                setLiked(nowDisliked)

                val viewModel = ratingViewModel

                val messageId = this.messageId

                if (wasDisliked) {

                    viewModel.viewModelScope.launch { DeleteRatingLambda(viewModel, "chat_message", messageId)() }

                } else {

                    setDisliked(false)

                    // A new dislike is sent with an empty comment and the rating label "dislike".
                    viewModel.submitChatRating(messageId, "", "dislike")

                    // The count change is -1 here against 1 for a like.
                    setMessageLikeCount(-1)

                    coroutineScope.launch { DislikeRatingDialogCoroutine(activity, onRateSuccess) }
                }
            }
        }
    }
}
