/*
 * Fills one related-document card with the title, a school and course line split by a dot icon, an
 * optional type label, a preview image with a default thumbnail, and a solutions badge. A click on
 * the card passes the bound document to the adapter's callback.
 */
package com.mitevel.mitevel.Adapters.Documents

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.capitalize
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.Utils.Views.VerticalCenterAlignImageSpan
import com.mitevel.mitevel.databinding.RelatedDocumentRedesignedCardBinding

class RedesignedRelatedDocumentViewHolder(
    val binding: RelatedDocumentRedesignedCardBinding,
    val onDocumentClicked: (Document) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(_document: Document) {
        // The listener is replaced on every bind, so a recycled card reports the document it now
        // shows.
        binding.root.setOnClickListener { onDocumentClicked(_document) }

        binding.relatedDocTitle.text = _document.title

        binding.schoolAndCourseText.text = computeSpannableString(
                _document.course.school, _document.course.courseTitle, binding.root.context)

        val type = _document.type
        // A null, empty or whitespace-only type hides the label instead of showing an empty one.
        if (!type.isNullOrBlank()) {
            binding.documentType.text = type.capitalize()
            binding.documentType.visibility = View.VISIBLE
        } else {
            binding.documentType.visibility = View.GONE
        }

        binding.previewImage.loadFromUrl(_document.previewUrl, R.drawable.default_document_thumbnail)

        if(_document.isHasAnswers){
            binding.relatedDocSolutionsAvailable.visibility = View.VISIBLE
        }else {
            binding.relatedDocSolutionsAvailable.visibility = View.GONE
        }
    }

    // Replaces the first space after the school name with a dot icon
    private fun computeSpannableString(school: String, course: String, context: Context): SpannableString {
        // Two spaces follow the school: the dot image covers the first and the second stays as a
        // gap. For example, "MIT" and "CS101" give "MIT  CS101 " with the dot over index 3.
        val str = "$school  $course "

        val spannableStr = SpannableString(str)
        val verticalCenterAlignImageSpan = VerticalCenterAlignImageSpan(
            context, R.drawable.black_dot)
        val startIndex = school.length
        val endIndex = startIndex + 1
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableStr.setSpan(
            verticalCenterAlignImageSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        return spannableStr

    }
}
