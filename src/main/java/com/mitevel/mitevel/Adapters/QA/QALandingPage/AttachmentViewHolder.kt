/*
 * Shows one attachment in a RecyclerView row by loading its thumbnail image into the row's image
 * view.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.ItemAttachmentBinding

class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(attachment: AttachmentObject) {
        // The resolved thumbnail URL and a default document drawable are both passed to
        // loadFromUrl.
        binding.ivAttachment.loadFromUrl(attachment.resolvedThumbnailUrl,R.drawable.default_document_thumbnail)

    }

}
