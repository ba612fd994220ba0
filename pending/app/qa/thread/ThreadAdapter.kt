/*
 * Binds question-and-answer threads into RecyclerView rows. Callers fill the public threads list
 * directly. Each bind shows or hides the step-by-step text, answer, attachments, comments and
 * ratings, and useWebView picks HTML web views or blurred plain text. Every holder receives this
 * adapter and the constructor's callbacks. Nested attachment and comment adapters are rebuilt each
 * time a row is bound.
 */
package app.qa.thread

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.ItemClickListener
import app.lambdas.LambdaDispatcher
import app.listeners.ClickListener
import app.ui.binding.ThreadItemBinding
import app.ui3.DividerItemDecoration
import app.util2.dpToPx
import app.util2.loadHtmlContent
import app.util2.setBlurredText
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Utils.Views.NonClickableWebview
import com.rey.material.widget.Button
import adapters.ContentAdapter

class ThreadAdapter(
	private val useWebView: Boolean,
	private val currentUserId: Long,
	private val buttonText: String?,
	private val onAction: (() -> Unit)?,
	private val clickListener: ClickListener?,
	private val onLinkClick: LambdaDispatcher?,
) : RecyclerView.Adapter<ThreadHolder>() {

	/**
	 * Public and mutable, and nothing in this adapter calls a notify method, so code that changes
	 * this list must notify the adapter itself.
	 */
	val threads = ArrayList<QAThreadObject>()

	override fun getItemCount(): Int = threads.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadHolder {
		val binding = ThreadItemBinding.bind(LayoutInflater.from(parent.context).inflate(2131558599, parent, false))
		return ThreadHolder(this, binding, useWebView, buttonText, onAction, clickListener, onLinkClick)
	}

	override fun onBindViewHolder(holder: ThreadHolder, position: Int) {
		val thread = threads[position]
		val binding = holder.binding

		// The step-by-step, answer, attachments and comments checks below set visibility in both
		// branches, because recycled holders would otherwise keep the previous thread's state.
		binding.placeholder.visibility = View.VISIBLE
		binding.skeleton.visibility = View.GONE

		// Card margins
		(binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(12)

		// Step by step
		val sbsBinding = binding.stepByStep
		val container = sbsBinding.container as ConstraintLayout
		(container.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(16)
		(container.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = dpToPx(16)
		val stepByStep = thread.stepByStepText
		// A null step-by-step text hides the whole block, but an empty string still shows it,
		// unlike the answer below.
		if (stepByStep != null) {
			container.visibility = View.VISIBLE
			val webView = sbsBinding.webView as NonClickableWebview
			val textView = sbsBinding.textView as TextView
			if (useWebView) {
				textView.visibility = View.GONE
				webView.loadHtmlContent(4, stepByStep, "#F8F8F8")
				webView.visibility = View.VISIBLE
			} else {
				webView.visibility = View.GONE
				textView.setBlurredText(stepByStep)
				textView.visibility = View.VISIBLE
			}
		} else {
			container.visibility = View.GONE
		}

		binding.votesRow.visibility = View.GONE
		binding.ratingsRow.visibility = View.VISIBLE

		// Answer section
		val answerBinding = binding.answerSection
		// An empty answer is handled the same as a missing one, and the answer views are then
		// hidden.
		val answerText = thread.answer?.takeIf { it.isNotEmpty() }
		if (answerText != null) {
			val webAnswerView = binding.answerWeb
			val textAnswer = binding.answerText
			val card = answerBinding.card as CardView
			// In web mode only the web view shows and the answer card is hidden; in text mode the
			// blurred text and the card show together.
			if (useWebView) {
				textAnswer.visibility = View.GONE
				webAnswerView.visibility = View.VISIBLE
				webAnswerView.loadHtmlContent(6, answerText, null)
				card.visibility = View.GONE
			} else {
				webAnswerView.visibility = View.GONE
				textAnswer.visibility = View.VISIBLE
				textAnswer.setBlurredText(answerText)
				card.visibility = View.VISIBLE
			}
		} else {
			binding.answerWeb.visibility = View.GONE
			binding.answerText.visibility = View.GONE
			(answerBinding.card as CardView).visibility = View.GONE
		}

		binding.replyButton.visibility = if (useWebView) View.VISIBLE else View.GONE
		binding.replyButton.setOnClickListener(ItemClickListener(1, holder, thread))

		val publishItemClickListener = ActionClickListener(holder, 0)
		binding.moreButton.setOnClickListener(publishItemClickListener)

		// Shown if the current user up-voted
		val isAccepted = thread.ratings.any { it.userId == currentUserId && it.isUpVote }
		// For example, if the ratings come from users 7 and 9 and the current user 9 voted down,
		// the badge stays hidden; any one matching up-vote shows it.
		binding.acceptedBadge.visibility = if (isAccepted) View.VISIBLE else View.GONE

		// Footer
		(binding.footer.footerCard as CardView).visibility = View.GONE

		val btnText = buttonText
		// When buttonText is set, the status label and subtitle are hidden and the action button
		// runs the holder's onAction through kind 1.
		if (btnText != null) {
			(answerBinding.statusLabel as TextView).visibility = View.GONE
			(answerBinding.subtitle as TextView).visibility = View.GONE
			val button = answerBinding.actionButton as Button
			button.text = btnText
			button.setOnClickListener(ActionClickListener(holder, 1))
		}

		val attachments = thread.attachments
		// A null list and an empty list both hide the attachments; otherwise a new
		// AttachmentAdapter is made on every bind, with useWebView passed as its read-only flag.
		if (!attachments.isNullOrEmpty()) {
			val attachmentsList = binding.attachmentsList
			attachmentsList.visibility = View.VISIBLE

			val foo = LambdaDispatcher(5, holder, thread)
			val adapter = AttachmentAdapter(foo, useWebView)
			adapter.setAttachments(attachments)
			attachmentsList.adapter = adapter
		} else {
			binding.attachmentsList.visibility = View.GONE
		}

		val commentsArray = thread.comments
		// Comments show only in web mode and only for a non-null, non-empty list; the count is
		// formatted into the header text.
		if (commentsArray != null && commentsArray.isNotEmpty() && useWebView) {
			val commentsSection = binding.commentsSection
			(commentsSection.root as ConstraintLayout).visibility = View.VISIBLE

			val context = binding.root.context
			val commentString = context.getString(
				2131952771,
				commentsArray.size,
			)
			(commentsSection.nameText as TextView).text = commentString

			val toggleClickListener = ItemClickListener(2, binding, commentsArray)
			(commentsSection.thumbnail as LinearLayout).setOnClickListener(toggleClickListener)

			val decoration = DividerItemDecoration(context, 0)
			val recyclerView = commentsSection.removeButton as RecyclerView
			// The divider is added only when the list has none, so rebinding a recycled row does
			// not stack dividers.
			if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(decoration)

			val adapter = ContentAdapter(1)
			adapter.setComments(commentsArray)
			recyclerView.adapter = adapter
		} else {
			(binding.commentsSection.root as ConstraintLayout).visibility = View.GONE
		}

		// Ratings are bound in every mode, with the same currentUserId used for the accepted
		// badge.
		binding.ratingsView.bind(thread.ratings, currentUserId)
	}
}
