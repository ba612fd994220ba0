/*
 * Shows related documents as redesigned cards and passes each card click to onDocumentClicked.
 * setData replaces the whole list and redraws every row, and every row uses the same view holder
 * type.
 */
package com.mitevel.mitevel.Adapters.Documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.databinding.RelatedDocumentRedesignedCardBinding

class RelatedDocumentsAdapter(
    val onDocumentClicked: (Document) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val relatedDocuments: MutableList<Document> = mutableListOf()

    /**
     * Copies the items into its own list, so later changes to the caller's list are not seen until
     * setData is called again.
     */
    fun setData(_relatedDocuments: List<Document>) {
        relatedDocuments.clear()
        relatedDocuments.addAll(_relatedDocuments)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the card itself.
        val binding = RelatedDocumentRedesignedCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RedesignedRelatedDocumentViewHolder(binding, onDocumentClicked)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates
     * RedesignedRelatedDocumentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RedesignedRelatedDocumentViewHolder).bind(relatedDocuments[position])
    }

    override fun getItemCount(): Int = relatedDocuments.size
}
