/*
 * Lists attachment tiles. Every holder shares the same callback and receives the same
 * canSeeQuestion flag on each bind, so all tiles in one adapter are either locked or unlocked
 * together.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.databinding.ItemPreviewAttachmentBinding

class PreviewAttachmentsAdapter(
    val canSeeQuestion: Boolean,
    val onAttachmentCallback: (attachmentObject: AttachmentObject) -> Unit
) : RecyclerView.Adapter<PreviewAttachmentViewHolder>() {

    val attachments: MutableList<AttachmentObject> = mutableListOf()

    /**
     * Copies the given items and rebinds every row; an empty list shows nothing.
     */
    fun setData(attachments: List<AttachmentObject>) {
        this.attachments.clear()
        this.attachments.addAll(attachments)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreviewAttachmentViewHolder {
        val binding = ItemPreviewAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The callback passes through unchanged; canSeeQuestion is supplied later, at bind time.
        return PreviewAttachmentViewHolder(binding, onAttachmentCallback)
    }

    override fun onBindViewHolder(holder: PreviewAttachmentViewHolder, position: Int) {
        holder.bind(attachments[position], canSeeQuestion)
    }

    override fun getItemCount() = attachments.size
}
