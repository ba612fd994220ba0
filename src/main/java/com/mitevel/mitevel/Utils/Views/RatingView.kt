/*
 * A feedback widget with thumbs-up and thumbs-down icons, like and dislike counts, and a title and
 * subtitle. The selection lives in two private flags whose only writers are the isThumbsUpClicked
 * and isThumbsDownClicked setters. Each setter clears the other flag and then redraws the labels
 * and both icons, so at most one thumb is selected after any write. Clicks go through
 * ThumbsClickListener, which receives this view, the caller's listener, and 1 for thumbs down or 0
 * for thumbs up. Counts are hidden when zero and otherwise shortened with formatCountShort.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ViewRatingBinding
import app.prilevio.ui.formatCountShort
import androidx.viewbinding.ViewBindings as ViewFinder
import app.ui3.ThumbsClickListener

class RatingView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewRatingBinding
    /**
     * Holds the selection together with thumbsDownClicked. The setters at the end of the class
     * keep at most one of the two true.
     */
    private var thumbsUpClicked : Boolean = false
    private var thumbsDownClicked : Boolean = false

    init {
        inflate(context, R.layout.view_rating, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // The lookups only verify that the required views exist, throwing with the resource name
        // if one is missing. All later access goes through binding.
        val thumbsDownIcon = ViewFinder.findChildViewById(this, R.id.iv_thumbs_down) as AppCompatImageView?
            ?: throw missingView(R.id.iv_thumbs_down)
        val thumbsUpIcon = ViewFinder.findChildViewById(this, R.id.iv_thumbs_up) as AppCompatImageView?
            ?: throw missingView(R.id.iv_thumbs_up)
        val dislikesText = ViewFinder.findChildViewById(this, R.id.tv_dislikes) as AppCompatTextView?
            ?: throw missingView(R.id.tv_dislikes)
        val likesText = ViewFinder.findChildViewById(this, R.id.tv_likes) as AppCompatTextView?
            ?: throw missingView(R.id.tv_likes)
        val subtitle = ViewFinder.findChildViewById(this, R.id.tv_subtitle) as AppCompatTextView?
            ?: throw missingView(R.id.tv_subtitle)
        val title = ViewFinder.findChildViewById(this, R.id.tv_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_title)
        // Binds to child 0, the root that inflate attached above.
        binding = ViewRatingBinding.bind(getChildAt(0))
    }

    /**
     * Thumbs down is tested first, so it would win if both flags were true. Both selected states
     * share the choose-reason subtitle, and with nothing selected the share-feedback title and
     * subtitle return.
     */
    private fun updateLabels() {
        if (thumbsDownClicked) {
            binding.tvTitle.text = context.getString(R.string.viz_viz_didnt_answer_my_question)
            binding.tvSubtitle.text = context.getString(R.string.viz_choose_reason)
        } else if (thumbsUpClicked) {
            binding.tvTitle.text = context.getString(R.string.viz_heard_you)
            binding.tvSubtitle.text = context.getString(R.string.viz_choose_reason)
        } else {
            binding.tvTitle.text = context.getString(R.string.viz_share_feedback)
            binding.tvSubtitle.text = context.getString(R.string.viz_share_feedback_subtitle)
        }
    }

    /**
     * The selected state uses the round drawable and the unselected state uses the baseline one.
     * The thumbs-up method below follows the same rule.
     */
    private fun updateThumbsDownIcon() {
        if (thumbsDownClicked) {
            binding.ivThumbsDown.setImageDrawable(context.getDrawable(R.drawable.round_thumb_down_24_gray))
        } else {
            binding.ivThumbsDown.setImageDrawable(context.getDrawable(R.drawable.baseline_thumb_down_alt_24_gray))
        }
    }

    private fun updateThumbsUpIcon() {
        if (thumbsUpClicked) {
            binding.ivThumbsUp.setImageDrawable(context.getDrawable(R.drawable.round_thumb_up_24_gray))
        }
        else {
            binding.ivThumbsUp.setImageDrawable(context.getDrawable(R.drawable.baseline_thumb_up_alt_24_gray))
        }
    }

    /**
     * Only exactly zero hides the count. Any other value, including a negative one, is shown
     * through formatCountShort. When hidden, the text keeps whatever it held before.
     */
    fun setDislikes(dislikes: Int) {
        if (dislikes == 0) {
            binding.tvDislikes.visibility = GONE
        } else {
            binding.tvDislikes.visibility = VISIBLE
            binding.tvDislikes.text = formatCountShort(dislikes.toLong())
        }
    }

    fun setLikes(likes: Int) {
        if (likes == 0) {
            binding.tvLikes.visibility = GONE
        } else {
            binding.tvLikes.visibility = VISIBLE
            binding.tvLikes.text = formatCountShort(likes.toLong())
        }
    }

    fun setOnThumbsDownListener(listener: View.OnClickListener) {
        // The 1 tags this as the thumbs-down listener, while setOnThumbsUpListener passes 0.
        // Calling either again replaces the previous click listener on that icon.
        binding.ivThumbsDown.setOnClickListener(ThumbsClickListener(this, listener, 1))
    }

    fun setOnThumbsUpListener(listener: View.OnClickListener) {
        binding.ivThumbsUp.setOnClickListener(ThumbsClickListener(this, listener, 0))
    }

    /**
     * Setting false clears both flags. For example, isThumbsDownClicked = false resets the labels
     * to share-feedback and shows both baseline icons.
     */
    var isThumbsDownClicked: Boolean
        get() = thumbsDownClicked
        set(value) {
            thumbsDownClicked = value
            thumbsUpClicked = false
            // Both icons are refreshed because the other flag may have just been cleared.
            updateLabels()
            updateThumbsDownIcon()
            updateThumbsUpIcon()
        }

    var isThumbsUpClicked: Boolean
        get() = thumbsUpClicked
        set(value) {
            // Mirrors the thumbs-down setter: setting true deselects thumbs down, and setting
            // false leaves nothing selected.
            thumbsUpClicked = value
            thumbsDownClicked = false
            updateLabels()
            updateThumbsUpIcon()
            updateThumbsDownIcon()
        }
}
