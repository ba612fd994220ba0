/*
 * Shows a replaceable list of related textbooks through RelatedTextbookViewHolder and gives every
 * holder it creates the same optional click callback. The adapter reports zero items until setData
 * fills the list.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import com.mitevel.mitevel.databinding.ItemRelatedTextbookBinding

class RelatedTextbooksAdapter(
    private val onItemClickCallback: ((RelatedTextbookObject) -> Unit)? = null
) : RecyclerView.Adapter<RelatedTextbookViewHolder>() {
    private val relatedQuestions: MutableList<RelatedTextbookObject> = mutableListOf()

    /**
     * Copies the given items into the adapter's own list, so later add or remove calls on the
     * caller's list are not seen. An empty list clears the view.
     */
    fun setData(relatedQuestions: List<RelatedTextbookObject>) {
        this.relatedQuestions.run {
            clear()
            addAll(relatedQuestions)
        }
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedTextbookViewHolder {
        val binding = ItemRelatedTextbookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RelatedTextbookViewHolder(binding, onItemClickCallback)
    }

    override fun onBindViewHolder(holder: RelatedTextbookViewHolder, position: Int) {
        holder.bind(relatedQuestions[position])
    }

    override fun getItemCount() = relatedQuestions.size
}
