/*
 * Fills one search-result row with a study document's metadata and makes the whole row clickable,
 * passing the document to the onDocumentClicked callback. bind sets the title, summary, view
 * count, date and preview image for every document. It shows or hides the school, course, unlocked
 * badge and page count depending on whether their data is present, so a recycled row does not show
 * values left from a previous document. The unlocked badge comes from the CurrentUser record of
 * unlocked document ids rather than from the document itself.
 */
package com.mitevel.mitevel.Adapters.Documents

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.SearchResultBinding

class RelatedDocumentViewHolder(
    val binding: SearchResultBinding,
    val onDocumentClicked: (document: Document) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(document: Document) {
        with(binding) {
            with(root) {
                setBackgroundColor(Color.TRANSPARENT)
                // The lambda captures the document passed to this bind, so rebinding a recycled
                // holder also replaces the click target.
                setOnClickListener { onDocumentClicked(document) }
            }
            contentType.text = root.context.getString(R.string.study_document)
            // The additional-info section is hidden for every document bound here.
            additionalInfoContainer.visibility = View.GONE
            numViewsText.text = document.numViews.toString()
            // Comparing with true treats a null school as absent, so both null and empty hide the
            // view.
            when {
                (document.course.school?.isNotEmpty() == true) -> {
                    schoolName.text = document.course?.school
                    schoolName.visibility = View.VISIBLE
                }
                else -> {
                    schoolName.visibility = View.GONE
                }
            }
            when {
                (document.course.courseTitle?.isNotEmpty() == true) -> {
                    courseOrSubjectName.text = document.course.courseTitle
                    courseOrSubjectName.visibility = View.VISIBLE
                }
                else -> {
                    courseOrSubjectName.visibility = View.GONE
                }
            }
            when {
                (CurrentUser.get().hasUnlockedDocument(document.id)) -> {
                    contentStatusText.text =
                        root.context.getString(R.string.unlocked)
                    contentStatusContainer.visibility = View.VISIBLE
                }
                else -> {
                    contentStatusContainer.visibility = View.GONE
                }
            }
            dateText.text = TimeUtils.getCreatedDateFormat(document.formattedUploadDate)
            dateIcon.text = root.context.getString(R.string.ch_time)
            // A null or empty title falls back to the please_open_resource text with "document"
            // filled in.
            when {
                (document.title.isNullOrEmpty()) -> {
                    title.text = String.format(
                        root.context.resources.getString(R.string.please_open_resource),
                        "document"
                    )
                }
                else -> {
                    // Example: type "Notes" adds the prefix "Notes - " to the doc_title format. A
                    // null or empty type adds no prefix.
                    val documentType = if (document.type.isNullOrEmpty()) "" else "${document.type} - "
                    title.text = String.format(
                        root.context.resources.getString(R.string.doc_title),
                        documentType,
                        document.title
                    )
                }
            }
            when {
                (document.summary.isNullOrEmpty()) ->
                    summary.text =
                        String.format(root.context.getString(R.string.please_open_resource), "document")
                else -> summary.text = CHTextUtils.highlightTextWithBoldTags(
                    root.context,
                    document.summary,
                    R.color.super_dark_gray
                )
            }
            previewImage.loadFromUrl(
                document.previewUrl,
                R.drawable.default_document_thumbnail
            )
            // Hidden first so a recycled row stays hidden unless this document has pages. A null
            // count is treated as 0, so null, zero or negative counts keep it hidden.
            numPages.visibility = View.GONE
            when {
                ((document.numPages ?: 0) > 0) -> {
                    numPages.text = document.numPages.toString()
                    numPages.visibility = View.VISIBLE
                }
            }
        }
    }
}
