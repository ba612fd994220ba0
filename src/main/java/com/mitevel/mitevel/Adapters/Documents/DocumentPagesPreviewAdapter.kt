/*
 * Feeds page URL strings to a RecyclerView. setData replaces the whole list, and each row inflates
 * a preview item and hands its URL to DocumentPagePreviewViewHolder for loading.
 */
package com.mitevel.mitevel.Adapters.Documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.databinding.ItemDocumentPagePreviewBinding

class DocumentPagesPreviewAdapter : RecyclerView.Adapter<DocumentPagePreviewViewHolder>() {
    val pages: MutableList<String> = mutableListOf()

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list
     * don't reach the adapter. An empty list clears every row.
     */
    fun setData(pages: List<String>) {
        this.pages.clear()
        this.pages.addAll(pages)
        // All rows are redrawn because the list is replaced as a whole rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentPagePreviewViewHolder {
        val binding = ItemDocumentPagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DocumentPagePreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentPagePreviewViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
