/*
 * Binds one answer card in a RecyclerView list. It renders the question HTML, then shows either
 * the full answer and explanation or a blurred preview with an action button, depending on whether
 * the card is unlocked. Clicks and height changes are reported through OnInteractionListener,
 * using the holder's adapter position or the card's content id and type. bind always ends with
 * updateCellSize, which callers can also run alone to re-apply the expanded or collapsed height.
 */
package com.mitevel.mitevel.Models.ViewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.loadBlurText
import com.mitevel.mitevel.Utils.loadHTMLText
import com.mitevel.mitevel.databinding.AnswerCardRedesignBinding

/**
 * userLoggedIn and unlocksRemaining are fixed when the holder is built, so the button label
 * reflects those values and not later changes.
 */
class AnswerCardViewHolderRedesign(
    private val binding: AnswerCardRedesignBinding,
    private val userLoggedIn: Boolean,
    private val unlocksRemaining: Long,
    private val listener: OnInteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(answerCardData: AnswerCardInterface) {
        // Render Question
        binding.wvQuestion.loadHTMLText(answerCardData.questionHtml ?: "")

        // Each branch sets all four visibilities, so a recycled holder never keeps views from the
        // other state.
        if (answerCardData.isUnlocked) {
            binding.lyExpandCollapse.root.visibility = View.VISIBLE
            binding.lyButton.root.visibility = View.GONE
            binding.groupLoggedInAnswerViews.visibility = View.VISIBLE
            binding.tvAnswer.visibility = View.GONE

            // Render Answer
            binding.wvAnswer.loadHTMLText(answerCardData.answerHtml ?: "", "#EEF5E8")

            // Render Explanation
            binding.wvExplanation.loadHTMLText(answerCardData.explanationHtml ?: "", "#EEF5E8")
        } else {
            binding.lyExpandCollapse.root.visibility = View.GONE
            binding.lyButton.root.visibility = View.VISIBLE
            binding.groupLoggedInAnswerViews.visibility = View.GONE
            binding.tvAnswer.visibility = View.VISIBLE

            // Locked cards show only a blurred version of the answer text, with null treated as an
            // empty string like the other HTML fields.
            binding.tvAnswer.loadBlurText(answerCardData.answerHtml ?: "")
        }

        // Setup listeners
        binding.lyExpandCollapse.expandOrCollapseAnswerButton.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it follows the
            // item if it moves.
            listener.onChevronClicked(absoluteAdapterPosition)
        }
        binding.tvOriginalAnswer.setOnClickListener {
            listener.onAnswerSourceLinkClicked(absoluteAdapterPosition)
        }

        // Render button
        binding.lyButton.primaryButton.text = if (!userLoggedIn) {
            binding.root.context.getString(R.string.subscribe_to_view_answer)
        } else {
            if (unlocksRemaining > 0) {
                binding.root.context.getString(R.string.unlock_answer)
            } else {
                binding.root.context.getString(R.string.subscribe_to_view_answer)
            }
        }
        binding.lyButton.primaryButton.setPadding(9.dpToPx(), 8.dpToPx(), 9.dpToPx(), 8.dpToPx())
        binding.lyButton.primaryButton.setOnClickListener {
            // The lambda captures this bind's card, and the listener is replaced on every bind, so
            // a recycled holder sends the current card's id and type.
            listener.onUnlockAnswerClicked(answerCardData.contentId, answerCardData.contentType)
        }

        // Update the answer cell based on if the data has should expand
        updateCellSize(answerCardData)
    }

    /**
     * Public so the size can be re-applied without reloading the HTML content.
     */
    fun updateCellSize(answerCardData: AnswerCardInterface) {
        if (answerCardData.shouldExpand()) {
            expandAnswer()
        } else {
            collapseAnswer()
        }
    }

    private fun expandAnswer() {
        val params = binding.clAnswer.layoutParams
        // WRAP_CONTENT lets the answer area grow to its full content, while collapseAnswer uses a
        // fixed height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning layoutParams makes the view request a new layout; changing the height field
        // alone does not.
        binding.clAnswer.layoutParams = params

        binding.lyExpandCollapse.expandIcon.visibility = View.GONE
        binding.lyExpandCollapse.collapseIcon.visibility = View.VISIBLE
        binding.lyExpandCollapse.expandOrCollapseAnswerText.text = binding.root.context.getString(R.string.close_answer)

        // We need to change the height of the cell in the recyclerview, so call the listener
        listener.onHeightChanged(true)
    }

    private fun collapseAnswer() {
        val params = binding.clAnswer.layoutParams
        // Collapsed cards get a fixed 206 dp height whatever the answer length.
        params.height = 206.dpToPx()
        binding.clAnswer.layoutParams = params

        // Icons and label are the reverse of those set in expandAnswer.
        binding.lyExpandCollapse.expandIcon.visibility = View.VISIBLE
        binding.lyExpandCollapse.collapseIcon.visibility = View.GONE
        binding.lyExpandCollapse.expandOrCollapseAnswerText.text = binding.root.context.getString(R.string.expand_answer)

        // We need to change the height of the cell in the recyclerview, so call the listener
        listener.onHeightChanged(false)
    }

    /**
     * onHeightChanged fires on every bind as well as on toggles, with true after expanding and
     * false after collapsing.
     */
    interface OnInteractionListener {
        fun onUnlockAnswerClicked(contentId: Long, contentType: String)
        fun onChevronClicked(position: Int)
        fun onHeightChanged(expanded: Boolean)
        fun onAnswerSourceLinkClicked(position: Int)
    }
}
