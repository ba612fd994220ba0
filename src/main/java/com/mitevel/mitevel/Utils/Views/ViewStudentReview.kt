/*
 * Shows a summary of a list of ratings: a thumb icon and a percentage for whichever side has at
 * least as many votes, the current user's comment if one exists, and a chip for each distinct
 * reason. The chips are CustomTextViews added to an inner ConstraintLayout and arranged by a Flow
 * helper. They are matched to the flow by ids equal to the hash code of the reason text.
 * bindRatings can be called repeatedly because it first removes the chips the flow references. An
 * empty list hides the whole widget.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitevel.mitevel.databinding.ViewStudentReviewBinding
import com.mitevel.mitevel.Models.QA.RatingObject
import com.mitevel.mitevel.R
import androidx.core.content.ContextCompat as ColorResources
import com.mitevel.mitevel.Utils.dpToPx
import androidx.viewbinding.ViewBindings as ViewFinder
import app.ui3.CustomTextView
import kotlin.math.roundToInt

class ViewStudentReview @JvmOverloads constructor(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val binding: ViewStudentReviewBinding

    fun bindRatings(ratings: List<RatingObject>, userId: Long) {
        // Returning early also avoids dividing by ratings.size below.
        if (ratings.isEmpty()) {
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        val positiveVotes = ratings.count { it.isUpVote }
        val negativeVotes = ratings.count { !it.isUpVote }
        // A tie counts as positive. For example, 2 up and 2 down shows the green thumb and 50.
        if (positiveVotes >= negativeVotes) {
            binding.ivThumbs.setImageDrawable(ColorResources.getDrawable(context, R.drawable.big_thumbs_up_green))
            // For example, 3 up and 1 down gives quantity 4 and the arguments 75 and 3, since 3/4
            // × 100 = 75. With 1 up and 3 down, the else branch gives 75 and 3.
            binding.tvRating.text = resources.getQuantityString(
                R.plurals.percent_approval,
                ratings.size,
                (positiveVotes.toDouble() / ratings.size.toDouble() * 100).roundToInt(),
                positiveVotes
            )
        } else {
            binding.ivThumbs.setImageDrawable(ColorResources.getDrawable(context, R.drawable.big_thumbs_down_grey))
            binding.tvRating.text = resources.getQuantityString(
                R.plurals.percent_approval,
                ratings.size,
                (negativeVotes.toDouble() / ratings.size.toDouble() * 100).roundToInt(),
                negativeVotes
            )
        }
        // Only the first rating whose userId matches is used. If there is none, or its comment is
        // null, tvReview is left as it is.
        ratings.find { it.userId == userId }?.comment?.let { comment ->
            binding.tvReview.also {
                it.visibility = VISIBLE
                it.text = context.getString(R.string.feedback_review, comment)
            }
        }
        // add all distinct reasons to the layout
        val reasons = ratings.flatMap { it.reasons }.distinct()
        val layout = binding.clReviews
        // Each call first removes the reason views added by the previous call, then adds new views.
        binding.flowReviews.referencedIds.forEach { oldId ->
            val old = layout.findViewById<View>(oldId)
            // Only CustomTextView children directly inside the layout are removed, so the layout's
            // own views are kept.
            if (old is CustomTextView && old.parent == layout) layout.removeView(old)
        }
        reasons.forEach { reason ->
            val textView = createCustomTextView(context, reason as String)
            layout.addView(textView)
        }

        // These ids equal the ones assigned in createCustomTextView, which is what links the flow
        // to the views just added.
        val ids = reasons.map { it.hashCode() }.toIntArray()

        // With no reasons, neither the layout's visibility nor the flow's referenced ids is
        // changed.
        if (ids.isNotEmpty()) {
            layout.visibility = VISIBLE
            binding.flowReviews.referencedIds = ids
        }
    }

    /**
     * Builds a reason chip whose id is the tag's hash code, so that bindRatings can reference it
     * in the flow and find it again for removal.
     */
    private fun createCustomTextView(context: Context, tag: String) : CustomTextView {
        val customTextView = CustomTextView(context, null)
        customTextView.apply {
            setBackgroundColor(resources.getColor(R.color.agla_gray_2, null))
            setTextColor(resources.getColor(R.color.agla_charcoal, null))
            textSize = 13f
            setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
            height = 32.dpToPx()
            id  = tag.hashCode()
            text = tag
        }
        return customTextView
    }

    /**
     * Each lookup throws a NullPointerException naming the missing resource. tv_title is only
     * checked for presence.
     */
    init {
        inflate(context, R.layout.view_student_review, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val layout = ViewFinder.findChildViewById(this, R.id.cl_reviews) as ConstraintLayout?
            ?: throw missingView(R.id.cl_reviews)
        val flow = ViewFinder.findChildViewById(this, R.id.flow_reviews) as Flow?
            ?: throw missingView(R.id.flow_reviews)
        val icon = ViewFinder.findChildViewById(this, R.id.iv_thumbs) as ImageView?
            ?: throw missingView(R.id.iv_thumbs)
        val separator = ViewFinder.findChildViewById<View>(this, R.id.separator)
            ?: throw missingView(R.id.separator)
        val rating = ViewFinder.findChildViewById(this, R.id.tv_rating) as TextView?
            ?: throw missingView(R.id.tv_rating)
        val comment = ViewFinder.findChildViewById(this, R.id.tv_review) as TextView?
            ?: throw missingView(R.id.tv_review)
        ViewFinder.findChildViewById(this, R.id.tv_title) as TextView?
            ?: throw missingView(R.id.tv_title)
        // bindRatings changes this view's own visibility, so it applies to the whole widget.
        binding = ViewStudentReviewBinding.bind(getChildAt(0))
    }
}
