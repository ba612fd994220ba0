/*
 * Lists related questions. setData copies the given items into the adapter's own list and redraws
 * every row. Each created holder receives the same optional click callback, so binding needs only
 * the question at its position.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.databinding.ItemRelatedQuestionBinding

class RelatedQuestionsAdapter(
    private val onItemClickCallback: ((RelatedQuestionObject) -> Unit)? = null
) : RecyclerView.Adapter<RelatedQuestionViewHolder>() {
    private val relatedQuestions = mutableListOf<RelatedQuestionObject>()

    fun setData(relatedQuestions: List<RelatedQuestionObject>) {
        this.relatedQuestions.clear()
        this.relatedQuestions.addAll(relatedQuestions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedQuestionViewHolder {
        val binding = ItemRelatedQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback is fixed when the holder is created, so recycled holders keep it. Each bind
        // only changes which question a tap delivers.
        return RelatedQuestionViewHolder(binding, onItemClickCallback)
    }

    override fun onBindViewHolder(holder: RelatedQuestionViewHolder, position: Int) {
        holder.bind(relatedQuestions[position])
    }

    override fun getItemCount(): Int = relatedQuestions.size
}
