/*
 * Binds one answer card in a RecyclerView. The question, answer and optional explanation HTML are
 * each placed into a shared template and loaded into web views, with the asset folder as base so
 * the template's stylesheet link resolves there. The init block finds the views and sets up their
 * clients and click handlers. loadData then switches between locked and unlocked layouts and ends
 * by calling updateCellSize, which sizes the answer area and reports the new state through the
 * listener. Clicks go back to the listener as an adapter position or as a content id and type.
 */
package com.mitevel.mitevel.Models.ViewHolders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.NonClickableWebview
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button

/**
 * screenHeight is used only to derive the collapsed answer height, and context and listener are
 * stored at the end of init.
 */
class AnswerCardViewHolder(context: Context, itemView: View, listener: AnswerCardViewHolder.onInteractionListener,
                           val screenHeight: Int) : RecyclerView.ViewHolder(itemView) {

    var context: Context
    var listener: onInteractionListener
    /**
     * The word "Answer" in the body is the placeholder, and callers replace it ignoring case with
     * the content HTML.
     */
    var displayTextTemplate = "<html>" +
            "<head><link href='qa_full_view_styles.css' type='text/css' rel='stylesheet'/></head>" +
            "<body><div class=\"ch_formatted_text\"> Answer </div></body>" +
            "</html>"
    /**
     * Integer division, so a screenHeight of 1920 gives a collapsed height of 160 and 1000 gives
     * 83.
     */
    val collapsedHeightUnlocked = screenHeight / 12
    var actualQuestion: NonClickableWebview
    var actualAnswer: NonClickableWebview
    var actualExplanation: NonClickableWebview
    var answerPreview: TextView
    var answerComponent: LinearLayout
    var questionAlreadyAnswered: TextView
    var questionHeading: TextView
    var answerHeading: TextView
    var explanationHeading : TextView
    var expandIcon: IconTextView
    var collapseIcon: IconTextView
    var expandOrCollapseText: TextView
    var answerFromText : TextView
    var answerSource: TextView
    var expandOrCollapseButtonLayout: LinearLayout
    var expandOrCollapseButton: RelativeLayout
    val primaryActionButtonLayout: CardView
    var primaryButton: Button


    /**
     * Locked cards return at once, with no height change and no onHeightChanged callback. Unlocked
     * cards expand when shouldExpand is true and otherwise collapse, and the listener is told
     * either way.
     */
    fun updateCellSize(answerCardData: AnswerCardInterface) {
        if (!answerCardData.isUnlocked) return
        if (answerCardData.shouldExpand())
            expandAnswer()
        else if (answerCardData.isUnlocked) collapseAnswer()
    }

    /**
     * The params are assigned back to the view so the new height takes effect, since changing the
     * height field alone does not apply it.
     */
    private fun expandAnswer() {
        val lp = answerComponent.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        answerComponent.layoutParams = lp

        expandIcon.visibility = View.GONE
        collapseIcon.visibility = View.VISIBLE
        expandOrCollapseText.text = context.getString(R.string.close_answer)
        listener.onHeightChanged(true)
    }

    /**
     * Gives the answer area the fixed height collapsedHeightUnlocked and changes the chevron and
     * label to the expand state.
     */
    private fun collapseAnswer() {
        val lp = answerComponent.layoutParams
        lp.height = collapsedHeightUnlocked
        answerComponent.layoutParams = lp

        expandIcon.visibility = View.VISIBLE
        collapseIcon.visibility = View.GONE
        expandOrCollapseText.text = context.getString(R.string.expand_answer)
        listener.onHeightChanged(false)
    }

    /**
     * questionHtml must be non-null, or the !! throws a NullPointerException before any view is
     * updated.
     */
    fun loadData(answerCardData: AnswerCardInterface) {
        var question = displayTextTemplate.replace("Answer", answerCardData.questionHtml!!, true)
        actualQuestion.loadDataWithBaseURL("file:///android_asset/", question, "text/html", "UTF-8", null)

        // Only the exact contentType "question" gets the expert-tutor heading, and every other
        // value gets the plain answer heading.
        if (answerCardData.contentType == "question") {
            answerHeading.text = context.getText(R.string.answered_by_expert_tutors)
        } else {
            answerHeading.text = context.getText(R.string.answer)
        }


        // In the unlocked state the blurred preview and unlock button are hidden, and the full
        // answer and the expand/collapse control are shown.
        if (answerCardData.isUnlocked) {

            answerPreview.visibility = View.GONE
            primaryActionButtonLayout.visibility = View.GONE
            actualAnswer.visibility = View.VISIBLE


            // answerHtml must be non-null here as well.
            val answerText = displayTextTemplate.replace("Answer", answerCardData.answerHtml!!, true)
            actualAnswer.loadDataWithBaseURL("file:///android_asset/", answerText, "text/html", "UTF-8", null)
            expandOrCollapseButtonLayout.visibility = View.VISIBLE




        } else {
            actualAnswer.visibility = View.GONE
            answerPreview.visibility = View.VISIBLE
            // In the locked state the raw answerHtml is shown as plain TextView text, so its
            // markup is not rendered, and it is blurred afterwards.
            answerPreview.text = answerCardData.answerHtml

            ViewUtils.blurTextView(answerPreview)

            // The login state changes only the button label, and both labels trigger the same
            // unlock callback.
            if (CurrentUser.get().isLoggedIn) {
                primaryButton.text = context.getText(R.string.unlock_answer)
            } else {
                primaryButton.text = context.getText(R.string.view_answer)
            }
            // The click listener is set again on every bind, because reused holders must not keep
            // a previous card's id and type.
            primaryButton.setOnClickListener { listener.onUnlockAnswerClicked(answerCardData.contentId, answerCardData.contentType) }


            primaryActionButtonLayout.visibility = View.VISIBLE
            expandOrCollapseButtonLayout.visibility = View.GONE
        }


        // A null or empty explanation hides the section, but a whitespace-only explanation such as
        // " " is still shown.
        if (answerCardData.explanationHtml == null || answerCardData.explanationHtml?.isEmpty() == true)
        {
            actualExplanation.visibility = View.GONE
            explanationHeading.visibility = View.GONE
        } else {
            actualExplanation.visibility = View.VISIBLE
            explanationHeading.visibility = View.VISIBLE
            val explanation = answerCardData.explanationHtml!!
            val explanationText = displayTextTemplate.replace("Answer",explanation, true)
            actualExplanation.loadDataWithBaseURL("file:///android_asset/", explanationText, "text/html", "UTF-8", null)
        }


        // Here whitespace-only URLs also count as absent. This code changes only visibility and
        // never sets the source text.
        if (answerCardData.sourceUrl.isNullOrBlank())
        {
            answerFromText.visibility = View.GONE
            answerSource.visibility = View.GONE
        } else {
            answerFromText.visibility = View.VISIBLE
            answerSource.visibility = View.VISIBLE
        }
        // Sizing runs last, after every visibility change above.
        updateCellSize(answerCardData)
    }

    init {
        actualQuestion = itemView.findViewById(R.id.actual_question)
        actualAnswer = itemView.findViewById(R.id.actual_answer)
        actualExplanation = itemView.findViewById(R.id.actual_explanation)
        answerComponent = itemView.findViewById(R.id.answer_component)
        answerPreview = itemView.findViewById(R.id.answer_preview)
        questionAlreadyAnswered = itemView.findViewById(R.id.question_already_answered)
        questionHeading = itemView.findViewById(R.id.question_heading)
        answerHeading = itemView.findViewById(R.id.answered_by_tutors_heading)
        explanationHeading = itemView.findViewById(R.id.explanation_heading)

        // Set fonts
        questionAlreadyAnswered.typeface = MyApplication.getBoldFont()
        questionHeading.typeface = MyApplication.getBoldFont()
        answerHeading.typeface = MyApplication.getBoldFont()
        explanationHeading.typeface = MyApplication.getBoldFont()

        expandIcon = itemView.findViewById(R.id.expand_icon)
        collapseIcon = itemView.findViewById(R.id.collapse_icon)
        expandOrCollapseText = itemView.findViewById(R.id.expand_or_collapse_answer_text)
        answerFromText = itemView.findViewById(R.id.answer_from_text)
        answerSource = itemView.findViewById(R.id.answer_source)



        // JavaScript is enabled in all three content web views, and their scroll bars are turned
        // off.
        actualQuestion.settings.javaScriptEnabled = true
        actualAnswer.settings.javaScriptEnabled = true
        actualExplanation.settings.javaScriptEnabled = true
        actualQuestion.isVerticalScrollBarEnabled = false
        actualAnswer.isVerticalScrollBarEnabled = false
        actualExplanation.isVerticalScrollBarEnabled = false

        actualQuestion.webViewClient = object : WebViewClient() {
            // Request a new layout for the webview once the page has loaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                actualQuestion.requestLayout()
            }
        }

        // The answer and explanation views use the same re-layout after loading as the question
        // view.
        actualAnswer.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                actualAnswer.requestLayout()
            }
        }

        actualExplanation.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                actualExplanation.requestLayout()
            }
        }
        expandOrCollapseButtonLayout = itemView.findViewById(R.id.expand_collapse_answer_layout)
        expandOrCollapseButton = itemView.findViewById(R.id.expand_or_collapse_answer_button)
        // adapterPosition is read when the click happens, so it reflects the holder's current
        // position. It can be RecyclerView.NO_POSITION if the holder is no longer bound.
        expandOrCollapseButton.setOnClickListener {this.listener.onChevronClicked(adapterPosition)}

        primaryActionButtonLayout = itemView.findViewById(R.id.primary_action_layout)
        // The primary button is looked up inside the primary action card, not from the whole item
        // view.
        primaryButton = primaryActionButtonLayout.findViewById(R.id.primary_button)
        // The source link reports only the position, leaving the listener to look up the card's
        // URL.
        answerSource.setOnClickListener { this.listener.onAnswerSourceLinkClicked(adapterPosition) }

        // These fields are assigned after the click lambdas are created, which works because the
        // lambdas read listener only when a click happens.
        this.context = context
        this.listener = listener
    }

    /**
     * This is implemented by the owner of the list, which receives unlock requests, chevron and
     * source-link clicks, and height changes after each expand or collapse.
     */
    interface onInteractionListener {
        fun onUnlockAnswerClicked(contentId: Long, contentType: String)
        fun onChevronClicked(position: Int)
        fun onAnswerSourceLinkClicked(position: Int)
        fun onHeightChanged(expanded: Boolean)
    }

}
