/*
 * Binds one attachment tile: it loads the thumbnail, passing a default document drawable to
 * loadFromUrl, and shows the file name. When canSeeQuestion is false, a lock icon appears.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.ItemPreviewAttachmentBinding

class PreviewAttachmentViewHolder(
    val binding: ItemPreviewAttachmentBinding,
    val onAttachmentCallback: (attachmentObject: AttachmentObject) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: AttachmentObject, canSeeQuestion: Boolean) {
        binding.ivAttachment.loadFromUrl(
            attachment.resolvedThumbnailUrl,
            R.drawable.default_document_thumbnail
        )
        binding.ivLockedAttachment.isVisible = !canSeeQuestion
        binding.tvAttachmentName.text = attachment.fileName
        // A click listener is attached only for viewers, so only their taps pass the attachment to
        // the callback.
        if (canSeeQuestion) {
            binding.clAttachmentContainer.setOnClickListener { onAttachmentCallback(attachment) }
        }
    }
}
