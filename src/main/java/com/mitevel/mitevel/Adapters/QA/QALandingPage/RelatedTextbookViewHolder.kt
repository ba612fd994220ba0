/*
 * Fills one related-textbook row with its title, author and cover image, using ic_profile as the
 * fallback image, and sends row taps to the optional callback.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.ItemRelatedTextbookBinding

class RelatedTextbookViewHolder(
    val binding: ItemRelatedTextbookBinding,
    private val onItemClickCallback: ((RelatedTextbookObject) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(relatedTextbook: RelatedTextbookObject) {
        binding.apply {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows. With a null callback, a tap does nothing.
            root.setOnClickListener { onItemClickCallback?.invoke(relatedTextbook) }
            tvTextbookTitle.text = relatedTextbook.title
            tvTextbookAuthor.text = relatedTextbook.author
            ivCoverImage.loadFromUrl(relatedTextbook.coverUrl, R.drawable.ic_profile)
        }
    }
}
