/*
 * Binds one question or answer entry of a threaded Q&A list into a recycled row, rendering its
 * HTML body in a web view and switching the row between a collapsed and an expanded layout. The
 * constructor looks up the child views, prepares the web view and wires the chevron click.
 * setUpUI, or updateData (which first discards all attachment views), fills the row from an
 * STIQuestionAnswer and ends by calling expandCell or collapseCell according to the item's
 * expanded status. Collapsing clips the web view to collapsedHeight, shows a single
 * attachment-count row and unpins the attachment and document-source containers. Expanding lets
 * the text wrap, shows each attachment and pins those containers below the text.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.animation.LayoutTransition
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.AAQ.STI.QAAttachmentViewHolder
import com.mitevel.mitevel.Models.AAQ.STI.STIQuestionAnswer
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.Views.NonClickableWebview
import com.joanzapata.iconify.widget.IconTextView
import kotlin.math.roundToInt

class QuestionCellView(
        private var context: Context, view: View, screenName: String, listener: QuestionAnswerCellInteractionListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Receives chevron clicks, attachment taps and document-source link taps from this row.
     */
    var listener: QuestionAnswerCellInteractionListener
    var view: View
    var screenName: String
    val questionTextWebview: NonClickableWebview
    val threadContainer: ConstraintLayout
    val profileIconView: AppCompatImageView
    val youAskedTextView: TextView
    val questionTimestampView: TextView
    val expandCollapseIcon: IconTextView
    val chevronClickableArea: View
    val attachmentsContainer: LinearLayout
    /**
     * Summary row showing the attachment count. It is inflated on the first bind that has
     * attachments, visible only while collapsed, and set back to null by updateData so that it is
     * rebuilt.
     */
    var attachmentsCountView: View? = null
    val docQuestionSourceContainer: LinearLayoutCompat
    /**
     * Set by setUpUI. The chevron listener reads it, so the holder must be bound before that click
     * can be handled.
     */
    lateinit var content: STIQuestionAnswer
    var initialized = false
    /**
     * Pixel height the web view is clipped to when collapsed. It is the default dimension,
     * switches to the large one for document questions and is restored by resetValues.
     */
    var collapsedHeight: Int
    /**
     * Tells updateConstraints whether the document-source container must be pinned under the
     * attachments.
     */
    var isADocQuestion = false
    /**
     * Index i of this list and of attachmentObjectList refer to the same attachment row.
     */
    var attachmentViewsList: MutableList<View>
    var attachmentObjectList: MutableList<QAAttachmentViewHolder>
    /**
     * Marks individual attachment rows so that toggleAttachmentsView changes only them and not the
     * count row.
     */
    val attachmentTag: String
    var shouldRedrawUI: Boolean

    init {
        this.view = view
        this.screenName = screenName
        this.listener = listener
        questionTextWebview = this.view.findViewById(R.id.question_text)
        threadContainer = this.view.findViewById(R.id.thread_container)
        profileIconView = this.view.findViewById(R.id.profile_icon)
        youAskedTextView = this.view.findViewById(R.id.you_asked_in_text)
        questionTimestampView = this.view.findViewById(R.id.question_timestamp)
        expandCollapseIcon = this.view.findViewById(R.id.expand_collapse_icon)
        chevronClickableArea = this.view.findViewById(R.id.chevron_clickable_area)
        attachmentsContainer = this.view.findViewById(R.id.attachments_container)
        docQuestionSourceContainer = this.view.findViewById(R.id.dq_source_container)
        // The dimension resource is a float in pixels; it is rounded because layout heights are
        // ints.
        collapsedHeight = context.getResources()
                .getDimension(R.dimen.sti_question_cell_thread_container_collapse_height_default)
                .roundToInt()
        attachmentViewsList = mutableListOf<View>()
        attachmentObjectList = mutableListOf<QAAttachmentViewHolder>()
        attachmentTag = "actual_Attachment"
        shouldRedrawUI = true
        // Animates size and visibility changes inside the container. The layout must give
        // thread_container a LayoutTransition, otherwise getLayoutTransition returns null here.
        threadContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING)
        // The click only flips the model flag and reports the position; the layout itself changes
        // only when setUpUI runs again and picks expandCell or collapseCell.
        chevronClickableArea.setOnClickListener {
            // Update Expand/collapse status of the cell
            content.isExpanded = !content.expandedStatus
            // Notify the listener
            this@QuestionCellView.listener.cellClicked(getAdapterPosition())
            shouldRedrawUI = false
        }
        // Runs once per holder, before any HTML is loaded into the web view.
        loadCookies()
    }

    /**
     * Applies the collapsed layout and writes isExpanded = false so that the model matches what is
     * shown.
     */
    private fun collapseCell() {
        profileIconView.setVisibility(View.GONE)
        youAskedTextView.setVisibility(View.GONE)
        questionTimestampView.setVisibility(View.GONE)
        // Hide the Attachments
        toggleAttachmentsView(false)
        // A fixed height clips the HTML to a preview; expandCell restores WRAP_CONTENT.
        val params: ViewGroup.LayoutParams = questionTextWebview.getLayoutParams()
        params.height = collapsedHeight
        questionTextWebview.setLayoutParams(params)

        // Collapse the cell
        expandCollapseIcon.setText(context.getResources().getString(R.string.down_pointer_icon))
        updateConstraints(false)
        content.isExpanded = false
    }

    /**
     * Mirror of collapseCell: full-height text, author line and timestamp, individual attachments,
     * and containers pinned below the text.
     */
    private fun expandCell() {
        val params: ViewGroup.LayoutParams = questionTextWebview.getLayoutParams()
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        questionTextWebview.setLayoutParams(params)
        profileIconView.setVisibility(View.VISIBLE)
        youAskedTextView.setVisibility(View.VISIBLE)
        questionTimestampView.setVisibility(View.VISIBLE)
        // Show the Attachments
        toggleAttachmentsView(true)
        // Expand the cell
        expandCollapseIcon.setText(context.getResources().getString(R.string.up_pointer_icon))
        updateConstraints(true)
        content.isExpanded = true
    }

    /**
     * Fills every view from content. Because holders are recycled, each branch resets what another
     * item type may have set, such as text size, colour, collapsed height and document-source
     * visibility.
     */
    fun setUpUI(content: STIQuestionAnswer) {
        this.content = content
        questionTimestampView.setText(content.timeStamp)
        when (content.itemType) {
            //QUESTION_ITEM
            10 -> {
                // The asset base URL lets relative references in displayText resolve against
                // bundled assets.
                questionTextWebview.loadDataWithBaseURL("file:///android_asset/",
                        content.displayText,
                        "text/html",
                        "UTF-8",
                        null);
                // Manage UI for Questions
                val subjectText = String.format(context.getResources().getString(R.string.sti_question_cell_subject),
                        content.subject)
                // Bolds each occurrence of the subject inside the formatted subject line.
                val boldSubjectText: SpannableString = CHTextUtils.boldAllQueryOccurrences(subjectText,
                        content.subject)
                youAskedTextView.setText(boldSubjectText)
                youAskedTextView.setTextSize(13.0f)
                youAskedTextView.setTextColor(ContextCompat.getColor(context,
                        R.color.qa_status_medium_gray))

                // Doc Question
                if (content.aTDDocInfo != null) {
                    isADocQuestion = true
                    // Modify the cell collapsed height
                    collapsedHeight = context.getResources()
                            .getDimension(R.dimen.sti_question_cell_thread_container_collapse_height_large)
                            .roundToInt()
                    val docQuestionSourceText =
                            String.format(context.getString(R.string.view_in_document_source),
                                    content.aTDDocInfo?.documentTitle)
                    val docSourceLink: TextView =
                            docQuestionSourceContainer.findViewById(R.id.dq_source_link)
                    docSourceLink.setText(docQuestionSourceText)
                    // The click handler reads aTDDocInfo again when tapped, hence the non-null
                    // assertions, and passes dbFileName as the document id.
                    docSourceLink.setOnClickListener {
                        this.listener.onDocumentSourceLinkClicked(
                                content.aTDDocInfo!!.dbFileName,
                                content.aTDDocInfo!!.documentUrl,
                                content.aTDDocInfo!!.pageNum)
                    }
                    docQuestionSourceContainer.setVisibility(View.VISIBLE)
                } else {
                    // Clears any document-question height and flag left from the item this holder
                    // showed before.
                    resetValues()
                    docQuestionSourceContainer.setVisibility(View.GONE)
                }
            }
            //ANSWER_ITEM
            11 -> {
                // Manage UI for Answers
                youAskedTextView.setText(content.userName + " answered")
                youAskedTextView.setTextSize(16.0f)
                youAskedTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
                resetValues()
                docQuestionSourceContainer.setVisibility(View.GONE)
                // The match is case-sensitive. ckeditor answers load with the editor/ asset folder
                // as base, so their relative references resolve there.
                if (content.answerFormat.equals("ckeditor", ignoreCase = false)) {
                    questionTextWebview.loadDataWithBaseURL("file:///android_asset/editor/",
                            content.displayText,
                            "text/html",
                            "UTF-8",
                            null);
                } else {
                    questionTextWebview.loadDataWithBaseURL("file:///android_asset/",
                            content.displayText,
                            "text/html",
                            "UTF-8",
                            null);
                }
            }
        }
        // Attachments
        val size = content.attachmentsCount
        // A count of 0 hides the whole container, and the rest of this block is skipped.
        if (size > 0) {
            attachmentsContainer.setVisibility(View.VISIBLE)
            // If no view is present, create a view
            if (attachmentsCountView == null) {
                // The view is inflated without a parent and given a generated id before being
                // appended after any attachment rows.
                attachmentsCountView =
                        LayoutInflater.from(context).inflate(R.layout.question_attachment_cell, null)
                attachmentsCountView?.setId(View.generateViewId())
                val thumbnailView: ImageView? =
                        attachmentsCountView?.findViewById(R.id.attachment_thumbnail)
                thumbnailView?.visibility = View.GONE
                val nameView: TextView? = attachmentsCountView?.findViewById(R.id.attachment_name)
                // Picks the singular or plural string; for example, a count of 1 gives
                // one_attachment and 3 gives multiple_attachments, with the count formatted in.
                if (size == 1) {
                    nameView?.text =
                            String.format(context.getString(R.string.one_attachment), size)
                } else {
                    nameView?.text =
                            String.format(context.getString(R.string.multiple_attachments), size)
                }
                // Add the attachment count view to the attachments container
                attachmentsContainer.addView(attachmentsCountView)
            } else {
                // View already present, update the name
                val nameView: TextView? = attachmentsCountView?.findViewById(R.id.attachment_name)
                if (size == 1) {
                    nameView?.text =
                            String.format(context.getString(R.string.one_attachment), size)
                } else {
                    nameView?.text =
                            String.format(context.getString(R.string.multiple_attachments), size)
                }
            }
            // Setup Individual Attachment Views
            // Existing view was present, Only modify the UI not recreate the view
            if (attachmentViewsList.isNotEmpty() && attachmentViewsList.size >= content.attachments!!.size) {
                (0 until content.attachments!!.size).forEach { i ->
                    val view = attachmentViewsList[i]
                    attachmentObjectList[i].setupUI(content.attachments!![i])
                    view.setOnClickListener {
                        listener.attachmentClicked(content.attachments!![i], content.id)
                    }
                    // Re-applies the tag that toggleAttachmentsView filters on.
                    view.setTag(attachmentTag)
                }
            } else {
                // Views not found or too few, so creat new and add them
                attachmentViewsList.forEach { attachmentsContainer.removeView(it) }
                attachmentViewsList.clear()
                (0 until content.attachments!!.size).forEach { i ->
                    val attachmentView =
                            LayoutInflater.from(context).inflate(R.layout.question_attachment_cell, null)!!
                    attachmentObjectList.add(i, QAAttachmentViewHolder(attachmentView, content.attachments!![i]))
                    attachmentView.setOnClickListener {
                        listener.attachmentClicked(content.attachments!![i], content.id)
                    }
                    attachmentView.setTag(attachmentTag)
                    attachmentViewsList.add(attachmentView)
                    attachmentsContainer.addView(attachmentView, i)
                    // New rows start hidden; expandCell, reached below when the item is expanded,
                    // makes them visible.
                    attachmentView.setVisibility(View.GONE)
                }
            }
        } else {
            // We have no attachments, hide the attachments container
            attachmentsContainer.setVisibility(View.GONE)
        }
        // This must run last, because expandCell and collapseCell act on the attachment views and
        // the collapsedHeight chosen above.
        if (content.expandedStatus) {
            expandCell()
        } else {
            collapseCell()
        }
    }

    /**
     * Use this when the attachment views must be rebuilt. It empties the container and nulls the
     * count row so that setUpUI inflates everything again.
     */
    fun updateData(content: STIQuestionAnswer) {
        this.content = content
        // Remove existing attachment cells
        attachmentViewsList.clear()
        attachmentsContainer.removeAllViews()
        attachmentsCountView = null
        setUpUI(content)
    }

    /**
     * Restores the non-document defaults; both the question and answer branches call it.
     */
    fun resetValues() {
        isADocQuestion = false
        collapsedHeight = context.getResources()
                .getDimension(R.dimen.sti_question_cell_thread_container_collapse_height_default)
                .roundToInt()
    }

    /**
     * true shows the individual rows and hides the count row; false does the reverse.
     */
    private fun toggleAttachmentsView(showAllAttachments: Boolean) {
        if (showAllAttachments) {
            attachmentsCountView?.setVisibility(View.GONE)
            for (attachment in attachmentViewsList) {
                if (attachment.getTag().equals(attachmentTag)) {
                    attachment.setVisibility(View.VISIBLE)
                }
            }
        } else {
            attachmentsCountView?.setVisibility(View.VISIBLE)
            for (attachment in attachmentViewsList) {
                if (attachment.getTag().equals(attachmentTag)) {
                    attachment.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Copies the container's current constraints, changes only the top anchors and applies them
     * back.
     */
    private fun updateConstraints(shouldExpand: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(threadContainer)
        if (shouldExpand) {
            constraintSet.connect(attachmentsContainer.getId(),
                    ConstraintSet.TOP,
                    questionTextWebview.getId(),
                    ConstraintSet.BOTTOM)
            // The source link is chained under the attachments only for document questions;
            // otherwise it is hidden and left unpinned.
            if (isADocQuestion) {
                constraintSet.connect(docQuestionSourceContainer.getId(),
                        ConstraintSet.TOP,
                        attachmentsContainer.getId(),
                        ConstraintSet.BOTTOM)
            }
        } else {
            // Collapsing removes the top anchors of both containers, so they no longer sit below
            // the text.
            constraintSet.clear(attachmentsContainer.getId(), ConstraintSet.TOP)
            constraintSet.clear(docQuestionSourceContainer.getId(), ConstraintSet.TOP)
        }
        constraintSet.applyTo(threadContainer)
    }

    /**
     * Enables JavaScript, sets the app's user agent and stores the current user's session cookie
     * for the site, so that HTML loaded into the web view sends it. Third-party cookies are also
     * accepted for this web view.
     */
    fun loadCookies() {
        questionTextWebview.settings.javaScriptEnabled = true
        questionTextWebview.settings.userAgentString = HeaderGenerator.getUserAgent()
        val cookieManager =
                CookieManager.getInstance()
        cookieManager.setCookie("https://www.learninghub.example",
                CurrentUser.get().getPHPCookie())
        cookieManager.setAcceptThirdPartyCookies(questionTextWebview, true)
    }

    /**
     * cellClicked gets the adapter position. attachmentClicked gets the attachment and the item's
     * id. onDocumentSourceLinkClicked gets the document's db file name, URL and page number.
     */
    interface QuestionAnswerCellInteractionListener {
        fun cellClicked(position: Int)
        fun attachmentClicked(attachment: QAAttachment, threadId: Long)
        fun onDocumentSourceLinkClicked(documentId: Long, documentUrl: String, pageNum: Int)
    }
}
