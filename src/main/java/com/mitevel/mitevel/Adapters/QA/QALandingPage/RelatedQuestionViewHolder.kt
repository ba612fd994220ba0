/*
 * Binds one related-question row. The question goes through the related_question_text format and
 * is set with a 30 dp first-line padding. A row tap passes the question to the optional callback,
 * and nothing happens when that callback is null.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.setTextWithFirstLinePadding
import com.mitevel.mitevel.databinding.ItemRelatedQuestionBinding

class RelatedQuestionViewHolder(
    val binding: ItemRelatedQuestionBinding,
    private val onItemClickCallback: ((RelatedQuestionObject) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(relatedQuestion: RelatedQuestionObject) {
        binding.root.setOnClickListener { onItemClickCallback?.invoke(relatedQuestion) }
        binding.tvQuestionText.setTextWithFirstLinePadding(
            binding.root.context.getString(
                R.string.related_question_text,
                relatedQuestion.questionText
            ), 30.dpToPx()
        )
    }
}
