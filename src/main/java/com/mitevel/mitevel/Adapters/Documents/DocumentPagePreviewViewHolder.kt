/*
 * Holds one page preview row and shows that page by loading its URL string into the row's image
 * view.
 */
package com.mitevel.mitevel.Adapters.Documents

import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.ItemDocumentPagePreviewBinding

class DocumentPagePreviewViewHolder(val binding: ItemDocumentPagePreviewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(page: String) {
        binding.ivPage.loadFromUrl(page)
    }
}
