/*
 * Shows a list of QA threads as answer cards in a RecyclerView. setData replaces the list and
 * rebinds every row, onCreateViewHolder gives each holder the adapter's flags and callbacks, and
 * ChildViewHolder.bind sets up one card. canViewQuestion picks between full HTML content and
 * blurred text with an unlock panel, and it also decides whether the flag chip and comments
 * appear. Each bind creates new nested adapters for the thread's attachments and comments.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.ExtraSpaceItemDecorator
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.loadBlurText
import com.mitevel.mitevel.Utils.loadHTMLText
import com.mitevel.mitevel.Utils.showTooltipMessage
import com.mitevel.mitevel.databinding.LayoutAnswerAndExplanationBinding

class OtherAnswersAdapter(
    val canViewQuestion: Boolean,
    val questionUserId: Long,
    val buttonText: String?,
    val buttonCallback: (() -> Unit)?,
    val onAttachmentCallback: ((attachmentObject: AttachmentObject, threadId: Long) -> Unit)?,
    val onFlagICallback: ((threadId: Long) -> Unit)?,
) : RecyclerView.Adapter<OtherAnswersAdapter.ChildViewHolder>() {
    /**
     * The adapter owns this list. setData replaces its contents, and onBindViewHolder and
     * getItemCount read it by position.
     */
    val answers: MutableList<QAThreadObject> = mutableListOf()

    /**
     * Copies the items instead of keeping the caller's list, so later changes to that list have no
     * effect. The full-change notification rebinds every visible row, and an empty input leaves
     * zero rows.
     */
    fun setData(answers: List<QAThreadObject>) {
        this.answers.clear()
        this.answers.addAll(answers)
        notifyDataSetChanged()
    }

    /**
     * As an inner class, bind reads questionUserId from the enclosing adapter, while the other
     * flags and callbacks come from this holder's own constructor arguments.
     */
    inner class ChildViewHolder(
        val binding: LayoutAnswerAndExplanationBinding,
        val canViewQuestion: Boolean,
        val buttonText: String?,
        val buttonCallback: (() -> Unit)?,
        val onAttachmentCallback: ((attachmentObject: AttachmentObject, threadId: Long) -> Unit)?,
        val onFlagICallback: ((threadId: Long) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled across threads, so bind sets visibility explicitly before showing
         * anything that depends on the thread.
         */
        fun bind(thread: QAThreadObject) {
            binding.line.visibility = View.VISIBLE
            binding.greenLine.visibility = View.GONE

            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 12.dpToPx()
            (binding.layoutStepBySetp.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 16.dpToPx()
            (binding.layoutStepBySetp.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 16.dpToPx()

            // Hidden first so that a card reused from a thread with steps shows nothing here. It
            // becomes visible only when stepByStepText is non-null.
            binding.layoutStepBySetp.root.visibility = View.GONE
            thread.stepByStepText?.let { stepByText ->
                binding.layoutStepBySetp.root.visibility = View.VISIBLE
                // Full viewers get the step-by-step HTML in the WebView. Everyone else gets the
                // same text blurred in the TextView, and only one of the two views is visible.
                if (canViewQuestion) {
                    binding.layoutStepBySetp.tvStepByStepContent.visibility = View.GONE
                    binding.layoutStepBySetp.wvStepByStepContent.loadHTMLText(
                        stepByText,
                        "#F8F8F8"
                    )
                    binding.layoutStepBySetp.wvStepByStepContent.visibility = View.VISIBLE
                } else {
                    binding.layoutStepBySetp.wvStepByStepContent.visibility = View.GONE
                    binding.layoutStepBySetp.tvStepByStepContent.loadBlurText(stepByText)
                    binding.layoutStepBySetp.tvStepByStepContent.visibility = View.VISIBLE
                }
            }

            // In this adapter the no-answer panel is always hidden and the answer container is
            // always shown.
            binding.clNoAnswer.visibility = View.GONE
            binding.clAnswer.visibility = View.VISIBLE

            // Runs only when the answer has text. Viewers see it as HTML; others see blurred text
            // plus the otherAnswerLayoutUnlock panel.
            if (!thread.answer.isNullOrEmpty()) {
                if (canViewQuestion) {
                    binding.tvAnswer.visibility = View.GONE
                    binding.wvAnswer.visibility = View.VISIBLE
                    binding.wvAnswer.loadHTMLText(thread.answer)
                    binding.otherAnswerLayoutUnlock.root.visibility = View.GONE
                } else {
                    binding.wvAnswer.visibility = View.GONE
                    binding.tvAnswer.visibility = View.VISIBLE
                    binding.tvAnswer.loadBlurText(thread.answer)
                    binding.otherAnswerLayoutUnlock.root.visibility = View.VISIBLE
                }
            }

            // Only viewers see the flag chip. The listener is attached either way and reports this
            // thread's threadId.
            binding.chFlag.isVisible = canViewQuestion
            binding.chFlag.setOnClickListener {
                onFlagICallback?.invoke(thread.threadId)
            }

            // The container is looked up on each tap, when the item sits inside its RecyclerView
            // hierarchy; each cast expects a View ancestor at that level.
            binding.ivTooltip.setOnClickListener {
                // The tooltip is anchored three levels above the item root
                val clTooltipContent =
                    (((binding.root.parent as View).parent as View).parent as View)
                binding.ivTooltip.showTooltipMessage(
                    R.string.answer_and_explanation_tooltip_text,
                    R.drawable.ic_round_close,
                    clTooltipContent
                )
            }

            // The helpful badge appears when any rating is an up-vote from the question's author.
            // For example, with questionUserId 5 and ratings [{userId 5, up-vote}], the result is
            // visible; a down-vote from user 5 alone hides it.
            val isHelpFul = thread.ratings.firstOrNull {
                it.userId == questionUserId && it.isUpVote
            } != null
            binding.groupHelpful.isVisible = isHelpFul
            // The answerLayoutUnlock panel is always hidden here; locked cards use
            // otherAnswerLayoutUnlock instead.
            binding.answerLayoutUnlock.root.visibility = View.GONE

            // When button text is given, the unlock panel is reduced to the button alone, and
            // tapping it calls buttonCallback.
            buttonText?.let {
                binding.otherAnswerLayoutUnlock.tvTitle.visibility = View.GONE
                binding.otherAnswerLayoutUnlock.tvSubtitle.visibility = View.GONE
                binding.otherAnswerLayoutUnlock.btnUnlock.text = it
                binding.otherAnswerLayoutUnlock.btnUnlock.setOnClickListener { buttonCallback?.invoke() }
            }

            // Shown only for a non-null, non-empty list. Each bind creates a fresh
            // PreviewAttachmentsAdapter whose callback adds this thread's threadId.
            binding.rvAnswerAttachments.visibility = View.GONE
            thread.attachments?.let {
                if (it.isNotEmpty()) {
                    binding.rvAnswerAttachments.visibility = View.VISIBLE
                    binding.rvAnswerAttachments.adapter = PreviewAttachmentsAdapter(
                        canSeeQuestion = canViewQuestion,
                        onAttachmentCallback = { attachment -> onAttachmentCallback?.invoke(attachment, thread.threadId) }
                    ).apply {
                        thread.attachments?.let { setData(it) }
                    }
                }
            }

            // Shown only when there are comments and the viewer may see the question.
            binding.layoutAnswerComments.root.visibility = View.GONE
            thread.comments?.let { comments ->
                if (comments.isNotEmpty() && canViewQuestion) {
                    binding.layoutAnswerComments.root.visibility = View.VISIBLE
                    binding.layoutAnswerComments.tvToggleText.text =
                        binding.root.context.getString(R.string.show_comments, comments.size)
                    // Toggles between two states. Collapsed shows the show_comments text with the
                    // count (3 comments give it 3) and turns the icon 180 degrees; expanded shows
                    // hide_comments with the icon at 0.
                    binding.layoutAnswerComments.llToggle.setOnClickListener {
                        if (binding.layoutAnswerComments.rvComments.isVisible) {
                            binding.layoutAnswerComments.rvComments.visibility = View.GONE
                            binding.layoutAnswerComments.tvToggleText.text =
                                binding.root.context.getString(R.string.show_comments, comments.size)
                            binding.layoutAnswerComments.ivTooltipIcon.rotation = 180f
                        } else {
                            binding.layoutAnswerComments.rvComments.visibility = View.VISIBLE
                            binding.layoutAnswerComments.tvToggleText.text =
                                binding.root.context.getString(R.string.hide_comments)
                            binding.layoutAnswerComments.ivTooltipIcon.rotation = 0f
                        }
                    }
                    // The decoration is added only when none exists, so rebinding a recycled
                    // holder does not stack extra spacing.
                    binding.layoutAnswerComments.rvComments.apply {
                        if (itemDecorationCount == 0) addItemDecoration(
                            ExtraSpaceItemDecorator(
                                binding.root.context
                            )
                        )
                    }.adapter = CommentsAdapter().apply { setData(comments) }
                }
            }

            // Passes questionUserId along with the ratings so the review widget can relate them to
            // the question's author.
            binding.studentReview.bindRatings(thread.ratings, questionUserId)
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChildViewHolder {
        LayoutAnswerAndExplanationBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_answer_and_explanation,
                parent,
                false
            )
        ).run {
            return ChildViewHolder(
                this,
                canViewQuestion = canViewQuestion,
                buttonText = buttonText,
                buttonCallback = buttonCallback,
                onAttachmentCallback = onAttachmentCallback,
                onFlagICallback = onFlagICallback
            )
        }
    }

    /**
     * Binds the thread at this position; positions run from 0 to answers.size minus one.
     */
    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bind(answers[position])
    }

    override fun getItemCount() = answers.size
}
